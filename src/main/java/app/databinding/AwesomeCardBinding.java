/*
 * Binds a content card, with a title, a rotating arrow and a counter icon, onto the
 * ContentCardBinding base. Each setter stores its value in a base field, sets its own dirty bit,
 * notifies the property id and asks for a rebind. executeBindings then reads the three fields and
 * writes only those whose bit, or the all-invalid bit 0x8, is set. setVariable sends the generic
 * ids 147, 109 and 8 to those setters, and no observable field is registered, so onFieldChange
 * returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding2.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.smilesbitcoin.smiles.R;

public final class AwesomeCardBinding extends ContentCardBinding {

    /**
     * Gives slots 4 to 7 by view id; slot 0 (the root) and slots 1 to 3 come from binding tags,
     * which makes 8 slots.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(R.id.content_container, 4);

        sparseIntArray.put(R.id.close, 5);

        sparseIntArray.put(R.id.images_container, 6);

        sparseIntArray.put(R.id.awesome_btn, 7);
    }

    public long dirtyFlags = -1L;
    /**
     * Slot 0 of the mapped views, the layout's root frame.
     */
    public final FrameLayout rootLayout;

    public AwesomeCardBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // The layout's views are mapped once and handed to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, AwesomeCardBinding.viewIdToIndex));
    }

    private AwesomeCardBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The order matches the base constructor: button 7, icon 5, content layout 4, container 6,
        // arrow 2, counter 3, title 1.
        super(bindingComponent, root, (MaterialButton) bindings[7], (ImageView) bindings[5], (LinearLayout) bindings[4], (FrameLayout) bindings[6], (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[1]);

        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.arrowIcon.setTag(null);
        this.counterIcon.setTag(null);
        this.titleView.setTag(null);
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
            // 8 is the all-invalid bit; masks 0xA, 0xC and 0x9 each contain it, so the first pass
            // sets all three views.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The fields are copied to locals first so one pass applies a single set of values, even
        // if a setter runs meanwhile.
        final String statusText = this.statusText;
        final float rotationAngle = this.rotationAngle;
        final int badgeCount = this.badgeCount;
        // Bit 0x2 or 0x8 selects the rotation, and View.setRotation exists only from API 11, so
        // older builds skip it.
        if ((dirtyFlags & 0xAL) != 0x0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.arrowIcon.setRotation(rotationAngle);
        }
        if ((dirtyFlags & 0xCL) != 0x0L) {
            // badgeCount is passed as an image resource id, applied on bit 0x4 or 0x8.
            ViewBindings.setImageResourceId(this.counterIcon, badgeCount);
        }
        if ((dirtyFlags & 0x9L) != 0x0L) {
            // Bit 0x1 or 0x8 selects the title text.
            TextViewBindingAdapter.setText(this.titleView, statusText);
        }
    }

    @Override
    public void setStatusText(final String statusText) {
        this.statusText = statusText;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Observers of this binding are told about id 147, the same id setVariable routes here.
        this.notifyPropertyChanged(147);
        this.requestRebind();
    }

    @Override
    public void setRotationAngle(final float rotationAngle) {
        this.rotationAngle = rotationAngle;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(109);
        this.requestRebind();
    }

    @Override
    public void setBadgeCount(final int badgeCount) {
        this.badgeCount = badgeCount;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(8);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Example: setVariable(109, 2.5f) unboxes to setRotationAngle(2.5f), sets bit 0x2 and
        // returns true. An unknown id returns false and marks nothing, and a null Float or Integer
        // fails on unboxing.
        if (147 == variableId) {
            setStatusText((String) variable);
        } else if (109 == variableId) {
            setRotationAngle((Float) variable);
        } else if (8 == variableId) {
            setBadgeCount((Integer) variable);
        } else {
            return false;
        }
        return true;
    }
}
