/*
 * Binds a themes settings layout that has no binding expressions. The views found by id are cast
 * and passed to the superclass, the root ConstraintLayout's tag is cleared, and this object is
 * stored on the root. The dirty flag only records that a rebind was requested: executeBindings
 * clears it and writes nothing, and setVariable rejects every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.smilesbitcoin.smiles.R;

public final class ThemesBinding extends CardImageBinding {
	// ===========================================================
	// Fields
	// ===========================================================
	public static final SparseIntArray idIndexMap;
	public long dirtyFlags;

	static {
		idIndexMap = new SparseIntArray();
		// Slots start at 1 because mapBindings keeps slot 0 for the root view.
		ThemesBinding.idIndexMap.put(R.id.themes, 1);
		ThemesBinding.idIndexMap.put(R.id.navigation_bar_style, 2);
		ThemesBinding.idIndexMap.put(R.id.description_text, 3);
		ThemesBinding.idIndexMap.put(R.id.navigation_bar_style_image, 4);
	}

	// ===========================================================
	// Constructors
	// ===========================================================

	public ThemesBinding(final DataBindingComponent bindingComponent, final View view){
		// Size 5 covers the root at 0 plus indices 1 to 4 of idIndexMap.
		// The superclass order is card (2), image (4), then linear layout (1). Each cast must
		// match the layout's view type, or construction throws ClassCastException.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, ThemesBinding.idIndexMap));
	}

	private ThemesBinding(DataBindingComponent bindingComponent, View view, Object[] os) {
		super(bindingComponent, view, (MaterialCardView)os[2], (ImageView)os[4], (LinearLayout)os[1]);
		// -1 keeps the binding dirty until invalidateAll sets it to 1; both values make
		// hasPendingBindings true.
		dirtyFlags = -1L;
		((ConstraintLayout)os[0]).setTag((Object)null);
		// Stores this binding under R.id.dataBinding, so a lookup through the root view returns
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
			// No view is bound from an expression, so a rebind only resets the flag.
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
		// No observable is registered, so every change report is declined.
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
		// Every variable id is rejected.
		return false;
	}
}
