/*
 * Abstract holder for fragment_change_email with a title and a subtitle text view and one String
 * variable that subclasses apply through setText. inflate builds it with the default component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding extends ViewDataBinding {

    public final TextView title;

    public final TextView subtitle;

    /**
     * Field for the String variable; setText is abstract, so storing the value here is left to the
     * subclass.
     */
    public String text;

    public TextItemBinding(Object _bindingComponent, View _root, TextView title, TextView subtitle) {
        super(_bindingComponent, _root, 0);
        this.title = title;
        this.subtitle = subtitle;
    }

    public static final int LAYOUT_ID = 0;

    public abstract void setText(String text);

    public static TextItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.fragment_change_email, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
