/*
 * Abstract binding base that exposes one ImageView and passes 0 as the local field count, so it
 * reserves no observable slots.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageViewBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final ImageView imageView;

    public ImageViewBinding(Object parent, View root, ImageView imageView) {
        super(parent, root, DEFAULT_ID);
        this.imageView = imageView;
    }
}
