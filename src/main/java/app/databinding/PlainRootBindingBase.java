package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainRootBindingBase extends ViewDataBinding {

  /**
   * View first, listener second, as in SingleRootBindingBase.
   */
  public PlainRootBindingBase(View view, Object listener) {
    super(listener, view, 0);
  }

  public static final int localFieldCount = 0;
}
