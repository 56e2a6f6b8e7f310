/*
 * Abstract holder for the dialog_valtatro_timer layout that keeps a divider, an icon and four text
 * views found by a subclass. inflate creates the concrete binding with the default component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DetailBinding extends ViewDataBinding {

    public final View divider;

    public final ImageView icon;

    public final TextView label;

    public final TextView caption;

    public final TextView secondaryText;

    public final TextView footer;

    /**
     * The zero passed to the base class reserves no local observable field slots, so nothing is
     * watched for changes.
     */
    public DetailBinding(Object _bindingComponent, View _root, View divider, ImageView icon, TextView label,
            TextView caption, TextView secondaryText, TextView footer) {
        super(_bindingComponent, _root, 0);
        this.divider = divider;
        this.icon = icon;
        this.label = label;
        this.caption = caption;
        this.secondaryText = secondaryText;
        this.footer = footer;
    }

    public static final int LAYOUT_ID = 0;

    public static DetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.dialog_valtatro_timer, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
