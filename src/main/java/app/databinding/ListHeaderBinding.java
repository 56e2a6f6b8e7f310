/*
 * Abstract holder for fragment_referrals that keeps three text views, two buttons, an icon, a
 * RecyclerView and the binding of an included toolbar. A subclass finds these views and passes
 * them in constructor order, and inflate builds it with the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ListHeaderBinding extends ViewDataBinding {

    public final TextView title;

    public final TextView subtitle;

    public final TextView description;

    public final MaterialButton actionButton;

    public final ImageView icon;

    public final RecyclerView recyclerView;

    public final MaterialButton secondaryButton;

    public final ListItemBinding toolbar;

    /**
     * The two MaterialButtons are separated by the icon and the list in this parameter list.
     * Passing them the wrong way round still compiles but wires the wrong button.
     */
    public ListHeaderBinding(Object _bindingComponent, View _root, TextView title, TextView subtitle,
            TextView description, MaterialButton actionButton, ImageView icon, RecyclerView recyclerView,
            MaterialButton secondaryButton, ListItemBinding toolbar) {
        // Reserves one local observable field slot, unlike the view-only holders that pass zero.
        super(_bindingComponent, _root, 1);
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.actionButton = actionButton;
        this.icon = icon;
        this.recyclerView = recyclerView;
        this.secondaryButton = secondaryButton;
        this.toolbar = toolbar;
    }

    public static final int LAYOUT_ID = 0;

    public static ListHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.fragment_referrals, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
