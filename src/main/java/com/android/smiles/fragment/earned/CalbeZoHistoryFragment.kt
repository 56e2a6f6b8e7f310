/*
 * Shows a user's earned-sats history as one list, merging balance transactions and affiliate sales
 * from a view model and filtering them by time period and item type. The two observers in
 * onViewCreated store each data set and call applyFilters, which shows the list only once both
 * sets have arrived. The filter cards pass this fragment to their click listeners, and
 * periodFilter and typeFilter are indices into the two predicate arrays. Tapping a shopping item
 * opens its order details; tapping any other item does nothing.
 */
package com.android.smiles.fragment.earned

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import app.api2.SmilesApi2
import app.ads2.SessionManager
import app.ads2.addDays
import app.ads2.getStartOfToday
import app.di.AppComponent
import app.calbezo.history.ActionCalbeZoHistoryFragmentToOrderDetailsFragment
import app.calbezo.history.FilterButtonClickListener
import app.calbezo.history.SecondaryFilterClickListener
import app.databinding.HistoryFilterBinding
import app.ui.dialogs.SpacingItemDecoration

import com.android.smiles.App
import com.android.smiles.adapter.HistoryAdapter
import com.android.smiles.fragment.balance.history.BalanceHistoryItem
import com.android.smiles.fragment.balance.history.DefaultHistoryItem
import com.android.smiles.fragment.balance.history.ShoppingHistoryItem
import com.android.smiles.model.response.AffiliateUserSale
import com.android.smiles.model.response.Transaction
import com.smilesbitcoin.smiles.R

import androidx.core.content.ContextCompat as ColorResolver

import androidx.navigation.fragment.NavHostFragment as NavigationUtils

import java.util.Calendar

class CalbeZoHistoryFragment : Fragment() {

    private var binding: HistoryFilterBinding? = null

    private val viewModel by viewModels<CalbeZoHistoryViewModel>()
    private lateinit var api: SmilesApi2
    private lateinit var appHelper: SessionManager

    private var transactions: ArrayList<Transaction>? = null
    var affiliateSales: List<AffiliateUserSale>? = null

    var periodFilter: Int = 0
    var typeFilter: Int = 0

