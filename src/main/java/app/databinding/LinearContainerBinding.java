/*
 * Abstract binding that holds a single linear layout, selectedContainer, and observes no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearContainerBinding extends ViewDataBinding {
    public final LinearLayout selectedContainer;

    public LinearContainerBinding(Object obj, View view, LinearLayout linearLayout) {
        super(obj, view, 0);
        this.selectedContainer = linearLayout;
    }
}
