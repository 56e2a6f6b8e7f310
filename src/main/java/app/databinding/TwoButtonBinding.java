/*
 * Abstract holder for a left and a right MaterialButton that a subclass finds and passes in. It
 * has no variables, no observed fields and no inflate helper.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class TwoButtonBinding extends ViewDataBinding {

    public final MaterialButton leftButton;

    public final MaterialButton rightButton;

    public TwoButtonBinding(Object _bindingComponent, View _root, MaterialButton leftButton,
            MaterialButton rightButton) {
        super(_bindingComponent, _root, 0);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }

    public static final int LAYOUT_ID = 0;
}
