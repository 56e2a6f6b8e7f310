/*
 * Abstract binding for a profile friends list item with an image, a buttons container and details
 * text, bound to an ActionItem through a setter that a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.ActionItem;

public abstract class SimpleActionBinding extends ViewDataBinding {
    public static final int ROOT_INDEX = 0;
    public ActionItem actionItem;
    public final ImageView addressImage;
    public final LinearLayout buttonsContainer;
    public final TextView detailsText;

    /**
     * Here the binding component comes last in the parameter list, yet it is still passed first to
     * ViewDataBinding; one observed local field is reserved.
     */
    public SimpleActionBinding(View view, ImageView imageView, LinearLayout linearLayout, TextView textView, Object obj) {
        super(obj, view, 1);
        this.addressImage = imageView;
        this.buttonsContainer = linearLayout;
        this.detailsText = textView;
    }

    public abstract void setActionItem(ActionItem actionItem);

    public static SimpleActionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates item_user_profile_friends through the default binding component.
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.item_user_profile_friends, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
