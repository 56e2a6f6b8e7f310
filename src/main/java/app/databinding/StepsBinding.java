package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the steps row binding: the count it shows, set through setCount.
 */
public abstract class StepsBinding extends ViewDataBinding {
    public int mCount;

    public StepsBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void setCount(int count);
}
