/*
 * Holds one TextView in a final field and reserves one observable slot, but declares no variables
 * of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {
    // views
    public final TextView label;

    public SingleTextBinding(Object _bindingComponent,
            View _root, TextView label
             ) {
        super(_bindingComponent, _root, 1);
        // views
        this.label = label;
    }
}
