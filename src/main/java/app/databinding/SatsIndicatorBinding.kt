/*
 * Binds an order history entry's view model to a card that shows a sats amount with a canceled
 * state, a date and a styled title. setViewModel registers the view model as observable local
 * field 0, and onFieldChange turns each of its property-change ids into a dirty bit.
 * executeBindings snapshots those bits and reads and writes only the properties whose masks match.
 * Bit 0x20 from invalidateAll and bit 0x1 from a new view model or a whole-object change match
 * every mask.
 */
package app.databinding

import androidx.databinding.adapters.TextViewBindingAdapter

import android.text.Spannable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.android.smiles.view.SatsWithIndicatorBackgroundTextView
import com.google.android.material.card.MaterialCardView
import com.smilesbitcoin.smiles.R
import app.orderhistory.OrderHistoryItemViewModel

public class SatsIndicatorBinding private constructor(
  bindingComponent: DataBindingComponent?,
  root: View,
  bindings: Array<Any?>
) : OrderHistoryItemBinding(bindingComponent, root,
    bindings[3] as SatsWithIndicatorBackgroundTextView,
    bindings[0] as MaterialCardView,
    bindings[2] as TextView,
    bindings[1] as TextView
) {
  /**
   * Stays -1 until init's invalidateAll sets it to 0x20.
   */
  public var mDirtyFlags: Long = -1
  init {
    // views without a binding are only type-checked
    bindings[4] as ImageView?
    this.indicator.setTag(null)
    this.cardView.setTag(null)
    this.date.setTag(null)
    this.title.setTag(null)
    root.setTag(com.smilesbitcoin.smiles.R.id.dataBinding, this)
    invalidateAll()
  }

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
    // Field id 0 sets 0x1 for the whole object. Id 145 sets 0x2 for the title, 32 sets 0x4 for the
    // date, 4 sets 0x8 for the amount, and 17 sets 0x10 for the canceled state. Other ids return
    // false.
    when (localFieldId) {
      0 -> {
        // fails early on an observable of the wrong type
        `object` as OrderHistoryItemViewModel?
        when (fieldId) {
          0 -> {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
          }
          145 -> {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
          }
          32 -> {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
          }
          4 -> {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
          }
          17 -> {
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
    var indicatorItemSaleId: Int = 0
    var indicatorItemReversed: Boolean = false
    var indicatorItemDateText: String? = null
    var indicatorItemTitleText: Spannable? = null
    // This is the view model stored by setViewModel.
    var indicatorItem: OrderHistoryItemViewModel? = mIndicatorItem
    if ((dirtyFlags and 0x3fL) != 0L) {
        if ((dirtyFlags and 0x31L) != 0L && indicatorItem != null) {
            // read indicatorItem.reversed
            indicatorItemReversed = indicatorItem.reversed
        }
        if ((dirtyFlags and 0x25L) != 0L && indicatorItem != null) {
            // read indicatorItem.dateText
            indicatorItemDateText = indicatorItem.dateText
        }
        if ((dirtyFlags and 0x23L) != 0L && indicatorItem != null) {
            // read indicatorItem.titleText
            indicatorItemTitleText = indicatorItem.titleText
        }
        // Reads the sats property into indicatorItemSaleId. A null view model or null sats gives
        // 0; for example, sats of null shows a value of 0.
        if ((dirtyFlags and 0x29L) != 0L) {
            // read indicatorItem.saleId
            var indicatorItemSaleIdBoxed: Int? = null
            if (indicatorItem != null) {
                indicatorItemSaleIdBoxed = indicatorItem.sats
            }
            indicatorItemSaleId = indicatorItemSaleIdBoxed ?: 0
        }
    }
    if ((dirtyFlags and 0x29L) != 0L) {
        this.indicator.setValue(indicatorItemSaleId)
    }
    if ((dirtyFlags and 0x31L) != 0L) {
        // The canceled state comes from the reversed flag and is rewritten only under mask 0x31.
        this.indicator.setCanceled(indicatorItemReversed)
    }
    if ((dirtyFlags and 0x25L) != 0L) {
        TextViewBindingAdapter.setText(this.date, indicatorItemDateText)
    }
    if ((dirtyFlags and 0x23L) != 0L) {
        TextViewBindingAdapter.setText(this.title, indicatorItemTitleText)
    }
  }
  public override fun setViewModel(IndicatorItem: OrderHistoryItemViewModel?): Unit {
    // Stops observing the previous view model and observes this one as local field 0, so its
    // changes reach onFieldChange.
    updateRegistration(0, IndicatorItem)
    this.mIndicatorItem = IndicatorItem
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
    }
    notifyPropertyChanged(155)
    super.requestRebind()
  }

  /**
   * Only id 155 is accepted; any other id returns false.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    if (variableId != 155) return false
    setViewModel(variable as OrderHistoryItemViewModel?)
    return true
  }

  /**
   * Maps R.id.image to slot 4 so mapBindings finds that untagged ImageView.
   */
  public companion object {
    @JvmField
    public val sViewsWithIds: SparseIntArray = SparseIntArray()

    init {
      sViewsWithIds.put(R.id.image, 4)
    }
  }
}
