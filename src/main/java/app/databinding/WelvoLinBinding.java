/*
 * Binds an amount entry keypad with an included toolbar layout. mapBindings fills 18 slots: the
 * included toolbar_new binding in slot 1, and the ticker, ten digit keys, delete, max, send and
 * two text lines found by id. The constructor passes these to the superclass and adopts the
 * included binding through setContainedBinding. invalidateAll, hasPendingBindings and
 * executeBindings each handle their own flag and then forward to viewModelHolder, so a rebind here
 * also covers the toolbar. onFieldChange handles only a whole-object change in slot 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.robinhood.ticker.TickerView;
import com.smilesbitcoin.smiles.R;

public final class WelvoLinBinding extends KeypadBinding {
	// ===========================================================
	// Constants
	// ===========================================================
	public static final ViewDataBinding.IncludedLayouts INCLUDES;
	/**
	 * Holds slots 2 to 17; slot 1 comes from INCLUDES and slot 0 is the root.
	 */
	public static final SparseIntArray idIndexMap;

	// ===========================================================
	// Fields
	// ===========================================================
	public long dirtyFlags;

	static {
		(INCLUDES = new ViewDataBinding.IncludedLayouts(18)).setIncludes(0, new String[]{"toolbar_new"}, new int[]{1}, new int[]{com.smilesbitcoin.smiles.R.layout.toolbar_new});
		(idIndexMap = new SparseIntArray()).put(R.id.sats, 2);
		WelvoLinBinding.idIndexMap.put(R.id.numPad1, 3);
		WelvoLinBinding.idIndexMap.put(R.id.numPad2, 4);
		WelvoLinBinding.idIndexMap.put(R.id.numPad3, 5);
		WelvoLinBinding.idIndexMap.put(R.id.numPad4, 6);
		WelvoLinBinding.idIndexMap.put(R.id.numPad5, 7);
		WelvoLinBinding.idIndexMap.put(R.id.numPad6, 8);
		WelvoLinBinding.idIndexMap.put(R.id.numPad7, 9);
		WelvoLinBinding.idIndexMap.put(R.id.numPad8, 10);
		WelvoLinBinding.idIndexMap.put(R.id.numPad9, 11);
		WelvoLinBinding.idIndexMap.put(R.id.numPad0, 12);
		WelvoLinBinding.idIndexMap.put(R.id.numPadDelete, 13);
		WelvoLinBinding.idIndexMap.put(R.id.maxAmountButton, 14);
		WelvoLinBinding.idIndexMap.put(R.id.welvoLinButton, 15);
		WelvoLinBinding.idIndexMap.put(R.id.textLine1, 16);
		WelvoLinBinding.idIndexMap.put(R.id.textLine2, 17);
	}

	// ===========================================================
	// Constructors
	// ===========================================================

	public WelvoLinBinding(final DataBindingComponent bindingComponent, final View view){
		// The superclass order differs from slot order: max button (14), 0 (12), 1 to 9 (3 to 11),
		// delete (13), ticker (2), send (15), the first text (16), then the included binding (1).
		// The second text (17) keeps the label that its layout gives, so no field holds it.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, WelvoLinBinding.INCLUDES, WelvoLinBinding.idIndexMap));
	}

	private WelvoLinBinding(DataBindingComponent bindingComponent, View view, Object[] os) {
		super(bindingComponent, view, (MaterialButton)os[14], (MaterialButton)os[12], (MaterialButton)os[3], (MaterialButton)os[4], (MaterialButton)os[5], (MaterialButton)os[6], (MaterialButton)os[7], (MaterialButton)os[8], (MaterialButton)os[9], (MaterialButton)os[10], (MaterialButton)os[11], (MaterialButton)os[13], (TickerView)os[2], (MaterialButton)os[15], (TextView)os[16], (ListItemBinding)os[1]);
		// -1 keeps the binding dirty until invalidateAll sets it to 2.
		dirtyFlags = -1L;
		((ConstraintLayout)os[0]).setTag((Object)null);
		// setContainedBinding makes this binding the parent of the included one, so rebind
		// requests from the toolbar are routed through here.
		if(viewModelHolder != null) setContainedBinding(viewModelHolder);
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
			dirtyFlags = 0L;
		}
		// executeBindingsOn runs the included binding's pending work as part of this pass.
		executeBindingsOn(viewModelHolder);
	}

	@Override
	public final boolean onFieldChange(int n, Object o, int n2){
		// Only local slot 0 is handled, and a change reported from any other slot is ignored.
		if(n != 0) return false;
		final ListItemBinding listItemBinding = (ListItemBinding)o;
		// Property 0 means the whole object changed, so it marks bit 1 and asks for a rebind by
		// returning true; any other property returns false.
		if(n2 == 0){
			synchronized(this){
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final boolean hasPendingBindings(){
		synchronized(this){
			// A pending flag here answers at once; otherwise the included binding decides.
			if(dirtyFlags != 0L) return true;
		}
		// The child is asked outside this lock, so the two locks are not held together at this
		// point.
		return viewModelHolder.hasPendingBindings();
	}

	@Override
	public final void invalidateAll(){
		synchronized(this){
			// Bit 2 marks a full refresh, and the included binding is invalidated too, so both
			// rebind in the same pass.
			dirtyFlags = 2L;
		}
		viewModelHolder.invalidateAll();
		this.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// No variable is declared here, so every id is rejected.
		return false;
	}
}
