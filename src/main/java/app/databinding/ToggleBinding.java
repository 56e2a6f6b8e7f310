/*
 * Abstract binding for item_sent_sats_history_incoming that keeps one anchor view and two
 * variables, a long timestamp and a boolean enabled flag, whose setters subclasses implement.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToggleBinding extends ViewDataBinding {
  public final View anchorView;

  /**
   * Both variables hold the Java defaults, 0 and false, until they are assigned.
   */
  public long mTimestamp;

  public boolean mEnabled;

  public static final int NO_FLAGS = 0x0;

  public ToggleBinding(Object _bindingComponent, View _root,
      View anchorView) {
    super(_bindingComponent, _root, 0);
    this.anchorView = anchorView;
  }

  public abstract void setTimestamp(long timestamp);

  public abstract void setEnabled(boolean enabled);

    /**
     * Inflates item_sent_sats_history_incoming with the default component and returns it typed as
     * this class.
     */
    public static ToggleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.item_sent_sats_history_incoming, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
