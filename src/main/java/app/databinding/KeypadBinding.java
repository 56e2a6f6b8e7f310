/*
 * Abstract binding for a layout of thirteen numbered buttons, a display text, a ticker view and an
 * included binding held as viewModelHolder. The generated subclass passes all of these to the
 * constructor. inflate builds it from the layout resource fragment_send_sats_amount with the
 * default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.robinhood.ticker.TickerView;

public abstract class KeypadBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TextView displayText;
    public final MaterialButton keyButton0;
    public final MaterialButton keyButton1;
    public final MaterialButton keyButton10;
    public final MaterialButton keyButton11;
    public final MaterialButton keyButton12;
    public final MaterialButton keyButton2;
    public final MaterialButton keyButton3;
    public final MaterialButton keyButton4;
    public final MaterialButton keyButton5;
    public final MaterialButton keyButton6;
    public final MaterialButton keyButton7;
    public final MaterialButton keyButton8;
    public final MaterialButton keyButton9;
    public final TickerView tickerView;
    /**
     * Binding object of an included layout rather than a view.
     */
    public final ListItemBinding viewModelHolder;

    static {
        DEFAULT_VALUE = 0;
    }
    
    /**
     * Argument order differs from the field order: tickerView comes between keyButton11 and
     * keyButton12, and displayText after keyButton12, so callers must match arguments by position
     * rather than by name.
     */
    public KeypadBinding(final Object o, final View view, final MaterialButton keyButton0, final MaterialButton keyButton1, final MaterialButton keyButton2, final MaterialButton keyButton3, final MaterialButton keyButton4, final MaterialButton keyButton5, final MaterialButton keyButton6, final MaterialButton keyButton7, final MaterialButton keyButton8, final MaterialButton keyButton9, final MaterialButton keyButton10, final MaterialButton keyButton11, final TickerView tickerView, final MaterialButton keyButton12, final TextView displayText, final ListItemBinding viewModelHolder) {
        // Reserves one local slot for an observed object, so change callbacks for whatever the
        // subclass registers there arrive with localFieldId 0.
        super(o, view, 1);
        this.keyButton0 = keyButton0;
        this.keyButton1 = keyButton1;
        this.keyButton2 = keyButton2;
        this.keyButton3 = keyButton3;
        this.keyButton4 = keyButton4;
        this.keyButton5 = keyButton5;
        this.keyButton6 = keyButton6;
        this.keyButton7 = keyButton7;
        this.keyButton8 = keyButton8;
        this.keyButton9 = keyButton9;
        this.keyButton10 = keyButton10;
        this.keyButton11 = keyButton11;
        this.tickerView = tickerView;
        this.keyButton12 = keyButton12;
        this.displayText = displayText;
        this.viewModelHolder = viewModelHolder;
    }

    public static KeypadBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.fragment_send_sats_amount, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
