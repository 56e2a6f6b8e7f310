/*
 * Base binding pairing an ImageView with a TextView, which subclasses pass to the constructor from
 * their mapped view array. It has no variables or observed fields, so there is nothing here to
 * rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractImageTextBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  public AbstractImageTextBinding(Object obj, View view, ImageView imageView,
      TextView textView) {
    super(obj, view, 0);
    this.icon = imageView;
    this.text = textView;
  }
}
