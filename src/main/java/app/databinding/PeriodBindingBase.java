/*
 * Abstract binding exposing an outer period container, a MaterialCardView selector, the
 * selected-period row and its text. It observes no fields. inflate builds it from
 * R.layout.chart_date_selector_popup with the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class PeriodBindingBase extends ViewDataBinding {

  public final LinearLayout periodContainer;

  public final MaterialCardView periodSelector;

  public final LinearLayout selectedPeriod;

  public final TextView selectedPeriodText;

  public PeriodBindingBase(Object listener, View view, LinearLayout periodContainer,
      MaterialCardView periodSelector, LinearLayout selectedPeriod, TextView selectedPeriodText) {
    super(listener, view, 0);
    this.periodContainer = periodContainer;
    this.periodSelector = periodSelector;
    this.selectedPeriod = selectedPeriod;
    this.selectedPeriodText = selectedPeriodText;
  }

  public static final int localFieldCount = 0;

  /**
   * Returns the subclass the data binding library maps to this layout, typed as this base. With a
   * null root, nothing is attached.
   */
  public static PeriodBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.chart_date_selector_popup, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
