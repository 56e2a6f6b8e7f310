/*
 * Binds a StepsSummaryItem to a streak label, a stats chart, a ticker, a title and two included
 * layouts, one of which, infoPanel, receives four step counts through its own setters. Ten
 * observed model properties each have a dirty bit from 0x8 to 0x1000, 0x4 marks a new model,
 * 0x2000 a full refresh, and 0x1 and 0x2 record changes reported for the two included bindings.
 * executeBindings snapshots the mask, rereads only the model fields whose masks match, pushes them
 * into the views and then runs the included bindings so their new values land in the same pass.
 * invalidateAll and hasPendingBindings reach into the included bindings too.
 */
package app.databinding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.activity.StepsSummaryItem
import app.ads2.formatRelativeDate
import app.ui.binding2.ViewBindings
import com.android.smiles.view.StreakTextView
import com.android.smiles.view.chart.StatsChart
import com.android.smiles.view.chart.StatsData
import com.robinhood.ticker.TickerView
import com.smilesbitcoin.smiles.R
import java.text.NumberFormat
import java.util.Date

/**
 * mapBindings fills twelve slots: 5 and 6 hold the included layouts declared in sIncludes, 7 and 9
 * are id-only views passed to the superclass, and 8, 10 and 11 are found by id but not passed on.
 */
