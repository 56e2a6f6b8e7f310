/*
 * Abstract binding for a layout with an image and a left and a right button, which the generated
 * subclass supplies through the constructor. inflate builds it from the layout resource
 * dialog_send_sats_method with the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ImageTwoButtonBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ImageView image;
    public final MaterialButton leftButton;
    public final MaterialButton rightButton;

    static {
        DEFAULT_VALUE = 0;
    }
    
    public ImageTwoButtonBinding(final Object o, final View view, final ImageView image, final MaterialButton leftButton, final MaterialButton rightButton) {
        // The 0 means no observed objects, so field changes never reach this binding.
        super(o, view, 0);
        this.image = image;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }

    public static ImageTwoButtonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.dialog_send_sats_method, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
