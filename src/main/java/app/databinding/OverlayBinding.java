/*
 * Abstract binding for an overlay with a title, details text and a gradient background view, with
 * two constructors for two view setups.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class OverlayBinding extends ViewDataBinding {
    public final TextView detailsText;
    public final View gradientBg;
    /**
     * Not final, because only the four-view constructor sets it; the three-text constructor leaves
     * it null.
     */
    public ImageView image;
    public final TextView titleText;

    public OverlayBinding(Object obj, View view, TextView textView, ImageView imageView, ImageView imageView2, TextView textView_2) {
        super(obj, view, 0);
        this.detailsText = textView;
        this.gradientBg = imageView;
        this.image = imageView2;
        this.titleText = textView_2;
    }

    /**
     * This constructor reserves one observed local field and uses a TextView as gradientBg.
     */
    public OverlayBinding(Object obj, View view, TextView textView, TextView textView_2, TextView textView_3) {
        super(obj, view, 1);
        this.detailsText = textView;
        this.titleText = textView_2;
        this.gradientBg = textView_3;
    }
}
