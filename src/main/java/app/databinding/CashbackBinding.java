/*
 * Binds an affiliate-campaign view model to a card showing an image, cashback text, a subtitle, a
 * title and two visibility flags. Setting the model, or a change in one of its properties, ORs a
 * bit into dirtyFlags. executeBindings then takes a snapshot of those bits under the lock, clears
 * them, reads only the properties whose bits are set and writes only the matching views. Bit 0x1
 * means the whole model changed, 0x2 to 0x10 each mean one property, and 0x20 means
 * invalidate-all.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.affiliate.AffiliateCampaignViewModel;
import app.ui.binding2.ViewBindings;
import com.android.smiles.view.util.CashbackModel;
import com.google.android.material.card.MaterialCardView;
import com.smilesbitcoin.smiles.R;

public final class CashbackBinding extends TextListItemBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Only the constraint view is found by id, in slot 7; slots 0 to 6 are filled from the
        // layout's binding tags, for eight slots in all.
        viewIdMap.put(R.id.constraint, 7);
    }

    /**
     * Starts with every bit set so the binding counts as pending until the first pass.
     */
    public long dirtyFlags = -1L;

    public CashbackBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIdMap));
    }

    // Receives the views mapped once by the public constructor.
    private CashbackBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (ImageView) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[5],
                (ImageView) bindings[2],
                (TextView) bindings[6]);
        // Clearing each tag removes the library's binding marker from that view once it has been
        // mapped.
        this.arrow.setTag(null);
        this.title.setTag(null);
        this.titleIndicator2.setTag(null);
        this.valueText.setTag(null);
        this.companyImage.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.valueText2.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // The bits are copied and reset under the lock, so a change that arrives during the pass
        // sets new bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AffiliateCampaignViewModel itemData = this.itemData;
        String itemDataTitle = null;
        boolean itemDataRecent = false;
        boolean itemDataAvailable = false;
        String itemDataImageUrl = null;
        String itemDataSubtitle = null;
        CashbackModel itemDataCashback = null;
        // 0x3f covers every bit. Each inner mask is one property's bit plus 0x1 and 0x20; for
        // example a change to property 19 sets 0x8, which matches only 0x29, so only the cashback
        // is read again and applied.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x21L) != 0) {
                // With a null model the locals keep their defaults, null strings and false flags,
                // and those are what the views receive.
                if (itemData != null) {
                    itemDataRecent = itemData.recent;
                    itemDataAvailable = itemData.available;
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (itemData != null) {
                    itemDataCashback = itemData.getCashback();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (itemData != null) {
                    itemDataSubtitle = itemData.getSubtitle();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (itemData != null) {
                    itemDataTitle = itemData.getTitle();
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {
                if (itemData != null) {
                    itemDataImageUrl = itemData.getImageUrl();
                }
            }
        }
        // The write phase repeats the read masks, so a view is touched only when its own source
        // may have changed.
        if ((dirtyFlags & 0x23L) != 0) {
            ViewBindings.loadImage(this.arrow, itemDataImageUrl);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            ViewBindings.setCashbackText(this.title, itemDataCashback);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.titleIndicator2, itemDataSubtitle);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, itemDataTitle);
        }
        // recent and available have no bit of their own, so they refresh only when the whole model
        // changes or after invalidateAll.
        if ((dirtyFlags & 0x21L) != 0) {
            ViewBindings.setVisible(this.companyImage, itemDataAvailable);
            ViewBindings.setVisible(this.valueText2, itemDataRecent);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return setItemData(((AffiliateCampaignViewModel) object), fieldId);
        }
        return false;
    }

    /**
     * Maps the library's property ids to dirty bits: 14 to 0x2 (image URL), 145 to 0x4 (subtitle),
     * 19 to 0x8 (cashback), 36 to 0x10 (title), and 0 to 0x1 for the whole object. Unknown ids
     * return false, so no rebind is requested.
     */
    private boolean setItemData(AffiliateCampaignViewModel itemData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 14: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 145: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 19: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 36: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting only 0x20 is enough, because every mask in executeBindings includes it.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final void setItemData(AffiliateCampaignViewModel ItemData) {
        // Registers the new model as local field 0, which replaces any earlier observer, so its
        // property changes reach onFieldChange.
        updateRegistration(0, ItemData);
        this.itemData = ItemData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 155 is the same id that setVariable accepts for the model.
        notifyPropertyChanged(155);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An object of another type makes the cast throw ClassCastException.
        if (155 == variableId) {
            setItemData((AffiliateCampaignViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
