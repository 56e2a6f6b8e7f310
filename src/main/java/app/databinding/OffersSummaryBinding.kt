/*
 * Binds four step counts to a growth summary. Two plain Int counts are formatted into title and
 * valueText, and two nullable counts are passed to the two GrowthIndicatorTextViews. Each setter
 * stores its value, sets its own dirty bit, notifies its variable id and requests a rebind.
 * setVariable routes ids 79, 80, 159 and 160 to those setters. executeBindings then updates only
 * the views whose bit is set, and bit 0x10 from invalidateAll updates all four. None of the values
 * is observable, so onFieldChange has nothing to act on.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.ui.binding2.ViewBindings
import com.android.smiles.view.GrowthIndicatorTextView
import com.smilesbitcoin.smiles.R

/**
 * Slot 0 is the root, 1 valueText, 2 indicatorText, 3 title, 4 changeIndicator and 6
 * the divider. Slots 5, 7 and 8 have no binding.
 */
public class OffersSummaryBinding private constructor(
  bindingComponent: DataBindingComponent?,
  root: View,
  bindings: Array<Any?>
) : GrowthBinding(bindingComponent, root,
    bindings[6] as View,
    bindings[3] as TextView,
    bindings[1] as TextView,
    bindings[4] as GrowthIndicatorTextView,
    bindings[2] as GrowthIndicatorTextView
) {
  /**
   * Bits: 0x1 currentCount, 0x2 currentCountPrimitive, 0x4 previousCount, 0x8
   * previousCountPrimitive, and 0x10 for invalidate.
   */
  public var mDirtyFlags: Long = -1
  init {
    // views without a binding are only type-checked
    bindings[8] as Guideline?
    bindings[7] as TextView?
    bindings[5] as TextView?
    (bindings[0] as ConstraintLayout).setTag(null)
    this.title.setTag(null)
    this.valueText.setTag(null)
    this.changeIndicator.setTag(null)
    this.indicatorText.setTag(null)
    root.setTag(R.id.dataBinding, this)
    invalidateAll()
  }

  /**
   * The array has nine slots, and sViewsWithIds places the untagged views at slots 5 to 8.
   */
  public constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent,
      root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds))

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
      mDirtyFlags = 16
    }
    requestRebind()
  }

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }

  override fun executeBindings(): Unit {
    var dirtyFlags: Long = 0
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    // All four values are read before the checks, but only those with a matching bit reach a view.
    val currentCount: Int? = this.currentCount
    val stepsCurrentCountPrimitive: Int = this.currentCountPrimitive
    val previousCount: Int? = this.previousCount
    val stepsPreviousCountPrimitive: Int = this.previousCountPrimitive
    var stepsCurrentCount: Int = 0
    var stepsPreviousCount: Int = 0
    // A null count leaves 0. For example, setCurrentCount(null) sets 0x1, and changeIndicator then
    // receives the value 0.
    if ((dirtyFlags and 0x11L) != 0L && currentCount != null) {
        stepsCurrentCount = currentCount
    }
    if ((dirtyFlags and 0x14L) != 0L && previousCount != null) {
        stepsPreviousCount = previousCount
    }
    if ((dirtyFlags and 0x18L) != 0L) {
        // title shows the previous primitive count and valueText the current one.
        ViewBindings.setStepsText(this.title, stepsPreviousCountPrimitive)
    }
    if ((dirtyFlags and 0x12L) != 0L) {
        ViewBindings.setStepsText(this.valueText, stepsCurrentCountPrimitive)
    }
    if ((dirtyFlags and 0x11L) != 0L) {
        this.changeIndicator.value = stepsCurrentCount
    }
    if ((dirtyFlags and 0x14L) != 0L) {
        this.indicatorText.value = stepsPreviousCount
    }
  }
  public override fun setCurrentCount(CurrentCount: Int?): Unit {
    this.currentCount = CurrentCount
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
    }
    notifyPropertyChanged(79)
    super.requestRebind()
  }
  public override fun setPreviousCountPrimitive(PreviousCountPrimitive: Int): Unit {
    this.previousCountPrimitive = PreviousCountPrimitive
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x8L
    }
    notifyPropertyChanged(80)
    super.requestRebind()
  }
  public override fun setPreviousCount(PreviousCount: Int?): Unit {
    this.previousCount = PreviousCount
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x4L
    }
    notifyPropertyChanged(159)
    super.requestRebind()
  }
  public override fun setCurrentCountPrimitive(CurrentCountPrimitive: Int): Unit {
    this.currentCountPrimitive = CurrentCountPrimitive
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x2L
    }
    notifyPropertyChanged(160)
    super.requestRebind()
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    when (variableId) {
      79 -> setCurrentCount(variable as Int?)
      // Ids 80 and 160 need a non-null Int, so a null value fails the cast here.
      80 -> setPreviousCountPrimitive(variable as Int)
      159 -> setPreviousCount(variable as Int?)
      160 -> setCurrentCountPrimitive(variable as Int)
      else -> return false
    }
    return true
  }

  /**
   * Maps the ids of untagged views to slots 5 to 8 so mapBindings can fill them.
   */
  public companion object {
    @JvmField
    public val sViewsWithIds: SparseIntArray = SparseIntArray()

    init {
      sViewsWithIds.put(R.id.this_week_title, 5)
      sViewsWithIds.put(R.id.divider, 6)
      sViewsWithIds.put(R.id.offers_title, 7)
      sViewsWithIds.put(R.id.guideline2, 8)
    }
  }
}
