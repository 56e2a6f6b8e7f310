/*
 * Binds a card layout holding an image, a description, a button and a timer button, with no
 * binding expressions. The constructor calls the superclass before mapping the views, then checks
 * each slot's type by casting it. It also clears the root MaterialCardView's tag and stores this
 * object on the root. The flag methods only record whether a rebind is pending, and setVariable
 * refuses every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.smilesbitcoin.smiles.R;

public final class TimerButtonBinding extends EmptyBindingBase {
	// ===========================================================
	// Fields
	// ===========================================================
	public static final SparseIntArray idIndexMap;
	public long dirtyFlags;

	static {
		idIndexMap = new SparseIntArray();
		// Ids take slots 1 to 4, because slot 0 is the root card.
		TimerButtonBinding.idIndexMap.put(R.id.image, 1);
		TimerButtonBinding.idIndexMap.put(com.smilesbitcoin.smiles.R.id.description, 2);
		TimerButtonBinding.idIndexMap.put(com.smilesbitcoin.smiles.R.id.button, 3);
		TimerButtonBinding.idIndexMap.put(com.smilesbitcoin.smiles.R.id.timer_button, 4);
	}

	// ===========================================================
	// Constructors
	// ===========================================================

	public TimerButtonBinding(final DataBindingComponent bindingComponent, final View view){
		super(bindingComponent, view);
		// Set before mapping so the binding is dirty from the start; invalidateAll later replaces
		// it with 1.
		dirtyFlags = -1L;
		// Size 5 covers root 0 and id slots 1 to 4, so a fifth id would need a larger count.
		final Object[] os = ViewDataBinding.mapBindings(bindingComponent, view, 5, null, TimerButtonBinding.idIndexMap);
		// Each cast checks the slot's view type, and a mismatch with the layout throws
		// ClassCastException during construction.
		final MaterialButton button = (MaterialButton)os[3];
		final TextView description = (TextView)os[2];
		final ImageView image = (ImageView)os[1];
		final MaterialButton timerButton = (MaterialButton)os[4];
		((MaterialCardView)os[0]).setTag((Object)null);
		// Registers this binding on the root, so lookups through the view find it.
		view.setTag(com.smilesbitcoin.smiles.R.id.dataBinding, (Object)this);
		invalidateAll();
	}

	// ===========================================================
	// Methods
	// ===========================================================

	@Override
	public final void executeBindings(){
		synchronized(this){
			// A rebind only clears the flag, because no expression writes to a view.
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
		// Nothing is observed, so field changes are never handled.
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
		// Rejects all variable ids.
		return false;
	}
}
