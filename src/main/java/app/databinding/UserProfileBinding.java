/*
 * Abstract binding for the sent-sats history screen: a header image, a profile image, a name, a
 * primary action button, and a recycler view inside a swipe refresh layout, with a list header and
 * a separator. It observes no fields and declares no variables, so subclasses only hold these
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.smiles.view.UserProfileImageView;
import com.google.android.material.button.MaterialButton;

public abstract class UserProfileBinding extends ViewDataBinding {
    public static final int ROOT_INDEX = 0;
    public final ImageView header;
    public final UserProfileImageView image;
    public final RecyclerView itemList;
    public final View listHeader;
    public final TextView name;
    public final MaterialButton primaryActionButton;
    public final SwipeRefreshLayout refreshLayout;
    public final View seperator;
    public final TextView simpleText2;

    /**
     * Argument order differs from field order: the action button is fourth, the two plain views
     * are sixth and seventh, and the name text comes last, after simpleText2.
     */
    public UserProfileBinding(Object obj, View view, ImageView imageView, UserProfileImageView userProfileImageView, RecyclerView recyclerView, MaterialButton materialButton, SwipeRefreshLayout swipeRefreshLayout, View view_2, View view_3, TextView textView, TextView textView_2) {
        super(obj, view, 0);
        this.header = imageView;
        this.image = userProfileImageView;
        this.itemList = recyclerView;
        this.primaryActionButton = materialButton;
        this.refreshLayout = swipeRefreshLayout;
        this.listHeader = view_2;
        this.seperator = view_3;
        this.simpleText2 = textView;
        this.name = textView_2;
    }

    public static UserProfileBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_sent_sats_history through the default binding component; attachToRoot
        // decides whether the result is added to root.
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.fragment_sent_sats_history, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
