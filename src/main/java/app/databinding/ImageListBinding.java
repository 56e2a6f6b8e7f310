/*
 * Base for a binding that shows an image and a RecyclerView and observes one field; the abstract
 * setItem is where the concrete binding stores and observes a MappedListAdapter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.notifications.MappedListAdapter;

public abstract class ImageListBinding extends ViewDataBinding
{
    public static final int DEFAULT_VALUE = 0;
    public MappedListAdapter item;
    public final ImageView imageView;
    public final RecyclerView listView;
    
    public ImageListBinding(final Object component, final View view, final ImageView imageView, final RecyclerView listView) {
        super(component, view, 1);
        this.imageView = imageView;
        this.listView = listView;
    }
    
    public abstract void setItem(final MappedListAdapter item);

    /**
     * Inflates the item_notifications_pager layout with the default binding component and returns
     * its binding as this type.
     */
    public static ImageListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.item_notifications_pager, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
