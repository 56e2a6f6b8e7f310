/*
 * Drives a mixed activity-screen list from one ordered `viewModels` list, whose indices are the
 * adapter positions. getItemViewType maps each item's runtime class to an ItemType ordinal.
 * onCreateViewHolder turns that ordinal back into an enum and inflates the matching binding and
 * holder, and onBindViewHolder hands the item at the same position to it. updateAchievement
 * changes the title-bar and steps items in place and raises data-binding property notifications.
 * NewsTitleUpdateCallback and the lookup helpers turn positions counted from the news title into
 * adapter positions, so they depend on the order of `viewModels`.
 */
package com.android.smiles.fragment.activity.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

import com.android.smiles.fragment.activity.adapter.awards_leaderboard.AwardsLeaderboardActivityScreenItemViewModel as AwardsLeaderboardItem
import app.ui.screen.ActivityScreenHolder as AwardsLeaderboardViewHolder
import app.viewholder.ItemViewHolder
import app.databinding.AbstractBinding
import app.databinding.DualLayoutBinding
import app.databinding.EmptyBinding
import app.databinding.ImageListBinding
import app.databinding.ItemDataBinding
import app.databinding.PriceChartBinding
import app.databinding.RewardItemBinding
import app.databinding.SingleRootBindingBase
import app.databinding.StreakChartBinding
import app.databinding.UserProfileHeaderBinding
import emailverification.EmailVerificationItem
import emailverification.EmailVerificationViewHolder
import app.news.NewsViewHolder
import ui.activity.ActivityScreenHolder
import phoneverification.PhoneVerificationItem
import app.activity.StepsSummaryItem
import app.activity.StepsTickerViewHolder
import app.achievement.AchievementState
import titlebar.TitleBarViewHolder
import app.data.BindingData as TitleTextItem
import titletext.TitleTextViewHolder
import app.viewholder.BindingViewHolder
import app.activity2.ActivityScreenViewHolder
import weeklysummary.WeeklySummaryItem

import com.android.smiles.fragment.activity.ActivityFragment
import com.android.smiles.fragment.activity.adapter.announcements.AnnouncementsAdapter
import com.android.smiles.fragment.activity.adapter.announcements.AnnouncementsPagerViewHolder
import com.android.smiles.fragment.activity.adapter.btc_price_chart.BitcoinPriceChartActivityScreenItemViewHolder
import com.android.smiles.fragment.activity.adapter.btc_price_chart.BitcoinPriceChartActivityScreenItemViewModel
import com.android.smiles.fragment.activity.adapter.info.InfoPagerAdapter
import com.android.smiles.fragment.activity.adapter.info.InfoPagerViewHolder
import com.android.smiles.model.response.AchievementResponse

