/*
 * Abstract binding for a leaderboard list item, exposing a header container, an image view, a list
 * item container and a separator view.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DualLayoutBinding extends ViewDataBinding {
    public static final int ROOT_INDEX = 0;
    public final ConstraintLayout headerContainer;
    public final View image;
    public final ConstraintLayout listItemContainer;
    public final View seperator;

    public DualLayoutBinding(Object obj, View view, ConstraintLayout constraintLayout, View view_2, ConstraintLayout constraintLayout_2, View view_3) {
        // The third argument reserves one observed local field in ViewDataBinding.
        super(obj, view, 1);
        this.headerContainer = constraintLayout;
        this.image = view_2;
        this.listItemContainer = constraintLayout_2;
        this.seperator = view_3;
    }

    /**
     * Inflates item_activity_awards_leaderboard_new through the default binding component and
     * returns the binding that inflateInternal creates for it.
     */
    public static DualLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.item_activity_awards_leaderboard_new, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
