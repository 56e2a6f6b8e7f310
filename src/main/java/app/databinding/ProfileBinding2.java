/*
 * Maps a profile screen's views into the parent binding's fields and binds no data: a back button,
 * a profile picture, a list, a send button, a refresh container, a toolbar background and
 * separator, and two text views. It registers no observable fields and accepts no variables.
 * executeBindings only clears the flag, so after the constructor's first pass hasPendingBindings
 * is false until invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.smiles.view.UserProfileImageView;
import com.google.android.material.button.MaterialButton;
import com.smilesbitcoin.smiles.R;

public final class ProfileBinding2 extends UserProfileBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // All bound views are found by id: nine ids in slots 1 to 9 plus the root in slot 0 give
        // the ten slots requested in the constructor.
        viewIdMap.put(R.id.toolbar_bg, 1);
        viewIdMap.put(R.id.toolbar_separator, 2);
        viewIdMap.put(R.id.profile_pic, 3);
        viewIdMap.put(R.id.back_btn, 4);
        viewIdMap.put(R.id.user_full_name, 5);
        viewIdMap.put(R.id.username, 6);
        viewIdMap.put(R.id.swipe_refresh, 7);
        viewIdMap.put(R.id.recycler_view, 8);
        viewIdMap.put(R.id.send_sats_btn, 9);
    }

    public long dirtyFlags = -1L;

    public ProfileBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, viewIdMap));
    }

    // Receives the views mapped once by the public constructor.
    private ProfileBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the parent constructor's order, not the slot order, so each cast must
        // match the parameter it fills.
        super(bindingComponent, view,
                (ImageView) bindings[4],
                (UserProfileImageView) bindings[3],
                (RecyclerView) bindings[8],
                (MaterialButton) bindings[9],
                (SwipeRefreshLayout) bindings[7],
                (View) bindings[1],
                (View) bindings[2],
                (TextView) bindings[5],
                (TextView) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root lets the library find this binding again from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
            // 0x1 is the only bit this binding uses; any non-zero value marks work as pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted, so every call returns false.
        return false;
    }
}
