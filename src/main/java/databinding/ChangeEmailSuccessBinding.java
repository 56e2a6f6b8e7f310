/*
 * Abstract data-binding base for the email-change success layout. It keeps the inflated email
 * TextView and leaves setText to subclasses, which bind the string into the view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smilesbitcoin.smiles.R;

/**
 * Base of the fragment_change_email_success binding: the text view that shows the new email.
 */
public abstract class ChangeEmailSuccessBinding extends ViewDataBinding {
    public final TextView emailText;
    public String text;

    protected ChangeEmailSuccessBinding(Object bindingComponent, View root, TextView emailText) {
        // A local field count of 0 means this binding observes no observable fields.
        super(bindingComponent, root, 0);
        this.emailText = emailText;
    }

    public abstract void setText(String text);

    public static ChangeEmailSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates with the default binding component, attaching to root only when attachToRoot is
        // true.
        return inflateInternal(inflater, R.layout.fragment_change_email_success, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
