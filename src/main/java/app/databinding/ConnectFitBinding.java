/*
 * Abstract binding that holds a close image and a connect button text view, with no observed
 * fields; ConnectFitFrameBinding supplies both views from its mapped array.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ConnectFitBinding extends ViewDataBinding {
    public static final int ROOT_INDEX = 0;
    public final ImageView close;
    public final TextView connectFitBtn;

    public ConnectFitBinding(Object obj, View view, ImageView imageView, TextView textView) {
        super(obj, view, 0);
        this.close = imageView;
        this.connectFitBtn = textView;
    }
}
