/*
 * Base binding that registers no observed fields, passing a field count of zero to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBindingBase extends ViewDataBinding
{
    public EmptyBindingBase(final Object component, final View view) {
        super(component, view, 0);
    }
}
