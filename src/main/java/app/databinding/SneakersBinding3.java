/*
 * Abstract base with no views, variables or observed fields; subclasses supply all of the binding
 * work.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SneakersBinding3 extends ViewDataBinding {

    public SneakersBinding3(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public static final int LAYOUT_ID = 0;
}
