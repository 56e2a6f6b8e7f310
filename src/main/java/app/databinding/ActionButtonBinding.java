/*
 * Abstract binding that holds one MaterialButton from its layout; the concrete binding passes in
 * the mapped button, and the static inflate builds one from the dialog_valtatro_captcha layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActionButtonBinding extends ViewDataBinding {

    public static final int bindingIndex;

    public final MaterialButton actionButton;

    static {
        bindingIndex = 0;
    }

    public ActionButtonBinding(Object bindingComponent, View view, MaterialButton actionButton) {
        super(bindingComponent, view, 0);
        this.actionButton = actionButton;
    }

    public static ActionButtonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // inflateInternal asks the library's mapper for the binding that belongs to this layout;
        // attachToRoot decides whether the new view is added to root.
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.dialog_valtatro_captcha, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
