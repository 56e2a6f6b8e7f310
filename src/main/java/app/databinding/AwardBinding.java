/*
 * Abstract holder for a leaders_list_item row. It keeps the award, sats and title text views and
 * the user image, which a subclass finds in the inflated layout. inflate builds the concrete
 * binding with the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.android.smiles.view.UserImageView;

public abstract class AwardBinding extends ViewDataBinding {

    public final TextView award;

    public final TextView sats;

    public final TextView title;

    public final UserImageView userImage;

    /**
     * Subclasses must pass the four views in this parameter order; nothing here checks them for
     * null.
     */
    public AwardBinding(Object _bindingComponent, View _root, TextView award, TextView sats, TextView title,
            UserImageView userImage) {
        super(_bindingComponent, _root, 0);
        this.award = award;
        this.sats = sats;
        this.title = title;
        this.userImage = userImage;
    }

    public static final int LAYOUT_ID = 0;

    public static AwardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.leaders_list_item, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
