/*
 * Binds an item row to an observable TelneViaItemViewModel on TelneViaItemBinding3. setViewModel
 * registers the model as field 0, and onFieldChange turns each property id the model reports into
 * one dirty bit. executeBindings calls only the getters whose bits are set and writes the values
 * to the two images, the root's enabled state, the title, the subtitle and the price. Bit 0x1 (the
 * model itself) and 0x100 (all invalid) appear in every mask, and the flags are read and cleared
 * under the instance lock.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding2.ViewBindings;

import com.android.smiles.fragment.offers.telnevia.adapter.TelneViaItemViewModel;
import com.smilesbitcoin.smiles.R;

public final class TelneViaItemBinding4 extends TelneViaItemBinding3 {

    public final ConstraintLayout rootLayout;
    /**
     * -1 until the constructor's invalidateAll sets 256.
     */
    public long dirtyFlags = -1L;

    public TelneViaItemBinding4(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // The layout's views are mapped once and handed to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private TelneViaItemBinding4(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // No id map is given, so all six slots come from tagged views; passing them in another
        // order would bind the wrong view to each base field.
        super(bindingComponent, root, (ImageView) bindings[2], (ImageView) bindings[1], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3]);

        this.iconView.setTag(null);
        this.avatarView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.priceView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 is 0x100, the all-invalid bit, present in every mask below.
            this.dirtyFlags = 256L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // Only field 0, the registered view model, is watched.
        if (localFieldId != 0) {
            return false;
        }
        final TelneViaItemViewModel viewModel = (TelneViaItemViewModel) variable;
        // Id 0 means the whole model changed; bit 0x1 is in every mask, so all seven getters are
        // read again.
        if (variableId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        // Each further id sets one bit: 40 to 0x2 for enabled, 59 to 0x4 for the avatar image, 58
        // to 0x8 for the icon, 143 to 0x10 for price text, 144 to 0x20 for price visibility, 137
        // to 0x40 for subtitle, and 145 to 0x80 for title.
        if (variableId == 40) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        if (variableId == 59) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        if (variableId == 58) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        if (variableId == 143) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        if (variableId == 144) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        if (variableId == 137) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        } else {
            // Unknown ids return false, so no rebind is requested for them.
            if (variableId != 145) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once into a local; with a null model every view gets the defaults below.
        final TelneViaItemViewModel viewModel = this.viewModel;
        int viewModelIconRes = 0;
        int viewModelTitleRes = 0;
        boolean viewModelHasValue = false;
        String viewModelSatsText = null;
        boolean viewModelActive = false;
        int viewModelImageRes = 0;
        int viewModelSubtitleRes = 0;
        // 0x1FF covers all nine bits, so this block runs whenever any bit is set.
        if ((dirtyFlags & 0x1FFL) != 0x0L) {
            // Example: the model reports id 143, so the flags are 0x10; 0x10 & 0x111 is non-zero,
            // so only getSatsText is called, and only the price text is written further down.
            if ((dirtyFlags & 0x111L) != 0x0L && viewModel != null) {
                viewModelSatsText = viewModel.getSatsText();
            }
            if ((dirtyFlags & 0x181L) != 0x0L && viewModel != null) {
                viewModelTitleRes = viewModel.getTitleRes();
            }
            if ((dirtyFlags & 0x105L) != 0x0L && viewModel != null) {
                viewModelImageRes = viewModel.getImageRes();
            }
            if ((dirtyFlags & 0x109L) != 0x0L && viewModel != null) {
                viewModelIconRes = viewModel.getIconRes();
            }
            if ((dirtyFlags & 0x121L) != 0x0L && viewModel != null) {
                viewModelHasValue = viewModel.getHasValue();
            }
            if ((dirtyFlags & 0x141L) != 0x0L && viewModel != null) {
                viewModelSubtitleRes = viewModel.getSubtitleRes();
            }
            if ((dirtyFlags & 0x103L) != 0x0L && viewModel != null) {
                viewModelActive = viewModel.getActive();
            }
        }
        // Each write uses the same mask as its read, so a view is only written when its value was
        // just fetched.
        if ((dirtyFlags & 0x109L) != 0x0L) {
            ViewBindings.setImageResourceId(this.iconView, viewModelIconRes);
        }
        if ((dirtyFlags & 0x105L) != 0x0L) {
            ViewBindings.setImageResourceId(this.avatarView, viewModelImageRes);
        }
        if ((dirtyFlags & 0x103L) != 0x0L) {
            this.rootLayout.setEnabled(viewModelActive);
        }
        if ((dirtyFlags & 0x181L) != 0x0L) {
            this.titleView.setText(viewModelTitleRes);
        }
        if ((dirtyFlags & 0x141L) != 0x0L) {
            this.subtitleView.setText(viewModelSubtitleRes);
        }
        if ((dirtyFlags & 0x111L) != 0x0L) {
            TextViewBindingAdapter.setText(this.priceView, viewModelSatsText);
        }
        if ((dirtyFlags & 0x121L) != 0x0L) {
            // The price's visibility has its own bit, 0x20, apart from its text.
            ViewBindings.setVisible(this.priceView, viewModelHasValue);
        }
    }

    @Override
    public void setViewModel(final TelneViaItemViewModel viewModel) {
        // updateRegistration runs first, so the binding stops watching any earlier model and
        // starts on the new one; null only unregisters.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Observers are told about id 155, the same id setVariable routes here.
        this.notifyPropertyChanged(155);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 155 is refused with false, and the value is not cast.
        if (155 == variableId) {
            setViewModel((TelneViaItemViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
