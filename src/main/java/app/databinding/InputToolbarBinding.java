/*
 * Abstract holder for fragment_activate_phone_code that keeps a button, an input field and the
 * binding of an included toolbar layout. inflate builds the concrete subclass with the default
 * component.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class InputToolbarBinding extends ViewDataBinding {

    public final MaterialButton button;

    public final EditText input;

    public final ListItemBinding toolbar;

    public InputToolbarBinding(Object _bindingComponent, View _root, MaterialButton button, EditText input,
            ListItemBinding toolbar) {
        // Reserves one local observable field slot, where the plain view holders pass zero.
        super(_bindingComponent, _root, 1);
        this.button = button;
        this.input = input;
        this.toolbar = toolbar;
    }

    public static final int LAYOUT_ID = 0;

    public static InputToolbarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.fragment_activate_phone_code, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
