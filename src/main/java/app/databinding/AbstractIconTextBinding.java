/*
 * Base binding that holds one ImageView and one TextView taken from a layout's mapped views. It
 * declares no variables and observes no fields, so a subclass only wires views and manages its own
 * rebinds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractIconTextBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  public AbstractIconTextBinding(Object obj, View view, ImageView imageView, TextView textView) {
    super(obj, view, 0);
    this.icon = imageView;
    this.label = textView;
  }
}
