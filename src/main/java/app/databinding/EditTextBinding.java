/*
 * Abstract binding holding a button and a text input. inflate builds it from a fixed layout
 * through inflateInternal with the default component.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class EditTextBinding extends ViewDataBinding {

    public final MaterialButton button;
    public final EditText input;

    public static final int defaultValue = 0;

    public EditTextBinding(final Object bindingComponent, final View root, final MaterialButton button, final EditText input) {
        // 0 observable field slots.
        super(bindingComponent, root, 0);

        this.button = button;
        this.input = input;
    }

    public static EditTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.fragment_login, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
