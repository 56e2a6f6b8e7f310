/*
 * Abstract binding that holds a FrameLayout container and two ToggleButton views; the static
 * inflate builds the fragment_offers layout and returns it as this type.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ToggleButton;

import androidx.databinding.ViewDataBinding;

public abstract class ToggleButtonsBinding extends ViewDataBinding {

    public static final int bindingIndex;

    public final FrameLayout container;

    public final ToggleButton firstToggle;

    public final ToggleButton secondToggle;

    static {
        bindingIndex = 0;
    }

    public ToggleButtonsBinding(Object bindingComponent, View view, FrameLayout container, ToggleButton firstToggle, ToggleButton secondToggle) {
        super(bindingComponent, view, 0);
        this.container = container;
        this.firstToggle = firstToggle;
        this.secondToggle = secondToggle;
    }

    public static ToggleButtonsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // inflateInternal asks the library's mapper for the binding that belongs to this layout,
        // using the default binding component; attachToRoot decides whether the new view is added
        // to root.
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.fragment_offers, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
