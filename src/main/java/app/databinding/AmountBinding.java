package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AmountBinding extends ViewDataBinding {

    public long mAmount;

    public AmountBinding(View _root, Object _bindingComponent) {
        super(0, _root, _bindingComponent);
    }

    public static final int LAYOUT_ID = 0;

    /**
     * AmountTextBinding2 stores the value in mAmount and schedules a rebind.
     */
    public abstract void setAmount(long amount);
}
