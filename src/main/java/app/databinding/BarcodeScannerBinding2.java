/*
 * Binds a barcode scanner layout that has no binding expressions. mapBindings finds the
 * DecoratedBarcodeView by its id, and the constructor passes it to the superclass, clears the
 * root's tag and registers this object on the root. After that, invalidateAll sets a dirty flag
 * and requests a rebind, executeBindings clears the flag without changing any view, and every
 * variable id is refused.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.smilesbitcoin.smiles.R;

public final class BarcodeScannerBinding2 extends BarcodeScannerBinding {
	// ===========================================================
	// Fields
	// ===========================================================
	public static final SparseIntArray idIndexMap;
	public long dirtyFlags;

	static {
		idIndexMap = new SparseIntArray();
		// The scanner gets slot 1 because slot 0 holds the root ConstraintLayout.
		BarcodeScannerBinding2.idIndexMap.put(R.id.barcode_scanner, 1);
	}

	// ===========================================================
	// Constructors
	// ===========================================================

	public BarcodeScannerBinding2(final DataBindingComponent bindingComponent, final View view){
		// Size 2 covers the root at 0 and the scanner at 1. Adding an id requires raising this
		// count.
		// Slot 1 must be a DecoratedBarcodeView in the layout, or the cast throws during
		// construction.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, BarcodeScannerBinding2.idIndexMap));
	}

	private BarcodeScannerBinding2(DataBindingComponent bindingComponent, View view, Object[] os) {
		super(bindingComponent, view, (DecoratedBarcodeView)os[1]);
		// -1 marks the binding dirty until invalidateAll overwrites it with 1; both values make
		// hasPendingBindings return true.
		dirtyFlags = -1L;
		((ConstraintLayout)os[0]).setTag((Object)null);
		// Stores this object on the root view under R.id.dataBinding, so lookups by view find it.
		view.setTag(R.id.dataBinding, (Object)this);
		invalidateAll();
	}

	// ===========================================================
	// Methods
	// ===========================================================

	@Override
	public final void executeBindings(){
		synchronized(this){
			// With no expressions to evaluate, a rebind only resets the flag to 0.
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
		// No registration exists, so no field change is handled and none triggers a rebind.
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
		// Rejects every variable id.
		return false;
	}
}
