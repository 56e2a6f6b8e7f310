/*
 * Binds the rewards info panel as an ImageBinding and passes its close icon to the base class; the
 * bitcoin icon, title and text are mapped by id but not kept. There is no data to bind, so the
 * bind cycle only sets and clears a dirty flag, and setVariable accepts nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.smilesbitcoin.smiles.R;

public final class RewardsInfoBinding extends ImageBinding {

	public RewardsInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// Five slots: the views at 1 to 4 come from viewIdMap, and the root ConstraintLayout at 0
		// comes from its tag.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
	}

	private RewardsInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] os) {
		super(root, (ImageView) os[1], bindingComponent);
		
		ImageView btcIcon = (ImageView) os[2];
		TextView rewardsText = (TextView) os[4];
		TextView rewardsTitle = (TextView) os[3];
		
		((ConstraintLayout) os[0]).setTag(null);

		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}
	
	@Override
	public final void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x1L;
		}
		
		requestRebind();
	}
	
	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public final void executeBindings() {
		synchronized(this) {
			dirtyFlags = 0;
		}
	}

	@Override
	public final boolean onFieldChange(int index, Object Object, int fieldId) {
		// Returns false for every field, because the binding observes nothing.
		return false;
	}

	public static final SparseIntArray viewIdMap = new SparseIntArray();
	static {
		viewIdMap.put(R.id.close_rewards_info, 1);
		viewIdMap.put(R.id.btc_icon, 2);
		viewIdMap.put(R.id.rewards_title, 3);
		viewIdMap.put(R.id.rewards_text, 4);
	}

	public long dirtyFlags = -1L;
	

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
