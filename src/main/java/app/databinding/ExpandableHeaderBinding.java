/*
 * Maps a header row, made of a title, a collapse arrow and a container, into the parent's fields,
 * and declares an ActionItem as local field 0, yet binds nothing to the views. setActionItem only
 * stores the item, and setVariable accepts no ids. executeBindings just clears the flags, so after
 * the first pass the views keep whatever the layout gave them.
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

import app.model.ActionItem;
import com.smilesbitcoin.smiles.R;

public final class ExpandableHeaderBinding extends SimpleActionBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Three ids fill slots 1 to 3 and the root takes slot 0, for the four slots requested in
        // the constructor.
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(com.smilesbitcoin.smiles.R.id.collapse_arrow, 2);
        viewIdMap.put(com.smilesbitcoin.smiles.R.id.friends_container, 3);
    }

    public long dirtyFlags = -1L;

    public ExpandableHeaderBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdMap));
    }

    // Receives the views mapped once by the public constructor.
    private ExpandableHeaderBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // This parent constructor takes the view first and the binding component last, unlike the
        // library's own order.
        super(view,
                (ImageView) bindings[2],
                (LinearLayout) bindings[3],
                (TextView) bindings[1],
                bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(com.smilesbitcoin.smiles.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the action item; other ids report no change.
                return setActionItem(((ActionItem) object), fieldId);
        }
        return false;
    }

    private boolean setActionItem(ActionItem actionItem, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change, field id 0, sets bit 0x1 and asks for a rebind.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the flags without writing any view.
            dirtyFlags = 0;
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
            // 0x2 marks invalidate-all, apart from the item's 0x1 bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void setActionItem(ActionItem ActionItem) {
        // Stores the item only: it is not registered for observation and no bit or rebind follows,
        // so the views stay as they are.
        this.actionItem = ActionItem;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted, so every call returns false.
        return false;
    }
}