    /** 0 = all, 1 = 7 days, 2 = 1 month, 3 = 3 months */
    private val periodFilters: Array<(item: BalanceHistoryItem<out Any>) -> Boolean> = arrayOf(
        { true },
        {
            // compare from the start of the item's day
            val date = Calendar.getInstance().apply {
                time = it.date
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.time
            // The item's date is truncated to midnight before the comparison, so an item at 15:30
            // on a day whose midnight equals the cutoff is not before the cutoff and is kept.
            !date.before(sevenDaysAgo)
        },
        {
            val date = Calendar.getInstance().apply {
                time = it.date
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.time
            !date.before(thirtyDaysAgo)
        },
        {
            val date = Calendar.getInstance().apply {
                time = it.date
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.time
            !date.before(ninetyDaysAgo)
        }
    )

    /**
     * The cutoffs are worked out once, when the fragment is created, and are not recomputed on
     * each applyFilters call.
     */
    private val sevenDaysAgo = getStartOfToday().addDays(-7)
    private val thirtyDaysAgo = getStartOfToday().addDays(-30)
    private val ninetyDaysAgo = getStartOfToday().addDays(-90)

    private val adapter: HistoryAdapter = HistoryAdapter(listOf()) {
        // Only SHOPPING items react to a tap; the cast is needed because the navigation action
        // takes the item's affiliate sale.
        when (it.type) {
            BalanceHistoryItem.Type.SHOPPING -> {
                val action = ActionCalbeZoHistoryFragmentToOrderDetailsFragment(
                    getString(R.string.shopping), (it as ShoppingHistoryItem).affiliateUserSale
                )
                NavigationUtils.findNavController(this@CalbeZoHistoryFragment).navigate(action)
            }

            else -> {
                // do nothing
            }
        }
    }

    /**
     * The order here must match cards1 in onViewCreated, so typeFilter 0 to 5 means all, activity,
     * offers, sent, shopping and valtatro.
     */
    private val typeFilters: Array<(item: BalanceHistoryItem<out Any>) -> Boolean> = arrayOf(
        { true },
        { it.type == BalanceHistoryItem.Type.ACTIVITY },
        { it.type == BalanceHistoryItem.Type.OFFER },
        { it.type == BalanceHistoryItem.Type.SENT },
        { it.type == BalanceHistoryItem.Type.SHOPPING },
        { it.type == BalanceHistoryItem.Type.VALTATRO }

    )


     /**
      * Does nothing to the adapter until both transactions and affiliateSales are non-null; until
      * then it only hides the list.
      */
     fun applyFilters() {
        val isSuccess = transactions != null && affiliateSales != null
        if (isSuccess) {
            val items = ArrayList<BalanceHistoryItem<out Any>>()
            // Each transaction becomes its own single-entry item dated by the transaction, and
            // transactions go in before sales, with no sorting here.
            transactions?.map { DefaultHistoryItem(arrayListOf(it), it.date) }
                ?.filter(periodFilters[periodFilter])?.filter(typeFilters[typeFilter])
                ?.let { items.addAll(it) }
            affiliateSales?.map { ShoppingHistoryItem(it) }
                ?.filter(periodFilters[periodFilter])?.filter(typeFilters[typeFilter])
                ?.let { items.addAll(it) }
            adapter.setItems(items)
        }
        // Uses safe calls, so it is harmless if data arrives after the view is destroyed.
        binding?.historyRecycler?.visibility = if (isSuccess) View.VISIBLE else View.GONE
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (App.appComponent as AppComponent).also {
            api = it.apiProvider.get()
            appHelper = it.appHelperProvider.get()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = HistoryFilterBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter field outlives the view, so it is detached here to let the old view
        // hierarchy be released.
        binding?.historyRecycler?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The non-null assertion holds because onCreateView has just set binding.
        binding!!.apply {
            root.findViewById<TextView>(R.id.title)?.text = getString(R.string.earned_sats_history)
            root.findViewById<View>(R.id.back)?.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }

            historyRecycler.addItemDecoration(SpacingItemDecoration(0, resources.getDimensionPixelSize(R.dimen.margin_12), 0, 0))
            historyRecycler.layoutManager = LinearLayoutManager(context)
            historyRecycler.adapter = adapter

            val cards = arrayOf(timeAllCard, time1WeekCard, time1MonthCard, time3MonthCard)
            cards.forEach { it.setOnClickListener(FilterButtonClickListener(this@CalbeZoHistoryFragment, it, cards)) }
            // Row order matches periodFilters, so index 0 highlights the "all time" card.
            selectTab(0, cards)

            val cards1 = arrayOf(allFilterCard, activityFilterCard, offersFilterCard, sentFilterCard, shoppingFilterCard, valtatroFilterCard)
            cards1.forEach { it.setOnClickListener(SecondaryFilterClickListener(this@CalbeZoHistoryFragment, it, cards1)) }
            selectTab(0, cards1)
        }

        viewModel.balance.observe(viewLifecycleOwner, Observer {
            if (it.isError()) {
                it.message?.let { appHelper.showToast(it) }
            } else if (it.isLoading() || it.isSuccess()) {
                val data =  it.data ?: return@Observer
                transactions = data.rawTransactions
                applyFilters()
            }
        })

        viewModel.sales.observe(viewLifecycleOwner, Observer {
            // A missing sales payload counts as an empty list, so any emission makes
            // affiliateSales non-null and unblocks applyFilters.
            affiliateSales = it.data ?: listOf()
            applyFilters()
        })
        // Runs after both observers are registered.
        viewModel.refresh()
    }

    fun setTabTextColor(view: View, isSelected: Boolean) {
        // Expects each tab to be a ViewGroup whose first child is a TextView; any other layout
        // makes the casts throw.
        val textView = (view as ViewGroup).getChildAt(0) as TextView
        val colorId = if (isSelected) R.color.colorPrimary else R.color.text_primary
        textView.setTextColor(ColorResolver.getColor(requireContext(), colorId))
    }

    /**
     * Clears the highlight on every view, then highlights the one at index, which must be within
     * the array.
     */
    fun selectTab(index: Int, views: Array<out View>) {
        views.forEach { setTabTextColor(it, false) }
        setTabTextColor(views[index], true)
    }
}