public class StepsSummaryBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : StreakChartBinding(
    bindingComponent, root, bindings[3] as StreakTextView?, bindings[4] as StatsChart?,
    bindings[9] as View?, bindings[6] as ImageBinding?, bindings[2] as TickerView?,
    bindings[7] as View?, bindings[1] as TextView?,
    bindings[5] as GrowthBinding?) {
  @JvmField
  public var mDirtyFlags: Long = -1

  public constructor(bindingComponent: DataBindingComponent?, root: View) : this(
      bindingComponent, root,
      ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds))

  init {
    this.streakText.setTag(null)
    this.statsChart.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    // Marks the included binding as contained in this one, so its rebind requests are forwarded to
    // this binding.
    setContainedBinding(this.summaryPanel)
    this.tickerView.setTag(null)
    this.titleText.setTag(null)
    setContainedBinding(this.infoPanel)
    root.setTag(R.id.dataBinding, this)
    invalidateAll()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
          if (mDirtyFlags != 0L) {
              return true
          }
      }
    // Pending work in either included binding also counts, since executeBindings runs them as its
    // last step.
    if (infoPanel.hasPendingBindings()) {
        return true
    }
    if (summaryPanel.hasPendingBindings()) {
        return true
    }
    return false
  }

  public override fun invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2000L
    }
    // The included bindings are invalidated too, so a full refresh redraws every part of the
    // screen.
    infoPanel.invalidateAll()
    summaryPanel.invalidateAll()
    super.requestRebind()
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    if (155 == variableId) {
      setModel(variable as StepsSummaryItem?)
    }
    else {
      variableSet = false
    }
    return variableSet
  }

  public override fun setModel(model: StepsSummaryItem?) {
    // Registered at local field 2, matching the onFieldChange branch that forwards to
    // onChangeModel.
    updateRegistration(2, model)
    this.mModel = model
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x4L
    }
    notifyPropertyChanged(155)
    super.requestRebind()
  }

  /**
   * Local fields 0 and 1 are the two included bindings and 2 is the model; for an included binding
   * only a whole-object change (field id 0) is recorded, as bit 0x1 or 0x2.
   */
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean  {
    when (localFieldId) {
      0 -> {
        `object` as ImageBinding?
        if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags = mDirtyFlags or 1L
          }
          return true
        }
        return false
      }
      1 -> {
        `object` as GrowthBinding?
        return onChangeInfoPanel(fieldId)
      }
      2 -> {
        `object` as StepsSummaryItem?
        return onChangeModel(fieldId)
      }
    }
    return false
  }

  public fun onChangeInfoPanel(fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags = mDirtyFlags or 2L
      }
      return true
    }
    return false
  }

  /**
   * Example: property id 116 sets 0x10; only the ticker mask 0x2014 contains that bit, so the next
   * pass recounts the selected steps and leaves every other view untouched.
   */
  public fun onChangeModel(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x4L
        }
        return true
      }
      115 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x8L
        }
        return true
      }
      116 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x10L
        }
        return true
      }
      158 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x20L
        }
        return true
      }
      78 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x40L
        }
        return true
      }
      134 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x80L
        }
        return true
      }
      133 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x100L
        }
        return true
      }
      108 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x200L
        }
        return true
      }
      135 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x400L
        }
        return true
      }
      128 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x800L
        }
        return true
      }
      127 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x1000L
        }
        return true
      }
    }
    return false
  }

  public override fun executeBindings() {
    var modelAverageSteps: Int? = null
    var modelStreakDays: Int = 0
    var modelSelectedDate: Date? = null
    var modelDismissRewardsCard: Boolean = false
    var modelTotalSteps: Int = 0
    var modelChartData: StatsData? = null
    var modelChartListener: StatsChart.OnStatSelectedListener? = null
    var modelSelectedSteps: Int = 0
    var modelPeakSteps: Int? = null
    var modelGoalSteps: Int = 0
    val stringValue: String? = null
    var dirtyFlags: Long = 0
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    val modelValue = mModel
    // 0x3ffc covers bits 0x4 to 0x2000, so a change reported only by an included binding (0x1 or
    // 0x2) skips the model reads and reaches only executeBindingsOn at the end.
    if ((dirtyFlags and 0x3ffcL) != 0L) {
      if ((dirtyFlags and 0x200cL) != 0L) {
        // A null model leaves every value at its default: null date, zero counts, null chart data
        // and listener.
        if (modelValue != null) {
          // read model.selectedDate
          modelSelectedDate = modelValue.selectedDate
        }
      }
      if ((dirtyFlags and 0x2404L) != 0L) {
        if (modelValue != null) {
          // read model.totalSteps
          modelTotalSteps = modelValue.totalSteps
        }
      }
      if ((dirtyFlags and 0x2204L) != 0L) {
        if (modelValue != null) {
          // read model.dismissRewardsCard
          modelDismissRewardsCard = modelValue.dismissRewardsCard
        }
        // Inverted so setVisible receives true only while the rewards card is not dismissed; with
        // a null model the false default becomes true.
        if ((dirtyFlags and 0x2204L) != 0L) {
          // read (!model.dismissRewardsCard)
          modelDismissRewardsCard = !modelDismissRewardsCard
        }
      }
      if ((dirtyFlags and 0x3004L) != 0L) {
        if (modelValue != null) {
          // read model.chartListener
           modelChartListener = modelValue.chartListener
        }
      }
      if ((dirtyFlags and 0x2014L) != 0L) {
        if (modelValue != null) {
          // read model.selectedSteps
          modelSelectedSteps = modelValue.selectedSteps
        }
      }
      if ((dirtyFlags and 0x2024L) != 0L) {
        if (modelValue != null) {
          // read model.peakSteps
          modelPeakSteps = modelValue.peakSteps
        }
      }
      if ((dirtyFlags and 0x2084L) != 0L) {
        if (modelValue != null) {
          // read model.goalSteps
          modelGoalSteps = modelValue.goalSteps
        }
      }
      if ((dirtyFlags and 0x2044L) != 0L) {
        if (modelValue != null) {
          // read model.averageSteps
          modelAverageSteps = modelValue.averageSteps
        }
      }
      if ((dirtyFlags and 0x2804L) != 0L) {
        if (modelValue != null) {
          // read model.chartData
          modelChartData = modelValue.chartData
        }
      }
      if ((dirtyFlags and 0x2104L) != 0L) {
        if (modelValue != null) {
          // read model.streakDays
          modelStreakDays = modelValue.streakDays
        }
      }
    }
    if ((dirtyFlags and 0x2104L) != 0L) {
      this.streakText.setStreak(modelStreakDays)
    }
    if ((dirtyFlags and 0x2804L) != 0L) {
      // Null chart data skips the call, so the chart keeps whatever data it already shows.
      modelChartData?.let { ViewBindings.setStatsData(this.statsChart, it) }
    }
    if ((dirtyFlags and 0x3004L) != 0L) {
      this.statsChart.onStatSelectedListener = modelChartListener
    }
    if ((dirtyFlags and 0x2204L) != 0L) {
      ViewBindings.setVisible(this.summaryPanel.root, modelDismissRewardsCard)
    }
    if ((dirtyFlags and 0x2014L) != 0L) {
      // Example: 12345 selected steps are formatted as "12,345" under a US locale, while the raw
      // count picks the plural form.
      val tickerViewContextResourcesGetQuantityStringR_plurals_n_steps_stringModelSelectedSteps: String?
      val tickerViewContextResourcesGetQuantityStringR_plurals_n_steps_stringModelSelectedSteps0: Int = modelSelectedSteps
      val tickerViewContextResourcesGetQuantityStringR_plurals_n_steps_stringModelSelectedSteps1: String = NumberFormat.getIntegerInstance().format(modelSelectedSteps)
      tickerViewContextResourcesGetQuantityStringR_plurals_n_steps_stringModelSelectedSteps = tickerView.context.resources.getQuantityString(R.plurals.n_steps_string,
              tickerViewContextResourcesGetQuantityStringR_plurals_n_steps_stringModelSelectedSteps0, tickerViewContextResourcesGetQuantityStringR_plurals_n_steps_stringModelSelectedSteps1)
      this.tickerView.setText(tickerViewContextResourcesGetQuantityStringR_plurals_n_steps_stringModelSelectedSteps)
    }
    if ((dirtyFlags and 0x200cL) != 0L) {
      // Falls back to "today" when there is no date or it cannot be formatted
      var titleTextValue: String? = if (modelSelectedDate != null) modelSelectedDate.formatRelativeDate() else null
      if (titleTextValue == null) {
        val context: Context? = titleText.context
        // stringValue is fixed at null, so it is the result only when the view has no Context.
        titleTextValue = if (context != null) context.getString(R.string.today) else stringValue
      }
      titleText.setText(titleTextValue)
    }
    if ((dirtyFlags and 0x2024L) != 0L) {
      // Peak and average counts are nullable and go through setCurrentCount and setPreviousCount,
      // while goal and total counts are Int and use the Primitive setters.
      this.infoPanel.setCurrentCount(modelPeakSteps)
    }
    if ((dirtyFlags and 0x2044L) != 0L) {
      this.infoPanel.setPreviousCount(modelAverageSteps)
    }
    if ((dirtyFlags and 0x2084L) != 0L) {
      this.infoPanel.setCurrentCountPrimitive(modelGoalSteps)
    }
    if ((dirtyFlags and 0x2404L) != 0L) {
      this.infoPanel.setPreviousCountPrimitive(modelTotalSteps)
    }

    // Runs the included bindings after the setters above, so the counts set in this pass appear at
    // once.
    executeBindingsOn(infoPanel)
    executeBindingsOn(summaryPanel)
  }

  companion object {
    private val sIncludes: ViewDataBinding.IncludedLayouts
    @JvmField
    public val sViewsWithIds: SparseIntArray
    init {
        // Twelve entries match the twelve binding slots; the root at index 0 includes the two
        // layouts named here into slots 5 and 6.
        sIncludes = ViewDataBinding.IncludedLayouts(12)
        sIncludes.setIncludes(0,
            arrayOf("activity_steps_week_month_summary", "item_activity_rewards_info"),
            intArrayOf(5, 6),
            intArrayOf(R.layout.activity_steps_week_month_summary, R.layout.item_activity_rewards_info))
        sViewsWithIds = SparseIntArray()
        // Each entry tells mapBindings which slot, 7 to 11, receives the view with that id.
        sViewsWithIds.put(R.id.today_bg, 7)
        sViewsWithIds.put(R.id.steps_today_bottom_space, 8)
        sViewsWithIds.put(R.id.chart_bg, 9)
        sViewsWithIds.put(R.id.chart_title, 10)
        sViewsWithIds.put(R.id.chart_bottom_space, 11)
    }
  }
}
