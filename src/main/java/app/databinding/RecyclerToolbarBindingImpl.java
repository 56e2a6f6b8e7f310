/*
 * Concrete order history binding. It maps the root, the included toolbar_new binding and the
 * recycler, and registers the toolbar as contained. Invalidation, pending checks and bind passes
 * are forwarded to the toolbar. It binds no data of its own, and setVariable accepts no ids.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.smilesbitcoin.smiles.R;

public final class RecyclerToolbarBindingImpl extends  RecyclerToolbarBinding2 {

	public RecyclerToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// Three slots: the root at 0 via its tag, the included toolbar at 1 from the includes
		// table, and the recycler at 2 from viewIdMap.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
	}

	private RecyclerToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] os) {
		super(bindingComponent, root, (RecyclerView) os[2], (ListItemBinding) os[1]);

		((LinearLayout) os[0]).setTag(null);
		// Links the included toolbar binding back to this one
		ViewDataBinding binding = this.toolbar;
		if (binding != null) {
			setContainedBinding(binding);
		}

		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}
	
	@Override
	public final void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x2L;
		}
		// Invalidating the toolbar as well means one bind pass refreshes both bindings.
		this.toolbar.invalidateAll();
		requestRebind();
	}
	
	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (this.toolbar.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	
	@Override
	public final void executeBindings() {
		synchronized(this) {
			dirtyFlags = 0;
		}
		executeBindingsOn(this.toolbar);
	}

	@Override
	public final boolean onFieldChange(int index, Object Object, int fieldId) {
		switch(index) {
			case 0:
				return onChangetoolbar((ListItemBinding) Object, fieldId);
			default: return false;
		}
	}

	private boolean onChangetoolbar(ListItemBinding toolbar, int fieldId) {
		// Only field id 0 from the toolbar sets bit 0x1; executeBindings clears it and rebinds the
		// toolbar through executeBindingsOn.
		if (fieldId == 0) {
				synchronized(this) {
					dirtyFlags |= 0x1L;
				}
				return true;
		}
		return false;
	}

	public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
	public static final SparseIntArray viewIdMap = new SparseIntArray();
	static {
		String[] includeLayouts3 = {"toolbar_new"};
		// Registers toolbar_new as the include at slot 1 inside the root (index 0).
		includes.setIncludes(0, includeLayouts3, new int[]{1}, new int[]{R.layout.toolbar_new});

		viewIdMap.put(R.id.recycler, 2);
	}

	public long dirtyFlags = -1L;
	

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
