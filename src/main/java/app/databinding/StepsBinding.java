/*
 * Base of the data binding for the item_transaction_details_steps layout. It holds an int count,
 * which the subclass's setCount applies.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the steps row binding: the count it shows, set through setCount.
 */
public abstract class StepsBinding extends ViewDataBinding {
    public int mCount;

    public StepsBinding(Object bindingComponent, View root) {
        // Zero local fields, because a plain int count has nothing to observe.
        super(bindingComponent, root, 0);
    }

    public abstract void setCount(int count);

    public static StepsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.item_transaction_details_steps, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
