/*
 * Binds the bubble-animated withdrawal success screen, which has no binding expressions.
 * mapBindings fills eight slots: the root ConstraintLayout at 0 and seven views found by id. The
 * constructor passes five of them to the superclass, clears the root's tag and registers this
 * binding on the root. The flag methods only record whether a rebind is pending, executeBindings
 * clears that record without touching any view, and setVariable refuses every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.smiles.view.CircularNumberIndicator;
import com.android.smiles.view.WithdrawalSuccessAnimationBackground;
import com.google.android.material.button.MaterialButton;
import com.smilesbitcoin.smiles.R;

public final class BubbleWithdrawalSuccessBinding extends WithdrawalSuccessBinding {
	// ===========================================================
	// Fields
	// ===========================================================
	public static final SparseIntArray idIndexMap;
	public long dirtyFlags;

	static {
		// Ids take slots 1 to 7, because slot 0 is kept for the root.
		idIndexMap = new SparseIntArray();
		BubbleWithdrawalSuccessBinding.idIndexMap.put(R.id.bubble_animation_overlay, 1);
		BubbleWithdrawalSuccessBinding.idIndexMap.put(R.id.gradient, 2);
		BubbleWithdrawalSuccessBinding.idIndexMap.put(R.id.thanks_btn, 3);
		BubbleWithdrawalSuccessBinding.idIndexMap.put(R.id.back_btn, 4);
		BubbleWithdrawalSuccessBinding.idIndexMap.put(R.id.sats_static_text, 5);
		BubbleWithdrawalSuccessBinding.idIndexMap.put(R.id.number_indicator, 6);
		BubbleWithdrawalSuccessBinding.idIndexMap.put(com.smilesbitcoin.smiles.R.id.title, 7);
	}

	// ===========================================================
	// Constructors
	// ===========================================================

	public BubbleWithdrawalSuccessBinding(final DataBindingComponent bindingComponent, final View view) {
		// Size 8 covers root slot 0 plus slots 1 to 7 from idIndexMap, so adding an id needs a
		// larger count.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, BubbleWithdrawalSuccessBinding.idIndexMap));
	}

	private BubbleWithdrawalSuccessBinding(final DataBindingComponent bindingComponent, final View view, Object[] os) {
		// The superclass order is back button (4), animation background (1), gradient view (2),
		// number indicator (6), then thanks button (3). Each cast must match the layout's view
		// type, or construction throws ClassCastException.
		super(bindingComponent, view, (ImageView)os[4], (WithdrawalSuccessAnimationBackground)os[1], (View)os[2], (CircularNumberIndicator)os[6], (MaterialButton)os[3]);
		// -1 marks the binding dirty until invalidateAll replaces it with 1.
		dirtyFlags = -1L;
		((ConstraintLayout)os[0]).setTag((Object)null);
		// Stores this binding on the root under R.id.dataBinding, so lookups from the view return
		// it.
		view.setTag(R.id.dataBinding, (Object)this);
		invalidateAll();
	}

	// ===========================================================
	// Methods
	// ===========================================================

	@Override
	public final void executeBindings(){
		synchronized(this){
			// Only clears the flag, because no view is bound from an expression.
			dirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings(){
		synchronized(this){
			return dirtyFlags != 0L;
		}
	}

	@Override
	public final boolean onFieldChange(int n, Object o, int n2){
		// No observable is registered, so field changes are never handled.
		return false;
	}

	@Override
	public final void invalidateAll(){
		synchronized(this){
			dirtyFlags = 1L;
		}
		this.requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused.
        return false;
    }
}
