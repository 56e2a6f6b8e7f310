/*
 * Binds the email confirmation screen as an EditFieldBinding. The constructor maps the root, an
 * included toolbar binding, the email and confirmation views and a button, then registers the
 * toolbar as a contained binding. Invalidation, pending checks and bind passes are all forwarded
 * to the included toolbar, while this binding itself binds no data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.smilesbitcoin.smiles.R;

public final class EmailConfirmationBinding extends  EditFieldBinding {

	public EmailConfirmationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// The includes table makes mapBindings turn the included toolbar_new view into its own
		// binding object in slot 1.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
	}

	private EmailConfirmationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] os) {
		super(root, (EditText) os[3], (TextView) os[2], (ListItemBinding) os[1], (MaterialButton) os[4],
				bindingComponent);

		((ConstraintLayout) os[0]).setTag(null);
		// Links the included toolbar binding back to this one
		ViewDataBinding binding = this.includedBinding;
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
		// The toolbar is invalidated as well, so it rebinds on the same pass.
		this.includedBinding.invalidateAll();
		requestRebind();
	}
	
	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the included toolbar counts as pending here, because executeBindings
		// runs it.
		if (this.includedBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	
	@Override
	public final void executeBindings() {
		synchronized(this) {
			dirtyFlags = 0;
		}
		executeBindingsOn(this.includedBinding);
	}

	@Override
	public final boolean onFieldChange(int index, Object Object, int fieldId) {
		switch(index) {
			case 0:
				return onChangeIDinclude1((ListItemBinding) Object, fieldId);
			default: return false;
		}
	}

	private boolean onChangeIDinclude1(ListItemBinding IDinclude1, int fieldId) {
		// Only field id 0 marks this binding dirty (bit 0x1); executeBindings then just clears it.
		if (fieldId == 0) {
				synchronized(this) {
					dirtyFlags |= 0x1L;
				}
				return true;
		}
		return false;
	}

	public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
	public static final SparseIntArray viewIdMap = new SparseIntArray();
	static {
		String[] includeLayouts3 = {"toolbar_new"};
		includes.setIncludes(0, includeLayouts3, new int[]{1}, new int[]{R.layout.toolbar_new});

		viewIdMap.put(R.id.email_field, 2);
		viewIdMap.put(R.id.confirmation, 3);
		viewIdMap.put(R.id.button, 4);
	}

	public long dirtyFlags = -1L;
	

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
