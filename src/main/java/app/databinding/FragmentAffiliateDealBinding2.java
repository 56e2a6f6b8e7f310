/*
 * Keeps the affiliate deal screen in step with its AffiliateDealViewModel. setViewModel registers
 * the model as observed field 0, so any property change it announces reaches onFieldChange, raises
 * the dirty bit and leads to a rebind. Each rebind writes all of the model's values, then runs the
 * pending bindings of the included favourite toggle. invalidateAll and hasPendingBindings also
 * reach into that included binding, so the screen counts as pending while either part is.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.smilesbitcoin.smiles.R;

import app.ui.binding2.ViewBindings;

import deal.AffiliateDealViewModel;

/**
 * Binding of fragment_affiliate_deal: the view model's campaign name, feature text, details and
 * exclusions go to four text views, its full logo and cashback to the logo and the cashback
 * text, its activation to the included toolbar's visible and checked. Dirty bits: 0x1 the view
 * model or any of its properties,
 * 0x2 a full rebind.
 */
public final class FragmentAffiliateDealBinding2 extends FragmentAffiliateDealBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The toolbar_with_like include inside the root (index 0) goes into slot 1, which the
        // constructor casts to FavoriteToggleBinding.
        sIncludes.setIncludes(0, new String[]{"toolbar_with_like"}, new int[]{1}, new int[]{R.layout.toolbar_with_like});
        sViewsWithIds.put(R.id.action_button, 6);
    }

    private final TextView campaignNameText;
    private final TextView featureText;
    private final TextView campaignDetailsText;
    private final TextView offerExclusionsText;
    private final ImageView logoImage;
    private final TextView cashbackText;
    public long mDirtyFlags = -1L;

    public FragmentAffiliateDealBinding2(DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 the root, 1 the include, 2 to 5 the four texts, 6 the action button, 7 the
        // logo and 8 the cashback text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentAffiliateDealBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FavoriteToggleBinding) bindings[1], (MaterialButton) bindings[6]);
        // Makes the toolbar binding part of this one, so its rebinds are driven through this
        // binding's passes.
        setContainedBinding(this.favoriteToggle);
        this.campaignNameText = (TextView) bindings[2];
        this.featureText = (TextView) bindings[3];
        this.campaignDetailsText = (TextView) bindings[4];
        this.offerExclusionsText = (TextView) bindings[5];
        this.logoImage = (ImageView) bindings[7];
        this.cashbackText = (TextView) bindings[8];
        this.campaignNameText.setTag(null);
        this.featureText.setTag(null);
        this.campaignDetailsText.setTag(null);
        this.offerExclusionsText.setTag(null);
        this.logoImage.setTag(null);
        this.cashbackText.setTag(null);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(AffiliateDealViewModel viewModel) {
        // Slot 0 switches observation to the new model and drops the old one; passing null just
        // stops observing.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(155);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        this.favoriteToggle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return this.favoriteToggle.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the view model, is observed. A change from it raises 0x1, and returning
        // true asks for a rebind.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AffiliateDealViewModel viewModel = this.viewModel;
        // With a null view model nothing is written, and the old text, logo and toggle state stay
        // as they were.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            TextViewBindingAdapter.setText(this.campaignNameText, viewModel.getCampaignName());
            TextViewBindingAdapter.setText(this.featureText, viewModel.getFeatureText());
            TextViewBindingAdapter.setText(this.campaignDetailsText, viewModel.getCampaignDetails());
            TextViewBindingAdapter.setText(this.offerExclusionsText, viewModel.getOfferExclusions());
            ViewBindings.loadImage(this.logoImage, viewModel.getFullLogo());
            ViewBindings.setCashbackText(this.cashbackText, viewModel.getCashbackModel());
            // Both toggle properties follow isActivated, so an inactive deal gets false for both
            // visible and checked.
            this.favoriteToggle.setVisible(viewModel.isActivated());
            this.favoriteToggle.setChecked(viewModel.isActivated());
        }
        // This runs outside the null check, so the toggle's own pending changes still apply when
        // there is no view model.
        executeBindingsOn(this.favoriteToggle);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 155 is the id that setViewModel announces; any other id returns false.
        if (variableId == 155) {
            setViewModel((AffiliateDealViewModel) variable);
            return true;
        }
        return false;
    }
}
