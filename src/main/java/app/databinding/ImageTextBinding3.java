/*
 * Base for a binding that shows an image and a title TextView and observes one field; the abstract
 * setItem is where the concrete binding stores and observes an ActivityUpdateViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.ActivityUpdateViewModel;

public abstract class ImageTextBinding3 extends ViewDataBinding
{
    public static final int DEFAULT_VALUE = 0;
    public ActivityUpdateViewModel item;
    public final ImageView imageView;
    public final TextView titleView;
    
    public ImageTextBinding3(final Object component, final View view, final ImageView imageView, final TextView titleView) {
        super(component, view, 1);
        this.imageView = imageView;
        this.titleView = titleView;
    }
    
    public abstract void setItem(final ActivityUpdateViewModel item);

    /**
     * Inflates the item_activity_update layout with the default binding component and returns its
     * binding as this type.
     */
    public static ImageTextBinding3 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.item_activity_update, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