class ActivityScreenAdapter(callback: ItemCallbacks) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This one callback is passed to every holder that accepts one; the announcements, info pager
     * and title text holders are built without it.
     */
    val callback: ItemCallbacks = callback
    /**
     * Starts with five items, and updateAchievement assumes the AchievementState first entry stays
     * at index 0 because it calls notifyItemChanged(0). Other code changing this public list must
     * also notify the adapter.
     */
    val viewModels: ArrayList<ActivityScreenItem> = arrayListOf(
        AchievementState(),
        WeeklySummaryItem(),
        StepsSummaryItem(),
        AwardsLeaderboardItem(),
        BitcoinPriceChartActivityScreenItemViewModel()
    )

    /**
     * Calls on this object are shifted by the news title's position before they reach the adapter
     * (see NewsTitleUpdateCallback).
     */
    val updateCallback = NewsTitleUpdateCallback()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is always an ordinal from getItemViewType, so values()[viewType] recovers the
        // same enum; the when covers every constant and needs no else.
        return when (ItemType.values()[viewType]) {
            ItemType.NEWS_ITEM -> NewsViewHolder(RewardItemBinding.inflate(inflater, parent, false), callback)
            ItemType.BITCOIN_PRICE_CHART -> BitcoinPriceChartActivityScreenItemViewHolder(
                PriceChartBinding.inflate(inflater, parent, false),
                callback
            )

            ItemType.TITLE_BAR -> TitleBarViewHolder(
                UserProfileHeaderBinding.inflate(inflater, parent, false),
                callback
            )

            ItemType.ANNOUNCEMENTS -> AnnouncementsPagerViewHolder(
                ImageListBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            // Announcements and the info pager share the ImageListBinding layout and take no
            // adapter callback.
            ItemType.INFO_PAGER -> InfoPagerViewHolder(ImageListBinding.inflate(inflater, parent, false))

            ItemType.PHONE_VERIFICATION -> ActivityScreenHolder(
                EmptyBinding.inflate(inflater, parent, false),
                callback
            )

            ItemType.EMAIL_VERIFICATION -> EmailVerificationViewHolder(
                AbstractBinding.inflate(inflater, parent, false),
                callback
            )

            ItemType.WEEKLY_SUMMARY -> ActivityScreenViewHolder(
                SingleRootBindingBase.inflate(inflater, parent, false),
                callback
            )

            ItemType.STEPS_SUMMARY -> StepsTickerViewHolder(
                StreakChartBinding.inflate(inflater, parent, false),
                callback
            )

            ItemType.AWARDS_LEADERBOARD -> AwardsLeaderboardViewHolder(
                DualLayoutBinding.inflate(inflater, parent, false),
                callback
            )

            ItemType.FOR_YOU_NEWS_TITLE -> TitleTextViewHolder(ItemDataBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * The casts are unchecked: a holder that is not a BindingViewHolder, or an item that is not an
     * ItemViewHolder, fails with ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BindingViewHolder<*, ItemViewHolder>).bind(viewModels[position] as ItemViewHolder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Every holder must be a BindingViewHolder so that clear() runs before the holder is
        // reused.
        val itemViewHolder = holder as BindingViewHolder<*, *>
        itemViewHolder.clear()
    }

    /**
     * Sets the achievement on the title-bar and steps items and notifies the data-binding
     * properties that depend on it; a null achievement turns the boost and the steps flag off.
     */
    fun updateAchievement(achievement: AchievementResponse?) {
        // Arguments are data-binding property ids
        getItemByType<AchievementState>(ItemType.TITLE_BAR)?.run {
            this.achievement = achievement
            notifyPropertyChanged(2)

            // startTimestamp is scaled by 1000 (seconds to milliseconds), and the boost shows only
            // when start <= now <= expiry. With start 1000 the start becomes 1_000_000 ms; with
            // now 1_500_000 and expiry 2_000_000 the result is true.
            boostVisible = if (achievement != null) {
                val now = System.currentTimeMillis()
                val start = achievement.startTimestamp * 1000L
                now <= achievement.getExpiryMillis() && start <= now
            } else false
            notifyPropertyChanged(52)
        }
        // Runs even when no title-bar item was found, and it assumes that item sits at position 0.
        notifyItemChanged(0)

        getItemByType<StepsSummaryItem>(ItemType.STEPS_SUMMARY)?.let {
            it.achievement = achievement
            it.notifyPropertyChanged(2)
            // True only for a non-null achievement that has not yet expired; unlike boostVisible,
            // the start time is not checked.
            it.dismissed = if (achievement == null || achievement.getExpiryMillis() < System.currentTimeMillis()) {
                false
            } else true

            it.notifyPropertyChanged(10)

            // Refresh the history with the updated achievement
            it.history?.let { h ->
                it.updateHistory(h)
            }
        }
    }

    override fun getItemCount(): Int = viewModels.size
    /**
     * Any item matching none of the listed classes falls to NEWS_ITEM, so news entries need no
     * case of their own.
     */
    override fun getItemViewType(position: Int): Int = when (viewModels[position]) {
        is AchievementState -> ItemType.TITLE_BAR.ordinal
        is WeeklySummaryItem -> ItemType.WEEKLY_SUMMARY.ordinal
        is StepsSummaryItem -> ItemType.STEPS_SUMMARY.ordinal
        is AwardsLeaderboardItem -> ItemType.AWARDS_LEADERBOARD.ordinal
        is BitcoinPriceChartActivityScreenItemViewModel -> ItemType.BITCOIN_PRICE_CHART.ordinal
        is TitleTextItem -> ItemType.FOR_YOU_NEWS_TITLE.ordinal
        is AnnouncementsAdapter -> ItemType.ANNOUNCEMENTS.ordinal
        is InfoPagerAdapter -> ItemType.INFO_PAGER.ordinal
        is PhoneVerificationItem -> ItemType.PHONE_VERIFICATION.ordinal
        is EmailVerificationItem -> ItemType.EMAIL_VERIFICATION.ordinal
        else -> ItemType.NEWS_ITEM.ordinal
    }

    // Forwards news list updates to the adapter, offset by the position
    // of the news title item
    inner class NewsTitleUpdateCallback : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) {
            // The !! throws NullPointerException if the list holds no FOR_YOU_NEWS_TITLE item.
            // With the title at 5, onInserted(0, 3) notifies adapter positions 5 to 7.
            val start = getPositionOfType(ItemType.FOR_YOU_NEWS_TITLE)!!
            val pos = start + position
            notifyItemRangeInserted(pos, count)
        }

        override fun onRemoved(position: Int, count: Int) {
            val start = getPositionOfType(ItemType.FOR_YOU_NEWS_TITLE)!!
            val pos = start + position
            notifyItemRangeRemoved(pos, count)
        }

        override fun onChanged(position: Int, count: Int, payload: Any?) {
            val start = getPositionOfType(ItemType.FOR_YOU_NEWS_TITLE)!!
            val pos = start + position
            notifyItemRangeChanged(pos, count, payload)
        }

        /**
         * Both ends of the move get the same offset, so the move keeps its distance in the
         * adapter.
         */
        override fun onMoved(fromPosition: Int, toPosition: Int) {
            val start = getPositionOfType(ItemType.FOR_YOU_NEWS_TITLE)!!
            notifyItemMoved(start + fromPosition, start + toPosition)
        }
    }

    /**
     * Checks the index equal to the type's ordinal first and falls back to a linear search. For
     * STEPS_SUMMARY (ordinal 5) with five items, 5 >= size, so it searches; for TITLE_BAR it
     * checks index 0 directly. The cast to T is unchecked, so a wrong T shows up as
     * ClassCastException where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : ActivityScreenItem> getItemByType(type: ItemType): T? {
        // Items usually sit at their type's ordinal, so that index is checked first
        return if (type.ordinal >= viewModels.size) {
            viewModels.firstOrNull { it.type == type }?.let { it as T }
        } else if (viewModels[type.ordinal].type == type) {
            viewModels[type.ordinal] as T
        } else {
            viewModels.firstOrNull { it.type == type }?.let { it as T }
        }
    }

    /**
     * Uses the same ordinal-first lookup as getItemByType, and turns indexOfFirst's -1 into null
     * when no item of the type exists.
     */
    fun getPositionOfType(type: ItemType): Int? {
        val result: Int? = if (type.ordinal >= viewModels.size) {
            viewModels.indexOfFirst { it.type == type }
        } else if (viewModels[type.ordinal].type == type) {
            type.ordinal
        } else {
            viewModels.indexOfFirst { it.type == type }
        }
        return if (result == -1) null else result
    }


    /**
     * One implementation of this combined interface serves every holder that takes the adapter's
     * callback.
     */
    interface ItemCallbacks
        :
        TitleBarViewHolder.TitleBarCallback,
        AwardsLeaderboardViewHolder.ScreenCallback,
        NewsViewHolder.NewsClickListener,
        BitcoinPriceChartActivityScreenItemViewHolder.PeriodListener,
        StepsTickerViewHolder.Callback,
        EmailVerificationViewHolder.EmailVerificationCallback,
        ActivityScreenHolder.ActivityClickCallback,
        AnnouncementsAdapter.Callback,
        InfoPagerAdapter.InfoPagerCallback

    /**
     * Each constant's ordinal is both the RecyclerView view type and the index the lookup helpers
     * try first. Reordering the constants changes those first guesses, though results stay correct
     * through the linear fallback.
     */
    enum class ItemType {
        TITLE_BAR,
        EMAIL_VERIFICATION,
        PHONE_VERIFICATION,
        ANNOUNCEMENTS,
        WEEKLY_SUMMARY,
        STEPS_SUMMARY,
        AWARDS_LEADERBOARD,
        INFO_PAGER,
        BITCOIN_PRICE_CHART,
        FOR_YOU_NEWS_TITLE,
        NEWS_ITEM
    }
}
