package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.android.smiles.fragment.showcase.welcome.ShowcaseWelcomeViewModel;
import com.google.android.material.button.MaterialButton;
import com.smilesbitcoin.smiles.R;

import callback.OnClickListener;

public final class ShowcaseWelcomeBindingImpl extends ShowcaseWelcomeBinding implements OnClickListener.Listener {

	public ShowcaseWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// Seven slots: confirm at 1, skip at 2 and next at 3, none of which are in viewIdMap. Then
		// title, text and buttons fill slots 4 to 6.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
	}

	private ShowcaseWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] os) {
		super(bindingComponent, root, (MaterialButton) os[2], (MaterialButton) os[1], (MaterialButton) os[3]);
		
		LinearLayout buttons = (LinearLayout) os[6];
		TextView text = (TextView) os[5];
		TextView title = (TextView) os[4];
		
		this.skipButton.setTag(null);
		this.confirmButton.setTag(null);
		this.nextButton.setTag(null);
		((ConstraintLayout) os[0]).setTag(null);

		root.setTag(com.smilesbitcoin.smiles.R.id.dataBinding, this);
		// Listener ids match the onClick cases: 3 for next, 1 for confirm and 2 for skip. They are
		// created before j() because e() attaches these fields.
		this.nextListener = new OnClickListener(this, 3);
		this.confirmListener = new OnClickListener(this, 1);
		this.skipListener = new OnClickListener(this, 2);
		invalidateAll();
	}
	
	@Override
	public final void invalidateAll() {
		synchronized(this) {
			// 0x2 marks a full rebind. setViewModel sets only 0x1, which e() never tests, so
			// listeners are attached on full rebind alone.
			dirtyFlags = 0x2L;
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
		long dirtyFlagsCopy = 0;
		synchronized(this) {
			dirtyFlagsCopy = dirtyFlags;
			dirtyFlags = 0;
		}

		 // Listeners read viewModel when clicked, so a model set later still takes effect without
		 // reattaching them.
		 if ((dirtyFlagsCopy & 0x2L) != 0) {
			this.skipButton.setOnClickListener(this.skipListener);
			this.confirmButton.setOnClickListener(this.confirmListener);
			this.nextButton.setOnClickListener(this.nextListener);
		}
	}

	@Override
	public final boolean onFieldChange(int index, Object Object, int fieldId) {
		switch(index) {
			default: return false;
		}
	}
	
	@Override
	public final void onClick(int viewId) {
		switch(viewId) {
			case 3: {
				ShowcaseWelcomeViewModel viewModel = this.viewModel;
				boolean viewModelNotNull = (viewModel != null);
			 	if (viewModelNotNull) {
					viewModel.skip();
				}
				break;
			}
			case 1: {
				ShowcaseWelcomeViewModel viewModel = this.viewModel;
				boolean viewModelNotNull = (viewModel != null);
			 	if (viewModelNotNull) {
					viewModel.confirmEvent.i(Boolean.TRUE);
				}
				break;
			}
			case 2: {
				ShowcaseWelcomeViewModel viewModel = this.viewModel;
				boolean viewModelNotNull = (viewModel != null);
			 	if (viewModelNotNull) {
					viewModel.skipEvent.i(Boolean.TRUE);
				}
				break;
			}
		}
	}

	@Override
	public final void setViewModel(ShowcaseWelcomeViewModel value) {
		// The field is set before the 0x1 bit.
		this.viewModel = value;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(155);
		requestRebind();
	}

	public static final SparseIntArray viewIdMap = new SparseIntArray();
	static {
		// The title and text ids resolve through the imported com.mapbox.maps.R. The buttons and
		// dataBinding ids are fully qualified to the app's R class.
		viewIdMap.put(R.id.title, 4);
		viewIdMap.put(R.id.text, 5);
		viewIdMap.put(com.smilesbitcoin.smiles.R.id.buttons, 6);
	}

	public long dirtyFlags = -1L;
	
	public final OnClickListener nextListener;
	public final OnClickListener confirmListener;
	public final OnClickListener skipListener;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (155 == variableId) {
            setViewModel((ShowcaseWelcomeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
