/*
 * Binds one balance history entry to an amount view, a date, a title and an indicator icon that is
 * chosen from the entry's type. The entry is supplied through setItem, or through setVariable with
 * id 155, which sets bit 0x1 and requests a rebind. invalidateAll sets 0x2, and executeBindings
 * reads all four entry values when either bit is set. The entry is never registered as an
 * observable, so only a new setItem call refreshes the views.
 */
package app.databinding

import androidx.databinding.adapters.TextViewBindingAdapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.android.smiles.fragment.balance.history.BalanceHistoryItem
import com.android.smiles.view.SatsWithIndicatorBackgroundTextView
import com.google.android.material.card.MaterialCardView
import com.smilesbitcoin.smiles.R

public class BalanceHistoryItemBinding2 private constructor(
  bindingComponent: DataBindingComponent?,
  root: View,
  bindings: Array<Any?>
) : BalanceHistoryItemBinding(bindingComponent, root,
    bindings[4] as SatsWithIndicatorBackgroundTextView,
    bindings[0] as MaterialCardView,
    bindings[2] as TextView,
    bindings[1] as ImageView,
    bindings[3] as TextView
) {
  /**
   * Bit 0x1 marks a new item and 0x2 a full invalidate. Mask 0x3 covers both.
   */
  public var mDirtyFlags: Long = -1
  init {
    this.amount.setTag(null)
    this.card.setTag(null)
    this.date.setTag(null)
    this.indicator.setTag(null)
    this.title.setTag(null)
    root.setTag(R.id.dataBinding, this)
    invalidateAll()
  }

  public constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent,
      root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null))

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
      mDirtyFlags = 2
    }
    requestRebind()
  }

  /**
   * No observable is registered by this binding, so there is no field change to react to.
   */
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }

  override fun executeBindings(): Unit {
    var dirtyFlags: Long = 0
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    var amount: Int = 0
    var aType: BalanceHistoryItem.Type? = null
    var aDate: String? = null
    var aName: String? = null
    var item: BalanceHistoryItem<*>? = this.item
    if ((dirtyFlags and 0x3L) != 0L) {
            // With a null item the defaults stay in place: amount 0, and a null date and name.
            if (item != null) {
                // read item.amount
                amount = item.amount
                // read item.type
                aType = item.type
                // read item.date
                aDate = item.dateString
                // read item.name
                aName = item.name
            }
    }
    if ((dirtyFlags and 0x3L) != 0L) {
        this.amount.setValue(amount)
        TextViewBindingAdapter.setText(this.date, aDate)
        // Maps the type's ordinal to a drawable. Ordinal 3 shows ic_sent, while ordinal 5 and any
        // ordinal above 8 fall to ic_star_round.
        val icon: Int = when (aType!!.ordinal) {
            0 -> R.drawable.ic_running
            1 -> R.drawable.ic_games
            2 -> R.drawable.ic_watch
            3 -> R.drawable.ic_sent
            4 -> R.drawable.ic_offers_history_item
            6 -> R.drawable.ic_friends_sats_history
            7 -> R.drawable.ic_valtatro_history
            8 -> R.drawable.ic_competition_history
            else -> R.drawable.ic_star_round
        }
        this.indicator.setImageResource(icon)
        TextViewBindingAdapter.setText(this.title, aName)
    }
  }
  public override fun setItem(Item: BalanceHistoryItem<*>?): Unit {
    this.item = Item
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
    }
    // Tells observers of this binding that variable 155 changed, then schedules executeBindings.
    notifyPropertyChanged(155)
    super.requestRebind()
  }

  override fun setVariable(variableId: Int, value: Any?): Boolean {
    if (variableId != 155) return false
    setItem(value as BalanceHistoryItem<*>?)
    return true
  }
}
