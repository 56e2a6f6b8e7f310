/*
 * Binds a Bitcoin price chart item to a LineChartView and a price label TextView. setViewModel
 * registers the view model as observable local field 0. Its property changes then reach
 * onFieldChange, which turns each field id into a dirty bit. executeBindings passes the price
 * data, the position listener and the day-selected listener to the chart, and the label to the
 * TextView, each only when its mask matches. Bit 0x20 from invalidateAll and bit 0x1 from a new
 * view model match every mask.
 */
package app.databinding

import androidx.databinding.adapters.TextViewBindingAdapter

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.android.smiles.fragment.activity.adapter.btc_price_chart.BitcoinPriceChartActivityScreenItemViewModel
import com.android.smiles.view.ChartDatePopup
import com.android.smiles.view.LineChartView
import com.smilesbitcoin.smiles.R
import java.util.Date
import java.util.LinkedHashMap

public class BitcoinPriceChartBinding private constructor(
  bindingComponent: DataBindingComponent?,
  root: View,
  bindings: Array<Any?>
) : PriceChartBinding(bindingComponent, root,
    bindings[2] as LineChartView,
    bindings[1] as TextView,
    bindings[4] as ChartDatePopup
) {
  /**
   * Stays -1 (all bits set) until init's invalidateAll sets it to 0x20.
   */
  public var mDirtyFlags: Long = -1
  /**
   * Slot 4, the ChartDatePopup, is handed to the superclass but no binding code writes to it here.
   */
  init {
    // views without a binding are only type-checked
    bindings[3] as TextView?
    this.chartView.setTag(null)
    this.dateText.setTag(null)
    (bindings[0] as LinearLayout).setTag(null)
    root.setTag(R.id.dataBinding, this)
    invalidateAll()
  }

  /**
   * sViewsWithIds lets mapBindings place the untagged title and dropdown views into slots 3 and 4
   * of the 5-slot array.
   */
  public constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent,
      root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds))

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  override fun invalidateAll(): Unit {
    synchronized(this) {
      mDirtyFlags = 32
    }
    requestRebind()
  }

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    // Field id 0 sets 0x1. Id 12 sets 0x2 for the price label, 31 sets 0x4 for the price data, 92
    // sets 0x8 for the position listener, and 34 sets 0x10 for the day-selected listener. Any
    // other id returns false and requests no rebind.
    when (localFieldId) {
      0 -> {
        // fails early on an observable of the wrong type
        `object` as BitcoinPriceChartActivityScreenItemViewModel?
        when (fieldId) {
          0 -> {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
          }
          12 -> {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
          }
          31 -> {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
          }
          92 -> {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
          }
          34 -> {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
          }
        }
      }
    }
    return false
  }

  override fun executeBindings(): Unit {
    var dirtyFlags: Long = 0
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    var viewModelPriceLabel: String? = null
    var viewModelDateChangeListener: ((Date?) -> Unit)? = null
    var viewModelOnPositionChanged: ((Int?) -> Unit)? = null
    var viewModelPricesByDate: LinkedHashMap<Date, Float>? = null
    var viewModel: BitcoinPriceChartActivityScreenItemViewModel? = viewModel
    // For example, a change with field id 31 sets 0x4. Only mask 0x25 contains that bit, so only
    // pricesByDate is read and only setData runs.
    if ((dirtyFlags and 0x3fL) != 0L) {
        if ((dirtyFlags and 0x23L) != 0L && viewModel != null) {
            // read viewModel.priceLabel
            viewModelPriceLabel = viewModel.priceLabel
        }
        if ((dirtyFlags and 0x31L) != 0L && viewModel != null) {
            // read viewModel.dateChangeListener
            viewModelDateChangeListener = viewModel.dateChangeListener
        }
        if ((dirtyFlags and 0x29L) != 0L && viewModel != null) {
            // read viewModel.onPositionChanged
            viewModelOnPositionChanged = viewModel.onPositionChanged
        }
        if ((dirtyFlags and 0x25L) != 0L && viewModel != null) {
            // read viewModel.pricesByDate
            viewModelPricesByDate = viewModel.pricesByDate
        }
    }
    if ((dirtyFlags and 0x25L) != 0L) {
        this.chartView.setData(viewModelPricesByDate!!)
    }
    if ((dirtyFlags and 0x29L) != 0L) {
        this.chartView.setOnPositionChangedListener(viewModelOnPositionChanged)
    }
    if ((dirtyFlags and 0x31L) != 0L) {
        this.chartView.daySelectedListener = viewModelDateChangeListener
    }
    if ((dirtyFlags and 0x23L) != 0L) {
        TextViewBindingAdapter.setText(this.dateText, viewModelPriceLabel)
    }
  }
  /**
   * Only variable id 155 is accepted; any other id returns false.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean {
    if (variableId != 155) return false
    setViewModel(variable as BitcoinPriceChartActivityScreenItemViewModel?)
    return true
  }

  public override fun setViewModel(ViewModel: BitcoinPriceChartActivityScreenItemViewModel?):
      Unit {
    // updateRegistration stops observing the previous view model and starts observing this one as
    // local field 0. That registration is what routes its property changes to onFieldChange.
    updateRegistration(0, ViewModel)
    this.viewModel = ViewModel
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
    }
    notifyPropertyChanged(155)
    super.requestRebind()
  }

  /**
   * A static map from layout view ids to binding slots, for views that carry no binding
   * expression.
   */
  public companion object {
    @JvmField
    public val sViewsWithIds: SparseIntArray = SparseIntArray()

    init {
      sViewsWithIds.put(R.id.bitcoin_title, 3)
      sViewsWithIds.put(R.id.chart_dropdown, 4)
    }
  }
}
