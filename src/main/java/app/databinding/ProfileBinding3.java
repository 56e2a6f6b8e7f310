/*
 * Concrete ProfileEditBinding2 for a profile form. mapBindings scans the root ConstraintLayout
 * once and fills thirty slots by the ids in sViewsWithIds. The private constructor casts
 * twenty-one of those slots to the types ProfileEditBinding2 takes and passes them up, then tags
 * the root so the binding can be recovered from its view. The binding has no variables, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear a single pending
 * bit, and setVariable refuses every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.android.smiles.view.ProfileUserImageView;
import com.google.android.material.card.MaterialCardView;

public final class ProfileBinding3 extends ProfileEditBinding2 {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers run from 1 to 29, with 0 left for the root. The indexes cast in the private
        // constructor must match these, so adding or renumbering an id means updating both places
        // and the count of 30.
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.profile_container, 1);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.name_section, 2);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.user_image, 3);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.nameLayout, 4);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.name, 5);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.city, 6);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.joined, 7);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.divider, 8);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.username_section, 9);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.bio, 10);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.total_activity_sats, 11);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.twitter_container, 12);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.twitter_icon, 13);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.twitter, 14);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.instagram_container, 15);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.instagram_icon, 16);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.instagram, 17);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.telegram_container, 18);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.telegram_icon, 19);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.telegram, 20);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.website_container, 21);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.website_icon, 22);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.website, 23);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.privacy_layout, 24);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.privacy_divider, 25);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.privacy_public, 26);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.public_check, 27);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.privacy_private, 28);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.private_check, 29);
    }

    public ProfileBinding3(DataBindingComponent bindingComponent, View root) {
        // The count of 30 covers the root plus the 29 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }

    // Takes the views found once by mapBindings.
    private ProfileBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ProfileEditBinding2's parameter order, not slot order: bio (slot 10)
        // comes first, then city (6) and divider (8). Each social row is passed as text field then
        // icon button, for example instagram 17 then 16 and twitter 14 then 13. The privacy cards
        // come private (28) before public (26), and their check images follow the same order (29,
        // 27). A view whose type differs from its cast throws ClassCastException while the binding
        // is built.
        super(bindingComponent, root,
                (EditText) bindings[10],
                (EditText) bindings[6],
                (View) bindings[8],
                (EditText) bindings[17],
                (ImageButton) bindings[16],
                (TextView) bindings[7],
                (TextView) bindings[5],
                (View) bindings[25],
                (MaterialCardView) bindings[28],
                (MaterialCardView) bindings[26],
                (ImageView) bindings[29],
                (ImageView) bindings[27],
                (EditText) bindings[20],
                (ImageButton) bindings[19],
                (TextView) bindings[11],
                (EditText) bindings[14],
                (ImageButton) bindings[13],
                (ProfileUserImageView) bindings[3],
                (FrameLayout) bindings[9],
                (EditText) bindings[23],
                (ImageButton) bindings[22]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.smilesbitcoin.smiles.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Starts at -1 (all bits set). The constructor's invalidateAll leaves only 0x1, and
     * executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings, and again after each
     * invalidateAll.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound to the views, so a rebind only clears the flag.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Every id returns false, so no variable can be set on this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
