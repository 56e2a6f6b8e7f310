package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds no view references; the constructor takes the root before the component.
 */
public abstract class SimpleBinding extends ViewDataBinding {

    public static final int defaultValue = 0;

    public SimpleBinding(final View root, final Object bindingComponent) {
        super(bindingComponent, root, 0);
    }
}
