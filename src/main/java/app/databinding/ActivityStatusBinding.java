/*
 * Binds a status screen whose layout has no binding expressions. The constructor collects five
 * views by id and hands them to the superclass, and the flag methods then only track whether a
 * rebind is due. invalidateAll marks the binding dirty and requests a rebind; executeBindings
 * later clears the mark without touching any view; hasPendingBindings reports whether the mark is
 * set. No variable or observable field is accepted, so the views change only through code that
 * holds the superclass fields.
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

import com.smilesbitcoin.smiles.R;

public final class ActivityStatusBinding extends SevenViewBinding {
	// ===========================================================
	// Fields
	// ===========================================================
	public static final SparseIntArray idIndexMap;
	public long dirtyFlags;

	static {
		// Maps each view id to its slot in the array that mapBindings returns. Slot 0 is left for
		// the root, which the constructor reads as a LinearLayout.
		idIndexMap = new SparseIntArray();
		ActivityStatusBinding.idIndexMap.put(R.id.image_status, 1);
		ActivityStatusBinding.idIndexMap.put(R.id.graph_status, 2);
		ActivityStatusBinding.idIndexMap.put(R.id.activity_status, 3);
		ActivityStatusBinding.idIndexMap.put(R.id.status_title, 4);
		ActivityStatusBinding.idIndexMap.put(R.id.status_text, 5);
	}

	// ===========================================================
	// Constructors
	// ===========================================================

	public ActivityStatusBinding(final DataBindingComponent bindingComponent, final View view){
		// Size 6 covers the root in slot 0 plus indices 1 to 5 from idIndexMap.
		// The superclass takes the slots in the order 3, 2, 1, 5, 4, not in slot order. Each cast
		// must match the layout's view type, or construction throws ClassCastException.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, ActivityStatusBinding.idIndexMap));
	}

	private ActivityStatusBinding(DataBindingComponent bindingComponent, View view, Object[] os) {
		super(bindingComponent, view, (TextView)os[3], (ConstraintLayout)os[2], (ImageView)os[1], (TextView)os[5], (TextView)os[4]);
		// Setting -1 first keeps the binding dirty until invalidateAll replaces it with 1, so
		// hasPendingBindings is true right after construction.
		dirtyFlags = -1L;
		((LinearLayout)os[0]).setTag((Object)null);
		// Stores this binding on the root under R.id.dataBinding, so data binding lookups from the
		// view return this object.
		view.setTag(R.id.dataBinding, (Object)this);
		invalidateAll();
	}

	// ===========================================================
	// Methods
	// ===========================================================

	@Override
	public final void executeBindings(){
		synchronized(this){
			// Nothing is bound from expressions, so a rebind only clears the flag.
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
		// No field is observed, and returning false tells the library that no rebind is needed for
		// the change.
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
		// Every variable id is rejected, so a setVariable call reports failure whatever it passes.
		return false;
	}
}
