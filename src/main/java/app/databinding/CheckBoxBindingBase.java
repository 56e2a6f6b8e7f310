/*
 * Abstract binding exposing a title, an icon, an AppCompatCheckBox and a subtitle for one row
 * layout, observing no fields. inflate builds it from R.layout.referrals_list_item with the
 * default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxBindingBase extends ViewDataBinding {

  public final TextView titleText;

  public final ImageView iconImage;

  public final AppCompatCheckBox checkBox;

  public final TextView subtitleText;

  public CheckBoxBindingBase(Object listener, View view, TextView titleText,
      ImageView iconImage, AppCompatCheckBox checkBox, TextView subtitleText) {
    super(listener, view, 0);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.checkBox = checkBox;
    this.subtitleText = subtitleText;
  }

  public static final int localFieldCount = 0;

  /**
   * The data binding library picks the concrete subclass registered for this layout and returns it
   * typed as this base.
   */
  public static CheckBoxBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.referrals_list_item, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
