/*
 * Abstract data binding that exposes a layout's action button, input field, label and an included
 * ListItemBinding as final fields, for subclasses and callers to reach those views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class EditFieldBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final MaterialButton actionButton;
    public final EditText inputText;
    public final TextView labelText;
    public final ListItemBinding includedBinding;

    static {
        DEFAULT_VALUE = 0;
    }

    public EditFieldBinding(final View view, final EditText inputText, final TextView labelText, final ListItemBinding includedBinding, final MaterialButton actionButton, final Object o) {
        // Passes the binding component and root to ViewDataBinding with one local field slot for
        // an observed object; note the parameters arrive in a different order from the fields.
        super(o, view, 1);
        this.actionButton = actionButton;
        this.inputText = inputText;
        this.labelText = labelText;
        this.includedBinding = includedBinding;
    }
}
