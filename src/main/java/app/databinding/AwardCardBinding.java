/*
 * Holds the views of one award list item and the Award shown in them. inflate builds a concrete
 * binding from the awards_list_item layout, and a subclass fills the views when setAward is
 * called.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.android.smiles.model.response.Award;
import com.google.android.material.card.MaterialCardView;

public abstract class AwardCardBinding extends ViewDataBinding {

    public Award award;
    public final View rootView;
    public final ImageView imageView;
    public final MaterialCardView cardView;
    public final ImageView statusIcon;
    public final TextView labelText;

    public AwardCardBinding(Object _bindingComponent, View _root, View rootView,
                            ImageView imageView, MaterialCardView cardView, ImageView statusIcon, TextView labelText) {
        // Passing 0 local fields means the binding observes no fields, so the views change only
        // through setAward or a rebind.
        super(_bindingComponent, _root, 0);
        this.rootView = rootView;
        this.imageView = imageView;
        this.cardView = cardView;
        this.statusIcon = statusIcon;
        this.labelText = labelText;
    }

    public abstract void setAward(Award award);

    public static final int defaultValue = 0;

    public static AwardCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default binding component. When attachToRoot is false, root only
        // supplies layout parameters.
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.awards_list_item, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
