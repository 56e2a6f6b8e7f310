/*
 * Abstract binding exposing one title TextView and a HeaderItem model field, with one observed
 * field slot. Subclasses implement setModel, and inflate builds it from
 * R.layout.item_notifications_title with the default component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.HeaderItem;

public abstract class TextModelBindingBase extends ViewDataBinding {

  public HeaderItem model;

  public final TextView titleText;

  public TextModelBindingBase(Object listener, View view, TextView titleText) {
    // The 1 reserves the observed slot that TextModelBinding uses to watch the model.
    super(listener, view, 1);
    this.titleText = titleText;
  }

  public static final int localFieldCount = 0;

  public abstract void setModel(HeaderItem model);

    public static TextModelBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.item_notifications_title, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
