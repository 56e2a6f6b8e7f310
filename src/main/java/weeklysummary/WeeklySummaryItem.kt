package weeklysummary

import com.android.smiles.fragment.activity.adapter.ActivityScreenAdapter
import com.android.smiles.fragment.activity.adapter.ActivityScreenItem

/** The weekly summary row of the Activity screen; its layout shows fixed content. */
class WeeklySummaryItem : ActivityScreenItem {
    override val type: ActivityScreenAdapter.ItemType
        get() = ActivityScreenAdapter.ItemType.WEEKLY_SUMMARY
}
