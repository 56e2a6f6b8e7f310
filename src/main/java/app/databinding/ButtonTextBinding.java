/*
 * Abstract binding that exposes a button and a label. inflate creates the concrete binding through
 * the library's inflateInternal with the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonTextBinding extends ViewDataBinding {

    public final MaterialButton button;
    public final TextView label;
    public static final int defaultValue = 0;

    public ButtonTextBinding(final Object bindingComponent, final View root, final MaterialButton button, final TextView label) {
        super(bindingComponent, root, 0);

        this.button = button;
        this.label = label;
    }

    public static ButtonTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The layout resource is fixed here, so callers choose only the parent and whether to
        // attach, and the result is typed as this class.
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.about_wallet_of_satoshi, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
