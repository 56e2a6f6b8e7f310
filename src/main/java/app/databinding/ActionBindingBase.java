/*
 * Abstract binding for a layout with an action button, an icon image and a caption text view, none
 * of them observed. inflate builds it from R.layout.fragment_sats_sent using the default binding
 * component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActionBindingBase extends ViewDataBinding {

  public final MaterialButton actionButton;

  public final ImageView iconImage;

  public final TextView captionText;

  public ActionBindingBase(View view, ImageView iconImage, TextView captionText,
      MaterialButton actionButton, Object listener) {
    // The 0 is the number of observed fields and matches localFieldCount. The listener object is
    // passed on as the binding component.
    super(listener, view, 0);
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.captionText = captionText;
  }

  public static final int localFieldCount = 0;

  public static ActionBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.fragment_sats_sent, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
