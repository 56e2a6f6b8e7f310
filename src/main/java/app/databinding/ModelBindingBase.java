/*
 * Abstract binding exposing an icon, a title and a subtitle along with a CoinItem model field.
 * Subclasses implement setModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.items.adapter.CoinItem;

public abstract class ModelBindingBase extends ViewDataBinding {

  public final ImageView icon;

  public final TextView title;

  public final TextView subtitle;

  public ModelBindingBase(Object listener, View view, ImageView icon, TextView title,
      TextView subtitle) {
    // The 1 reserves one observed field slot for a subclass to register.
    super(listener, view, 1);
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
  }

  public abstract void setModel(
          CoinItem Model);

  public CoinItem model;

  public static final int localFieldCount = 0;
}
