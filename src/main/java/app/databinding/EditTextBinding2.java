/*
 * Abstract binding that holds an icon, an input field, a submit button and a text value; the
 * concrete binding decides how setText applies the value, and the static inflate builds one from
 * the dialog_delete_confirmation layout with the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class EditTextBinding2 extends ViewDataBinding {

    public static final int bindingIndex;

    public final MaterialButton submitButton;

    /**
     * Holds the last value passed to setText, for the concrete binding to read.
     */
    public String text;

    public final ImageView iconView;

    public final EditText inputField;

    static {
        bindingIndex = 0;
    }

    public EditTextBinding2(Object bindingComponent, View view, ImageView iconView,
                            EditText inputField, MaterialButton submitButton) {
        super(bindingComponent, view, 0);
        this.iconView = iconView;
        this.inputField = inputField;
        this.submitButton = submitButton;
    }

    /**
     * Implemented by the concrete binding for this layout, which stores the value and applies it.
     */
    public abstract void setText(String text);

    public static EditTextBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.dialog_delete_confirmation, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
