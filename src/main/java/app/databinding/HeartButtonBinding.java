/*
 * Binds four plain variables, two nullable Booleans, a boolean and a string, to a group made of an
 * icon, a SmallBangView, a CheckableImageView and a count label. Each setter stores its value,
 * sets one dirty bit, announces its property id and requests a rebind. executeBindings then
 * applies only the views whose bits are set. No observable objects are registered, so
 * onFieldChange ignores every report.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding2.ViewBindings;
import com.android.smiles.view.CheckableImageView;
import com.smilesbitcoin.smiles.R;
import xyz.hanks.library.bang.SmallBangView;

public final class HeartButtonBinding extends FavoriteToggleBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Only the checkable image is found by id, in slot 4; the other four slots, the root
        // included, come from binding tags.
        viewIdMap.put(R.id.heart_image, 4);
    }

    public long dirtyFlags = -1L;

    public HeartButtonBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdMap));
    }

    // Receives the views mapped once by the public constructor.
    private HeartButtonBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (ImageView) bindings[1],
                (SmallBangView) bindings[3],
                (CheckableImageView) bindings[4],
                (TextView) bindings[2],
                (ConstraintLayout) bindings[0]);
        this.iconView.setTag(null);
        this.bangView.setTag(null);
        this.countText.setTag(null);
        this.parentLayout.setTag(null);
        // Tagging the root lets the library find this binding again from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bits: 0x1 visible, 0x2 active, 0x4 checked, 0x8 label and 0x10 invalidate-all; each mask
        // below pairs one setter's bit with 0x10.
        Boolean visibleFlag = this.visibleFlag;
        Boolean activeFlag = this.activeFlag;
        boolean checked = this.checked;
        String labelText = this.labelText;
        // A null visible flag counts as false; when neither 0x1 nor 0x10 is set the value is not
        // used.
        boolean visibleFlagValue = (dirtyFlags & 0x11L) != 0 && visibleFlag != null ? visibleFlag.booleanValue() : false;
        float countTextSize = 0.0f;
        int countTextGravity = 0;
        int iconVisibility = 0;
        if ((dirtyFlags & 0x12L) != 0) {
            // A null active flag counts as inactive.
            boolean active = activeFlag != null && activeFlag;
            if ((dirtyFlags & 0x12L) != 0) {
                if (active) {
                    dirtyFlags |= 0x40L | 0x100L;
                } else {
                    dirtyFlags |= 0x20L | 0x80L;
                }
            }
            // Active picks the text_20 dimension and inactive picks text_28; getDimension returns
            // pixels, which is why setTextSize later uses COMPLEX_UNIT_PX.
            countTextSize = this.countText.getResources().getDimension(active ? R.dimen.text_20 : R.dimen.text_28);
            // Active: centred; otherwise start-aligned and vertically centred.
            countTextGravity = active ? Gravity.CENTER : Gravity.START | Gravity.CENTER_VERTICAL;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= checked ? 0x400L : 0x200L;
            }
            // Checked hides the icon with GONE, so it also takes no space; unchecked shows it.
            iconVisibility = checked ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.iconView.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            ViewBindings.setVisible(this.bangView, visibleFlagValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.countText, labelText);
        }
        // Gravity and size are written together, since both come from the same active flag.
        if ((dirtyFlags & 0x12L) != 0) {
            this.countText.setGravity(countTextGravity);
            this.countText.setTextSize(TypedValue.COMPLEX_UNIT_PX, countTextSize);
        }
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
            // 0x10 is in every mask, so this one bit refreshes all four groups of views.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered as an observable field, so there are no changes to report here.
        return false;
    }

    @Override
    public final void setActive(Boolean Active) {
        this.activeFlag = Active;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Each setter announces its own property id: 67 active, 72 visible, 87 checked and 145
        // label.
        notifyPropertyChanged(67);
        requestRebind();
    }

    @Override
    public final void setVisible(Boolean Visible) {
        this.visibleFlag = Visible;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        requestRebind();
    }

    @Override
    public final void setChecked(boolean Checked) {
        this.checked = Checked;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(87);
        requestRebind();
    }

    @Override
    public final void setLabel(String Label) {
        this.labelText = Label;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(145);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The ids match those the setters announce. A null value for id 87 throws
        // NullPointerException when it is unboxed for setChecked, and a value of the wrong type
        // throws ClassCastException.
        if (variableId == 67) {
            setActive((Boolean) variable);
        } else if (variableId == 72) {
            setVisible((Boolean) variable);
        } else if (variableId == 87) {
            setChecked((Boolean) variable);
        } else if (variableId == 145) {
            setLabel((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
