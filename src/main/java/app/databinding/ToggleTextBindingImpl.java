/*
 * Concrete row binding over ListItemBinding that shows text in the title and hides the icon while
 * selected. mapBindings fills three slots from layout tags alone: container 0, icon 1, title 2.
 * Each setter stores its value, sets a dirty bit (text 0x1, selected 0x2) and requests a rebind,
 * while invalidateAll sets 0x4 to cover both. executeBindings takes the flags and updates only the
 * views whose bits are set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.smilesbitcoin.smiles.R;

public final class ToggleTextBindingImpl extends ListItemBinding  {

    /**
     * Bit 0x1 is text, 0x2 is selected and 0x4 is a full rebind; the starting -1 is replaced with
     * 0x4 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ToggleTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private ToggleTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , bindingComponent
            );
        this.icon.setTag(null);
        this.title.setTag(null);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

    @Override
    public final void setSelected(boolean Selected) {
        // Property id 87 is the id setVariable routes here; notifying it lets observers of the
        // binding see the change.
        this.selected = Selected;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        requestRebind();
    }
    @Override
    public final void setText(java.lang.String Text) {
        this.text = Text;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(145);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter called during the pass
            // marks its bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0 equals View.VISIBLE, so the icon shows unless selected is true.
        int selectedVisibility = 0;
        java.lang.String text = this.text;
        boolean selected = this.selected;

        // Mask 0x6 is the selected bit or a full rebind. Example: setText("On") alone leaves 0x1,
        // so 0x1 & 0x6 = 0 and visibility is untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= selected ? 0x10L : 0x8L;
            }
            // the icon is hidden while selected
            if (selected) {
                selectedVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.icon.setVisibility(selectedVisibility);
        }
        // Mask 0x5 is the text bit or a full rebind; with 0x1, 0x1 & 0x5 = 1, so the title becomes
        // "On".
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.title, text);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 87 must hold a non-null Boolean, since it is unboxed for setSelected; 145 takes a
        // String; any other id returns false.
        if (87 == variableId) {
            setSelected((Boolean) variable);
        } else if (145 == variableId) {
            setText((java.lang.String) variable);
        } else {
            return false;
        }
        return true;
    }
}
