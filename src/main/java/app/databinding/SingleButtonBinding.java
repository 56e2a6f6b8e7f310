/*
 * Holds a reference to one MaterialButton for a layout binding whose concrete subclass supplies
 * the button.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class SingleButtonBinding extends ViewDataBinding {

  public static final int NO_FLAGS = 0;

  public final MaterialButton button;
  public SingleButtonBinding(final Object bindingComponent,
                             final View root,
                             final MaterialButton button) {
    // No observable slots are reserved, because this binding declares no variables.
    super(bindingComponent, root, 0);
    this.button = button;
  }
}
