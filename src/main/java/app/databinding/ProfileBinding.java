/*
 * Binding for the item_user_profile_account_privacy layout, exposing avatar, badge, frame and
 * verified-badge views and a name TextView. It carries two variables, a NameField profile and an
 * EditProfileItem selected item, whose abstract setters subclasses implement. The superclass
 * reserves one observable field slot, and inflate builds the binding with the default component.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.EditProfileItem;
import app.model.NameField;

public abstract class ProfileBinding extends ViewDataBinding {

		  public final ImageView avatar;
		  public final ImageView badge;
		  public final FrameLayout avatarFrame;
		  public final ImageView verifiedBadge;
		  public final FrameLayout bannerFrame;
		  public final TextView nameText;
	public NameField profile;

    public ProfileBinding(Object bindingComponent, View root, 
	    ImageView avatar
	  , ImageView badge
	  , FrameLayout avatarFrame
	  , ImageView verifiedBadge
	  , FrameLayout bannerFrame
	  , TextView nameText
	  ) {

		// One observable field slot is reserved for the superclass to track.
		super(bindingComponent, root, 1);
	this.avatar = avatar;
	this.badge = badge;
	this.avatarFrame = avatarFrame;
	this.verifiedBadge = verifiedBadge;
	this.bannerFrame = bannerFrame;
	this.nameText = nameText;
    }

    public static final int resourceId = 0;

		public abstract void setProfile(
				NameField
				Profile);

/**
 * The selected item; each implementation stores it in setSelectedItem.
 */
protected EditProfileItem selectedItem;

/**
 * Returns whatever selectedItem holds, which is null until something has been stored.
 */
public EditProfileItem getSelectedItem() {
    return selectedItem;
}

public abstract void setSelectedItem(EditProfileItem SelectedItem);

    public static ProfileBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.item_user_profile_account_privacy, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
