/*
 * Abstract binding that only holds one ImageView, passing 0 to the base class because it observes
 * no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {

    public final ImageView image;

    public ImageBinding(View _root
            , ImageView image
            , Object _bindingComponent
    ) {
        super(_bindingComponent, _root, 0);
        this.image = image;
    }

}
