/*
 * Abstract binding for dialog_gif_congrats that exposes an image and two texts as final fields,
 * with no variables and no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextsBinding extends ViewDataBinding {
  public final TextView congratsTitle;

  public final ImageView image;

  public final TextView satsText;

  public static final int NO_FLAGS = 0x0;

  /**
   * Parameters come as root, image, title, sats text, then component; the assignments follow the
   * names, not the parameter order.
   */
  public ImageTextsBinding(View _root, ImageView image, TextView congratsTitle,
      TextView satsText, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.congratsTitle = congratsTitle;
    this.image = image;
    this.satsText = satsText;
  }

  /**
   * Inflates dialog_gif_congrats with the default component.
   */
  public static ImageTextsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.dialog_gif_congrats, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
