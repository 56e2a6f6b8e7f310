/*
 * Abstract binding for a send form card: title, button, divider, card, subtitle, text input, hint
 * and icon, plus an included ListItemBinding for a nested row. It reserves one observable field
 * slot, and inflate uses a fixed layout with the default component.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class InputCardBinding extends ViewDataBinding {

    public final TextView title;
    public final MaterialButton button;
    public final View divider;
    public final MaterialCardView card;
    public final TextView subtitle;
    public final EditText input;
    public final TextView hint;
    public final ImageView icon;
    /**
     * Binding of the included layout; that row's icon, title and container are reached through it,
     * not through this class.
     */
    public final ListItemBinding includedItem;
    public static final int defaultValue = 0;

    public InputCardBinding(final Object bindingComponent, final View root, final TextView title, final MaterialButton button, final View divider, final MaterialCardView card, final TextView subtitle, final EditText input, final TextView hint, final ImageView icon, final ListItemBinding includedItem) {
        // 1 observable field slot is reserved.
        super(bindingComponent, root, 1);

        this.title = title;
        this.button = button;
        this.divider = divider;
        this.card = card;
        this.subtitle = subtitle;
        this.input = input;
        this.hint = hint;
        this.icon = icon;
        this.includedItem = includedItem;
    }

    public static InputCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.fragment_send_sats, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
