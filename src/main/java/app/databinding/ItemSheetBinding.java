/*
 * Declares an image, a title and a divider, plus one ReceivedSatsViewModel variable set through
 * setItem; the superclass reserves one observed-field slot.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.ReceivedSatsViewModel;

public abstract class ItemSheetBinding extends ViewDataBinding {

    public static final int INIT_FLAG;

    public ReceivedSatsViewModel item;

    public final ImageView image;

    public final TextView title;

    public final View divider;

    static {
        INIT_FLAG = 0;
    }

    public ItemSheetBinding(Object _bindingComponent, View _root,
        ImageView image, TextView title, View divider) {
        super(_bindingComponent, _root, 1);
        this.image = image;
        this.title = title;
        this.divider = divider;
    }

    public abstract void setItem(ReceivedSatsViewModel item);

    /**
     * Inflates item_received_sats_activity_update with the default component. The binding made for
     * that layout must be a subclass of this type, or the implicit cast on return throws
     * ClassCastException.
     */
    public static ItemSheetBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.item_received_sats_activity_update, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
