/*
 * Abstract base for the message date row binding: it holds the view model, leaves setViewModel to
 * a subclass, and inflate builds the row from its layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import history.MessageDateHeader;

public abstract class PriceChartItemBinding extends ViewDataBinding {

  public MessageDateHeader viewModel;

  /**
   * Takes root before bindingComponent but passes them to the superclass in its order.
   */
  public PriceChartItemBinding(View root, Object bindingComponent) {
    super(bindingComponent, root, 1);
  }

  public abstract void setViewModel(MessageDateHeader viewModel);

  public static final int bindingIndex = 0;

    public static PriceChartItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.item_message_date, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
