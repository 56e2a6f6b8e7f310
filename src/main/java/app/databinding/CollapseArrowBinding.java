/*
 * Binds a layout whose title TextView depends on an OfferViewModel, using three dirty bits: 1 when
 * the view model is set or reports a whole-object change, 2 when it reports property 146, and 4
 * from invalidateAll. setViewModel registers the model in observable slot 0, so its change
 * callbacks reach onFieldChange, which sets the matching bit. executeBindings then takes and
 * clears the bits under the lock and, if any of the three is set, writes null text to titleView.
 * setVariable routes variable id 155 to setViewModel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.OfferViewModel;
import com.smilesbitcoin.smiles.R;

public final class CollapseArrowBinding extends ViewModelTextBinding {
	// ===========================================================
	// Fields
	// ===========================================================
	public static final SparseIntArray idIndexMap;
	public long dirtyFlags;

	static {
		idIndexMap = new SparseIntArray();
		// Only the arrow is found by id. Slot 1, passed to the superclass as a TextView, is filled
		// by mapBindings from the layout rather than from this map.
		CollapseArrowBinding.idIndexMap.put(R.id.collapse_arrow, 2);
	}

	// ===========================================================
	// Constructors
	// ===========================================================

	public CollapseArrowBinding(final DataBindingComponent bindingComponent, final View view) {
		// Size 3 covers root slot 0, the TextView in slot 1 and the arrow in slot 2.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, CollapseArrowBinding.idIndexMap));
	}

	private CollapseArrowBinding(final DataBindingComponent bindingComponent, final View view, Object[] os) {
		super(bindingComponent, view, (TextView)os[1]);
		dirtyFlags = -1L;
		((ConstraintLayout)os[0]).setTag((Object)null);
		titleView.setTag((Object)null);
		view.setTag(R.id.dataBinding, (Object)this);
		invalidateAll();
	}

	// ===========================================================
	// Methods
	// ===========================================================

	@Override
	public final boolean onFieldChange(int n, Object o, int n2){
		// Slot 0 is the only registration, made by setViewModel, so changes from any other slot
		// are ignored.
		if(n != 0) return false;
		final OfferViewModel viewModel = (OfferViewModel)o;
		// Property id 0 means the whole object changed, so it marks bit 1, the same bit that a new
		// view model sets.
		if(n2 == 0){
			synchronized(this){
				dirtyFlags |= 1L;
			}
		} else{
			// Any property id other than 0 or 146 is ignored and returns false, so no rebind
			// follows.
			if(n2 != 146) return false;
			synchronized(this){
				dirtyFlags |= 2L;
			}
		}
		return true;
	}

	@Override
	public final void executeBindings(){
		long dirtyFlags;
		synchronized(this){
			// Copying and then zeroing under the lock means a change that arrives during binding
			// sets fresh bits for the next pass instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final OfferViewModel viewModel = this.viewModel;
		// Mask 7 covers bits 1, 2 and 4. After construction the flags are 4, and 4 & 7 = 4, so the
		// first pass writes the text; with no bits set, the view is left alone.
		if((dirtyFlags & 0x7L) != 0x0L) TextViewBindingAdapter.setText(this.titleView, (String)null);
	}

	@Override
	public final boolean hasPendingBindings(){
		synchronized(this){
			return dirtyFlags != 0L;
		}
	}

	@Override
	public final void invalidateAll(){
		synchronized(this){
			// Bit 4 is set only here, so invalidateAll alone is enough to pass the mask in
			// executeBindings.
			dirtyFlags = 4L;
		}
		this.requestRebind();
	}

	@Override
	public final void setViewModel(final OfferViewModel viewModel){
		// Moves the listener registration from any previous model to this one before storing it,
		// so the old model no longer marks this binding dirty.
		this.updateRegistration(0, viewModel);
		this.viewModel = viewModel;
		synchronized(this){
			dirtyFlags |= 0x1L;
		}
		// Tells observers of this binding that variable 155 changed.
		this.notifyPropertyChanged(155);
		this.requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (155 == variableId) {
            setViewModel((OfferViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
