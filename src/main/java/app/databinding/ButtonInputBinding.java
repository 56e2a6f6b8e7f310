/*
 * Abstract holder for fragment_sign_up_enter_confirmation that keeps a text field and a button. A
 * subclass locates both views, and inflate builds it with the default component.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonInputBinding extends ViewDataBinding {

    public final EditText text;

    public final MaterialButton button;

    /**
     * The button comes before the text field here, the reverse of the field order, so subclasses
     * must pass them that way round.
     */
    public ButtonInputBinding(Object _bindingComponent, View _root, MaterialButton button, EditText text) {
        super(_bindingComponent, _root, 0);
        this.text = text;
        this.button = button;
    }

    public static final int LAYOUT_ID = 0;

    public static ButtonInputBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.fragment_sign_up_enter_confirmation, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
