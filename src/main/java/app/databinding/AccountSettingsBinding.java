/*
 * Binds the account settings layout to its views. A static table maps each view id to a slot in a
 * 46-entry array that mapBindings fills from the root. The private constructor casts those slots
 * to their widget types and passes them to the ProfileTabsBinding constructor. No variables or
 * observed fields are bound, so the dirty flag only records whether a rebind is pending:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.android.smiles.view.UserImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.smilesbitcoin.smiles.R;

public final class AccountSettingsBinding extends ProfileTabsBinding {

  /**
   * Maps each layout view id to its slot in the bindings array; slot 0 is not in the table and is
   * read as the root FrameLayout.
   */
  public static final SparseIntArray sViewsWithIds;

  // Bits of the bindings that still have to be executed
  public long mDirtyFlags = -1L;

  /**
   * Root FrameLayout from slot 0, kept here because the superclass constructor does not take it.
   */
  public final FrameLayout mboundView1;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.title, 1);
    sViewsWithIds.put(R.id.barrier, 2);
    sViewsWithIds.put(R.id.inactive_user_container, 3);
    sViewsWithIds.put(R.id.view_pager, 4);
    sViewsWithIds.put(R.id.sign_up, 5);
    sViewsWithIds.put(R.id.login, 6);
    sViewsWithIds.put(R.id.profile_container, 7);
    sViewsWithIds.put(R.id.name_section, 8);
    sViewsWithIds.put(R.id.user_image, 9);
    sViewsWithIds.put(R.id.name, 10);
    sViewsWithIds.put(R.id.divider2, 11);
    sViewsWithIds.put(R.id.username_section, 12);
    sViewsWithIds.put(R.id.username_hint, 13);
    sViewsWithIds.put(R.id.username, 14);
    sViewsWithIds.put(R.id.divider3, 15);
    sViewsWithIds.put(R.id.email_section, 16);
    sViewsWithIds.put(R.id.email_hint, 17);
    sViewsWithIds.put(R.id.email, 18);
    sViewsWithIds.put(R.id.email_arrow, 19);
    sViewsWithIds.put(R.id.divider4, 20);
    sViewsWithIds.put(R.id.fit_section, 21);
    sViewsWithIds.put(R.id.google_fit_account_section, 22);
    sViewsWithIds.put(R.id.fit_email_title, 23);
    sViewsWithIds.put(R.id.fit_email_field, 24);
    sViewsWithIds.put(R.id.fit_arrow, 25);
    sViewsWithIds.put(R.id.connect_fit_btn, 26);
    sViewsWithIds.put(R.id.divider5, 27);
    sViewsWithIds.put(R.id.phone_section, 28);
    sViewsWithIds.put(R.id.phone_number_section, 29);
    sViewsWithIds.put(R.id.phone_title, 30);
    sViewsWithIds.put(R.id.phone_field, 31);
    sViewsWithIds.put(R.id.verified_plaque, 32);
    sViewsWithIds.put(R.id.divider6, 33);
    sViewsWithIds.put(R.id.referrals_section, 34);
    sViewsWithIds.put(R.id.referrals_hint, 35);
    sViewsWithIds.put(R.id.referrals, 36);
    sViewsWithIds.put(R.id.link_desktop_btn, 37);
    sViewsWithIds.put(R.id.new_plaque, 38);
    sViewsWithIds.put(R.id.history, 39);
    sViewsWithIds.put(R.id.notifications, 40);
    sViewsWithIds.put(R.id.appearance, 41);
    sViewsWithIds.put(R.id.limits, 42);
    sViewsWithIds.put(R.id.limits_text, 43);
    sViewsWithIds.put(R.id.about, 44);
    sViewsWithIds.put(R.id.about_text, 45);
  }

  public AccountSettingsBinding(DataBindingComponent bindingComponent, View root) {
    // The slot count 46 must be at least one more than the highest index in sViewsWithIds (45),
    // since slots run from 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 46, null, sViewsWithIds));
  }
  /**
   * Each slot is cast to the type the superclass expects, so a view of another type under that id
   * fails here with ClassCastException; the argument order follows the superclass constructor, not
   * the slot numbers.
   */
  private AccountSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (MaterialCardView) bindings[44]
        , (TextView) bindings[45]
        , (MaterialCardView) bindings[7]
        , (TextView) bindings[26]
        , (View) bindings[11]
        , (View) bindings[15]
        , (View) bindings[20]
        , (View) bindings[27]
        , (View) bindings[33]
        , (TextView) bindings[32]
        , (FrameLayout) bindings[28]
        , (TextView) bindings[24]
        , (FrameLayout) bindings[21]
        , (ConstraintLayout) bindings[22]
        , (MaterialCardView) bindings[39]
        , (LinearLayout) bindings[3]
        , (MaterialCardView) bindings[42]
        , (MaterialCardView) bindings[41]
        , (MaterialButton) bindings[6]
        , (TextView) bindings[18]
        , (ConstraintLayout) bindings[8]
        , (TextView) bindings[14]
        , (FrameLayout) bindings[34]
        , (MaterialCardView) bindings[37]
        , (FrameLayout) bindings[12]
        , (TextView) bindings[10]
        , (UserImageView) bindings[9]
        , (TextView) bindings[31]
        , (FrameLayout) bindings[16]
        , (TextView) bindings[5]
        , (ViewPager) bindings[4]
        );
    this.mboundView1 = (FrameLayout) bindings[0];
    // Clears the plain tag on the root view once it has been mapped into its slot.
    this.mboundView1.setTag(null);
    // Stores this binding on the root under R.id.dataBinding so later lookups from the view return
    // this instance.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    // Flag writes are synchronized because a change may mark bits on another thread while
    // executeBindings reads and clears them.
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    // Nothing is observed, so no field change ever marks this binding dirty.
    return false;
  }

  @Override
  public final void executeBindings() {
    // Only resets the flags: with no expressions a rebind writes nothing to the views, and
    // hasPendingBindings stays false until the next invalidateAll.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since this layout declares no variable to set.
        return false;
    }
}
