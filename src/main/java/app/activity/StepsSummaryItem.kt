/*
 * Holds the bindable state of the weekly steps chart card. At construction it shows seven
 * placeholder bars, and updateHistory rebuilds them from server history. updateHistory also fills
 * historyItems in bar order, and the chart listener reads that list to show the tapped day's date
 * and steps, falling back to defaultSteps when the selection clears. Initializers run in
 * declaration order, so appHelper exists before the dismiss preference is read.
 */
package app.activity

import androidx.databinding.Bindable
import app.ads2.SessionManager
import app.di.AppComponent
import app.model.BaseObservableViewModel
import com.android.smiles.App
import com.android.smiles.fragment.activity.adapter.ActivityScreenAdapter
import com.android.smiles.fragment.activity.adapter.ActivityScreenItem
import com.android.smiles.model.response.AchievementResponse
import com.android.smiles.model.response.ActivityHistoryItem
import com.android.smiles.model.response.UserHistoryActivityData
import com.android.smiles.view.chart.StatsChart
import com.android.smiles.view.chart.StatsData
import com.android.smiles.view.chart.StatsData.StatPoint
import com.smilesbitcoin.smiles.R
import java.text.NumberFormat
import java.util.Date
import kotlin.math.roundToInt

class StepsSummaryItem : BaseObservableViewModel(), ActivityScreenItem {

  override val type = ActivityScreenAdapter.ItemType.STEPS_SUMMARY

  /**
   * Sunday-first labels: updateHistory indexes them with dayOfWeek - 1, so values must be 1 to 7,
   * with 1 mapping to the first "S".
   */
  val daysOfWeek = arrayOf("S", "M", "T", "W", "T", "F", "S")
  // placeholder chart values shown for days without steps
  val stepsPercentage =
      floatArrayOf(1.57f, 0.46f, 1.36f, 0.72f, 0.21f, 1.9f, 0.78f)
  @get:Bindable
  var defaultSteps = 0
  @get:Bindable
  var streakDays = 0
  @get:Bindable
  var totalSteps = 0
  @get:Bindable
  var selectedSteps = 0
  @get:Bindable
  var selectedDate: Date? = null
  @get:Bindable
  var goalSteps = 0
  @get:Bindable
  var dismissed: Boolean = false
  @get:Bindable
  var averageSteps: Int? = null
  @get:Bindable
  var peakSteps: Int? = null
  // The fragment's week and month cells, under the names StepsSummaryBinding reads
  var yesterdaySteps by this::goalSteps
  var weekSteps by this::totalSteps
  var yesterdayIndicator by this::averageSteps
  var weekIndicator by this::peakSteps
  val historyItems = ArrayList<ActivityHistoryItem>()

  var appHelper: SessionManager =
      (App.appComponent as AppComponent).sessionManagerProvider.get()

  init {
    selectedSteps = defaultSteps
    val formatted = NumberFormat.getIntegerInstance().format(selectedSteps)
    formatted.replace(".", ",")
  }

  val dismissRewardsCard =
      appHelper.preferences.getBoolean("key_dismiss_rewards_card", false)

  var history: UserHistoryActivityData? = null
  /**
   * Non-null by default, so updateHistory takes every day's steps from these seven zeros and draws
   * placeholder heights until this is set to null.
   */
  var overrideSteps: List<Int>? = arrayOf(0, 0, 0, 0, 0, 0, 0).asList()

  val chartListener = object : StatsChart.OnStatSelectedListener {
    // Remembers the last bar, so repeated callbacks for the same index vibrate and update only
    // once; -1 means no selection.
    private var lastIndex = -1
    override fun onStatSelected(statPoint: StatPoint, index: Int) {
      if (lastIndex != index) {
        appHelper.vibrate()
        lastIndex = index
        // An index past historyItems, as before any updateHistory, still vibrates and records
        // lastIndex but leaves the shown date and steps unchanged.
        if (index < historyItems.size) {
          val historyItem = historyItems[index]
          selectedDate = historyItem.date
          notifyPropertyChanged(115)
          selectedSteps = historyItem.steps
          notifyPropertyChanged(116)
        }
      }
    }

    override fun onSelectionCleared() {
      selectedDate = null
      notifyPropertyChanged(115)
      selectedSteps = defaultSteps
      notifyPropertyChanged(116)
      lastIndex = -1
    }
  }

  var achievement: AchievementResponse? = null

  @get:Bindable
  var chartData: StatsData

  /**
   * Placeholder bars: 1.57 * 10000 gives the first day a value of 15700, all drawn in the zero
   * colour.
   */
  init {
    val statPoints = mutableListOf<StatPoint>()
    for (i in 0 until 7) {
      statPoints += StatPoint(
          name = daysOfWeek[i],
          value = (stepsPercentage[i] * 10000f).roundToInt(),
          colorOverride = null,
          colorResOverride = R.color.activity_graph_zero
      )
    }
    chartData = StatsData(statPoints)
    notifyPropertyChanged(128)
  }

  fun updateHistory(data: UserHistoryActivityData) {
    history = data
    historyItems.clear()
    val statPoints = mutableListOf<StatPoint>()
    for (i in 0 until 7) {
      val stepsByDay = data.stepsByDays[i]
      val day = daysOfWeek[stepsByDay.comps.dayOfWeek - 1]
      val steps = overrideSteps?.get(i) ?: stepsByDay.steps
      // Zero steps draw the placeholder height; otherwise steps / 10000 * 10000 restores the
      // count, so 8432 steps give a value of 8432.
      val value = if (steps == 0) stepsPercentage[i] else steps / 10000f
      statPoints += StatPoint(
          name = day,
          value = (value * 10000f).roundToInt(),
          colorOverride = null,
          colorResOverride = when {
            // The zero colour needs both real and shown steps at zero, the lite colour means only
            // the real count is zero, and the streak colour covers real steps above zero.
            stepsByDay.steps == 0 && steps == 0 -> R.color.activity_graph_zero
            stepsByDay.steps == 0 -> R.color.activity_graph_lite
            else -> R.color.activity_graph_streak
          },
          colorOverrideGradient = when (val achievement = achievement) {
            null -> null
            else -> {
              when {
                stepsByDay.steps <= 0 -> null
                else -> {
                  // startTimestamp is scaled by 1000 to compare with Date millis; the gradient
                  // applies only to days with steps whose time lies between that and
                  // getExpiryMillis(), both bounds inclusive.
                  val milli = achievement.startTimestamp * 1000L
                  val startTime = achievement.getExpiryMillis()
                  val dateTime = stepsByDay.date.time
                  when {
                    milli > dateTime || dateTime > startTime -> null
                    else -> intArrayOf(R.color.activity_graph_boost_right,
                        R.color.activity_graph_boost_left)
                  }
                }
              }
            }
          }
      )
      val comps = stepsByDay
      val dailyDate =
          ActivityHistoryItem(date = comps.date, comps = comps.comps, steps = steps)
      // History keeps the shown steps, so a tapped bar reports the same count it draws.
      historyItems += dailyDate
    }
    chartData = StatsData(statPoints)
    notifyPropertyChanged(128)
  }
}
