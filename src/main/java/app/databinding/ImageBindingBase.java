/*
 * Base for bindings that observe no fields and expose one ImageView, which subclasses pass in from
 * their mapped views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBindingBase extends ViewDataBinding
{
    public static final int DEFAULT_VALUE = 0;
    public final ImageView imageView;
    
    public ImageBindingBase(final View view, final ImageView imageView, final Object component) {
        super(component, view, 0);
        this.imageView = imageView;
    }
}
