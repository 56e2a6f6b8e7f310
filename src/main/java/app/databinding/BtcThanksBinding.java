/*
 * Binds a thanks screen with an icon, a title, a subtitle, a thanks button and a go-back control,
 * and no binding expressions. The constructor maps the views by id, passes four of them to the
 * superclass, keeps the root FrameLayout in rootFrame and registers this binding on the root. The
 * dirty flag only records that a rebind was requested: invalidateAll sets it, executeBindings
 * clears it without writing to any view, and setVariable refuses every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.smilesbitcoin.smiles.R;

public final class BtcThanksBinding extends FourTextButtonBinding {
	// ===========================================================
	// Fields
	// ===========================================================
	public static final SparseIntArray idIndexMap;
	public long dirtyFlags;
	/**
	 * Holds the root from slot 0. The other views are passed to the superclass instead of being
	 * kept here.
	 */
	public final FrameLayout rootFrame;

	static {
		idIndexMap = new SparseIntArray();
		// Slots start at 1 because mapBindings reserves slot 0 for the root view.
		BtcThanksBinding.idIndexMap.put(R.id.btc_icon, 1);
		BtcThanksBinding.idIndexMap.put(com.smilesbitcoin.smiles.R.id.title, 2);
		BtcThanksBinding.idIndexMap.put(R.id.subtitle, 3);
		BtcThanksBinding.idIndexMap.put(R.id.thanks_btn, 4);
		BtcThanksBinding.idIndexMap.put(R.id.go_back_btn, 5);
	}

	// ===========================================================
	// Constructors
	// ===========================================================

	public BtcThanksBinding(final DataBindingComponent bindingComponent, final View view){
		// Size 6 covers the root in slot 0 and indices 1 to 5 from the map.
		// The superclass order is go-back (5), subtitle (3), thanks button (4), then title (2).
		// The casts must match the layout, or ClassCastException is thrown.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, BtcThanksBinding.idIndexMap));
	}

	private BtcThanksBinding(DataBindingComponent bindingComponent, View view, Object[] os) {
		super(bindingComponent, view, (TextView)os[5], (TextView)os[3], (MaterialButton)os[4], (TextView)os[2]);
		// -1 keeps the binding dirty until invalidateAll sets 1, so a rebind is pending as soon as
		// construction ends.
		dirtyFlags = -1L;
		rootFrame = (FrameLayout)os[0];
		// Clears the root's tag after mapping, so the view tag is left free.
		rootFrame.setTag((Object)null);
		// Registers this binding on the root, so a lookup through the view returns it.
		view.setTag(R.id.dataBinding, (Object)this);
		invalidateAll();
	}

	// ===========================================================
	// Methods
	// ===========================================================

	@Override
	public final void executeBindings(){
		synchronized(this){
			// No expression writes to a view, so executing only resets the flag.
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
		// Nothing is observed, so every field change is ignored.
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
