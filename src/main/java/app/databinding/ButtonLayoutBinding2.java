/*
 * Holds typed references to two image views and a button from one layout on top of the data
 * binding base class. The constructor receives them already looked up by a concrete binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonLayoutBinding2 extends ViewDataBinding {

  public static final int NO_FLAGS = 0;

  public final ImageView leftImage;

  public final ImageView rightImage;

  public final Button actionButton;
  public ButtonLayoutBinding2(final Object bindingComponent,
                              final View root,
                              final ImageView leftImage,
                              final ImageView rightImage,
                              final Button actionButton) {
    // The third argument is the number of observable fields ViewDataBinding tracks for this
    // binding. Zero means nothing is registered for change callbacks.
    super(bindingComponent, root, 0);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.actionButton = actionButton;
  }
}
