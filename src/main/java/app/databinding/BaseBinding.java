/*
 * Base for bindings that observe no objects: it passes a count of zero observed fields to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding
{
    public static final int DEFAULT_VALUE = 0;

    public BaseBinding(final Object component, final View view) {
        super(component, view, 0);
    }
}
