/*
 * Base for a binding that holds a long value and observes no fields; the abstract setValue is
 * where a concrete binding stores and applies it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LongValueBinding extends ViewDataBinding
{
    public static final int DEFAULT_VALUE = 0;
    public long currentValue;
    
    public LongValueBinding(final Object component, final View view) {
        super(component, view, 0);
    }
    
    public abstract void setValue(final long value);

    /**
     * Inflates item_transaction_details_date with the default binding component.
     */
    public static LongValueBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.item_transaction_details_date, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
