package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractBinding extends ViewDataBinding {

    public static final int bindingIndex;

    static {
        bindingIndex = 0;
    }

    public AbstractBinding(View view, Object bindingComponent) {
        // Holds no views of its own; only the root and component are forwarded.
        super(bindingComponent, view, 0);
    }
}
