/*
 * Abstract holder for item_notification_request with title, avatar, subtitle, sats and username
 * views, plus one FriendshipViewModel variable applied through the abstract setItem. inflate
 * builds the subclass with the default component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.FriendshipViewModel;

import com.android.smiles.view.UserProfileImageView;

public abstract class UserProfileItemBinding extends ViewDataBinding {

    public final TextView title;

    public final UserProfileImageView avatar;

    public final TextView subtitle;

    public final TextView sats;

    public final TextView username;

    /**
     * Field for the FriendshipViewModel variable; setItem is abstract, so storing the value here
     * is left to the subclass.
     */
    public FriendshipViewModel item;

    public UserProfileItemBinding(Object _bindingComponent, View _root, TextView title,
            UserProfileImageView avatar, TextView subtitle, TextView sats, TextView username) {
        // Reserves one local observable field slot, unlike the view-only holders that pass zero.
        super(_bindingComponent, _root, 1);
        this.title = title;
        this.avatar = avatar;
        this.subtitle = subtitle;
        this.sats = sats;
        this.username = username;
    }

    public static final int LAYOUT_ID = 0;

    public abstract void setItem(FriendshipViewModel item);

    public static UserProfileItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.item_notification_request, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
