/*
 * Binding for the fragment_send_sats_to_user layout, exposing a RecyclerView list, an avatar
 * ImageView, a UserProfileImageView, a follow button, two dividers and three TextViews, plus a
 * WelvoLinToUserViewModel variable. Subclasses implement setViewModel, and the superclass reserves
 * one observable field slot. inflate builds the binding with the default component, so callers
 * pass only an inflater, an optional parent and whether to attach.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.smiles.fragment.message.send.WelvoLinToUserViewModel;
import com.android.smiles.view.UserProfileImageView;
import com.google.android.material.button.MaterialButton;

public abstract class WelvoLinToUserBinding extends ViewDataBinding {

		  public final RecyclerView list;
		  public final ImageView avatarIcon;
		  public final TextView nameText;
		  public final UserProfileImageView profileImage;
		  public final MaterialButton followButton;
		  public final View dividerTop;
		  public final View dividerBottom;
		  public final TextView subtitleText;
		  public final TextView footerText;
	public WelvoLinToUserViewModel viewModel;

    /**
     * Nine views arrive by position; the three TextViews and the two divider Views share types, so
     * a subclass that swaps them still compiles but binds the wrong view.
     */
    public WelvoLinToUserBinding(Object bindingComponent, View root, 
	    RecyclerView list
	  , ImageView avatarIcon
	  , TextView nameText
	  , UserProfileImageView profileImage
	  , MaterialButton followButton
	  , View dividerTop
	  , View dividerBottom
	  , TextView subtitleText
	  , TextView footerText
	  ) {

		super(bindingComponent, root, 1);
	this.list = list;
	this.avatarIcon = avatarIcon;
	this.nameText = nameText;
	this.profileImage = profileImage;
	this.followButton = followButton;
	this.dividerTop = dividerTop;
	this.dividerBottom = dividerBottom;
	this.subtitleText = subtitleText;
	this.footerText = footerText;
    }

    public static final int resourceId = 0;

		public abstract void setViewModel(
				WelvoLinToUserViewModel
				viewModel);

    public static WelvoLinToUserBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.fragment_send_sats_to_user, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
