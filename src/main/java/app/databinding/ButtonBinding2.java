/*
 * Abstract binding that exposes one MaterialButton from its layout, set once by the constructor,
 * and passes zero observable fields to the base class.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonBinding2 extends ViewDataBinding {
  public final MaterialButton button;

  public static final int NO_FLAGS = 0x0;

  public ButtonBinding2(Object _bindingComponent, View _root,
      MaterialButton button) {
    super(_bindingComponent, _root, 0);
    this.button = button;
  }
}
