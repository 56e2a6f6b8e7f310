/*
 * Abstract binding for a friend entry in a profile list: an avatar, a name, an email and a
 * delimiter, with a ResponseUserInfo set through an abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.android.smiles.model.response.ResponseUserInfo;
import com.android.smiles.view.UserProfileImageView;

public abstract class UserInfoBinding extends ViewDataBinding {
    public static final int ROOT_INDEX = 0;
    public final UserProfileImageView avatar;
    public final View delimiter;
    public final TextView email;
    public final TextView name;
    public ResponseUserInfo userInfo;
    // the same views under the names UserInfoBinding2 binds them by
    public final UserProfileImageView avatarImage;
    public final TextView nameText;
    public final TextView fullNameText;

    /**
     * textView is stored as both name and nameText, and textView_2 as both email and fullNameText,
     * so a caller must pass the name view before the email view.
     */
    public UserInfoBinding(Object obj, View view, UserProfileImageView imageView, View view_2, TextView textView, TextView textView_2) {
        super(obj, view, 0);
        this.avatar = imageView;
        this.delimiter = view_2;
        this.name = textView;
        this.email = textView_2;
        this.avatarImage = imageView;
        this.nameText = textView;
        this.fullNameText = textView_2;
    }

    public abstract void setUserInfo(ResponseUserInfo responseUserInfo);

    public static UserInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates item_profile_friends_person through the default binding component.
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.item_profile_friends_person, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
