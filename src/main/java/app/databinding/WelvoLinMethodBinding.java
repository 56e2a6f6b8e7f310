/*
 * Binds a send-method choice layout with an image and two buttons, one to send to a wallet and one
 * to send manually, and no binding expressions. The constructor hands the three views to the
 * superclass, clears the root LinearLayout's tag and stores this object on the root. After that,
 * the dirty flag only records a requested rebind, which executeBindings clears without changing
 * any view. No variable or observable field is accepted.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.smilesbitcoin.smiles.R;

public final class WelvoLinMethodBinding extends ImageTwoButtonBinding {
	// ===========================================================
	// Fields
	// ===========================================================
	public static final SparseIntArray idIndexMap;
	public long dirtyFlags;

	static {
		idIndexMap = new SparseIntArray();
		// Slots start at 1 because slot 0 belongs to the root layout.
		WelvoLinMethodBinding.idIndexMap.put(R.id.imageWelvoLinMethod, 1);
		WelvoLinMethodBinding.idIndexMap.put(R.id.send_to_wallet_button, 2);
		WelvoLinMethodBinding.idIndexMap.put(R.id.send_manually_button, 3);
	}

	// ===========================================================
	// Constructors
	// ===========================================================

	public WelvoLinMethodBinding(final DataBindingComponent bindingComponent, final View view){
		// Size 4 covers the root at 0 and indices 1 to 3.
		// The manual button (slot 3) is passed before the wallet button (slot 2). Swapping them
		// would swap which button each superclass parameter receives.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, WelvoLinMethodBinding.idIndexMap));
	}

	private WelvoLinMethodBinding(DataBindingComponent bindingComponent, View view, Object[] os) {
		// Each cast must match the layout's view type, or construction throws ClassCastException.
		super(bindingComponent, view, (ImageView)os[1], (MaterialButton)os[3], (MaterialButton)os[2]);
		// -1 marks the binding dirty until invalidateAll sets it to 1, so hasPendingBindings is
		// true right after construction.
		dirtyFlags = -1L;
		((LinearLayout)os[0]).setTag((Object)null);
		// Registers this object on the root view, so a lookup through the view returns it.
		view.setTag(R.id.dataBinding, (Object)this);
		invalidateAll();
	}

	// ===========================================================
	// Methods
	// ===========================================================

	@Override
	public final void executeBindings(){
		synchronized(this){
			// Only resets the flag, because no expression writes to these views.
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
		// Nothing is registered, so every field change is declined.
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
