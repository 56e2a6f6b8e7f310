package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import history.MessageDateHeader;

/**
 * Base for bindings whose only variable is a MessageDateHeader, set through setViewModel.
 */
public abstract class PriceChartItemBinding extends ViewDataBinding {

  public MessageDateHeader viewModel;

  public PriceChartItemBinding(View root, Object bindingComponent) {
    super(bindingComponent, root, 1);
  }

  public abstract void setViewModel(MessageDateHeader viewModel);

  public static final int bindingIndex = 0;
}
