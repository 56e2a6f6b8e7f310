/*
 * Shows an activity screen with two lists: fixed per-mile earning rates for four activity types,
 * and today's earnings added up per type from the balance history. The view is inflated through
 * data binding and released in onDestroyView, so every later use goes through the nullable
 * binding. onViewCreated sets up both recyclers and fills the rate list. It then observes the view
 * model's balance and calls refresh. A loading or success result that carries data goes to
 * showTodayEarnings, while an error shows its message as a toast.
 */
package com.android.smiles.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionInflater
import app.ui.clicks.DialogClickListener
import com.android.smiles.App
import com.android.smiles.fragment.balance.BalanceViewModel
import com.android.smiles.model.ActivityType
import com.android.smiles.model.response.Earning
import com.android.smiles.model.response.Transaction
import com.android.smiles.model.response.UserHistoryBalanceData
import com.smilesbitcoin.smiles.R
import app.databinding.EarningsBindingBase
import app.ui.dialogs.DividerDecoration
import app.ads2.SessionManager
import app.api.Resource
import app.earnings.EarningsAdapter
import java.util.ArrayList
import java.util.Calendar
import javax.inject.Inject

class ActivityDetailsFragment : Fragment() {

    companion object {
        const val DEFAULT_SATS = 0

        /**
         * Sums the amounts of the transactions of the given activity type.
         */
        fun sumAmountsOfType(
            list: ArrayList<Transaction>,
            type: ActivityType
        ): Int {
            // Collects the matching transactions first, then folds their amounts starting from 0,
            // so an empty list or no match gives 0. Example: amounts 4 (Walking), 6 (Running) and
            // 2 (Walking) with type Walking give 4 + 2 = 6.
            val tran = ArrayList<Transaction>()
            for (t in list) {
                if (type == t.activityType) tran.add(t)
            }
            return tran.fold(0, { total, next -> total + next.amount })
        }
    }

    // Dagger.
    @Inject
    lateinit var appHelper: SessionManager
    /**
     * Scoped to this fragment and created on first access.
     */
    private val viewModel: BalanceViewModel by viewModels()
    /**
     * Nullable because no view exists between onDestroyView and the next onCreateView.
     */
    private var binding: EarningsBindingBase? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs here, before any view callback, so appHelper is set by the time the
        // observer in onViewCreated can show a toast.
        super.onCreate(savedInstanceState)
        // Dependency injection.
        App.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val context = requireContext()
        // Shared elements entering this fragment animate with the platform move transition.
        sharedElementEnterTransition =
            TransitionInflater.from(context).inflateTransition(android.R.transition.move)
        // The layout is not attached here; the fragment manager adds the returned root.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_activity_details, container, false
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.toolbarBinding?.let {
            it.setText(getString(R.string.activity))
            it.icon.setOnClickListener(DialogClickListener(this, 19))
        }
        // The !! throws if the drawable can't be loaded. One decoration instance is shared by both
        // lists.
        val ldDrawable =
            ContextCompat.getDrawable(view.context, R.drawable.horizontal_list_divider)!!
        val divider = DividerDecoration(ldDrawable)
        binding?.apply {
            todayEarningsRecycler.apply {
                addItemDecoration(divider)
                layoutManager = LinearLayoutManager(this@ActivityDetailsFragment.context)
            }
            earningsRecycler.apply {
                addItemDecoration(divider)
                layoutManager = LinearLayoutManager(this@ActivityDetailsFragment.context)
            }
        }
        // Earning rates per mile for each activity type.
        binding?.earningsRecycler?.apply {
            // Each rate reads as the n_sats plural for the number, then " / " and the mile string.
            // Walking with 10 gives the plural for 10 sats per mile.
            val earning = arrayOf(
                Earning(ActivityType.Walking, "${formatSats(10)} / ${getString(R.string.mile)}"),
                Earning(ActivityType.Running, "${formatSats(5)} / ${getString(R.string.mile)}"),
                Earning(ActivityType.Biking, "${formatSats(3)} / ${getString(R.string.mile)}"),
                Earning(ActivityType.Driving, "${formatSats(1)} / ${getString(R.string.mile)}"),
            )
            adapter = EarningsAdapter(earning.asList())
        }

        // Live data update.
        viewModel.balance
            .observe(this.viewLifecycleOwner) { response: Resource<UserHistoryBalanceData> ->
                if (!response.isError()) {
                    // A loading result is shown too when it carries data. With null data the
                    // update is skipped, and the lists already shown stay as they are.
                    if (response.isLoading()) {
                        response.data?.let { showTodayEarnings(it) } ?: return@observe
                    }
                    else if (response.isSuccess()) {
                        response.data?.let { showTodayEarnings(it) } ?: return@observe
                    }
                }
                // ERROR STATE - toast the error message.
                else response.message?.let { appHelper.showToast(it) } ?: return@observe
            }
        // Called after the observer is registered, so the refreshed value reaches it.
        viewModel.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views while it has none.
        binding = null
    }

    /**
     * Sums today's earnings per activity type and shows them with today's total.
     */
    private fun showTodayEarnings(data: UserHistoryBalanceData) {
        val earnings = arrayListOf<Earning>()
        // Start of today.
        val cal = Calendar.getInstance()
        // Zeroing the hour, minute, second and millisecond of the current local time gives
        // midnight today. Transactions dated before it are excluded, and one exactly at midnight
        // is kept.
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        val testDate = cal.time
        // Collected into an ArrayList because sumAmountsOfType takes that type.
        val todaysEarnings = data.rawTransactions.filterTo(ArrayList<Transaction>()) { f ->
            if (f.date.before(testDate)) false
            else ActivityType.values().contains(f.activityType)
        }
        // The total covers every kept transaction, whichever type it has, and is computed apart
        // from the four rows below.
        val totalToday = todaysEarnings.sumOf { f -> f.amount }
        // Rows follow the same order as the rate list: Walking, Running, Biking, Driving. A type
        // with no transactions today shows 0.
        earnings.add(
            Earning(
                ActivityType.Walking, formatSats(
                    sumAmountsOfType(
                        todaysEarnings,
                        ActivityType.Walking
                    )
                )
            )
        )
        earnings.add(
            Earning(
                ActivityType.Running, formatSats(
                    sumAmountsOfType(
                        todaysEarnings,
                        ActivityType.Running
                    )
                )
            )
        )
        earnings.add(
            Earning(
                ActivityType.Biking, formatSats(
                    sumAmountsOfType(
                        todaysEarnings,
                        ActivityType.Biking
                    )
                )
            )
        )
        earnings.add(
            Earning(
                ActivityType.Driving, formatSats(
                    sumAmountsOfType(
                        todaysEarnings,
                        ActivityType.Driving
                    )
                )
            )
        )
        binding?.apply {
            todayEarningsRecycler.apply { adapter = EarningsAdapter(earnings) }
            // The count picks the plural form and is also the format argument.
            satsToday.text = resources.getQuantityString(
                R.plurals.n_sats,
                totalToday,
                totalToday
            )
        }
    }

    /**
     * Used for both lists. For example, 1 selects the singular form of n_sats and 5 the plural.
     */
    fun formatSats(sats: Int) =
        resources.getQuantityString(R.plurals.n_sats, sats, sats)
}
