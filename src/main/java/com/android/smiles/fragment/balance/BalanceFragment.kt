/*
 * Shows the wallet tab from two view-model streams. Balance data fills the ticker, the last 30
 * days' earnings by kind and the chart; balance plus sales make the history list. The binding
 * exists only between onCreateView and onDestroyView, so every view access goes through binding?.
 * A period picked in the date popup redraws the chart from the cached balance without reloading.
 * The send-method callback either opens the own-wallet amount screen or decodes a clipboard
 * invoice through the API before navigating to the payment screen.
 */
package com.android.smiles.fragment.balance

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads2.SessionManager
import app.ads2.addDays
import app.ads2.getStartOfToday
import app.balance.DialogClickListener
import app.balance.OrderDetailsAction
import app.balance.WelvoLinAction
import app.api.ApiResponseUtils
import app.databinding.WalletHomeBinding
import com.android.smiles.App
import com.android.smiles.activity.WelvoLinAmountActivity
import com.android.smiles.adapter.HistoryAdapter
import com.android.smiles.fragment.balance.history.BalanceHistoryItem
import com.android.smiles.fragment.balance.history.DefaultHistoryItem
import com.android.smiles.fragment.balance.history.ShoppingHistoryItem
import com.android.smiles.fragment.transaction.TransactionDetailsArgsParcel
import com.android.smiles.model.request.RequestDecodeInvoice
import com.android.smiles.model.response.AffiliateUserSale
import com.android.smiles.model.response.ResponseDecodeInvoice
import com.android.smiles.model.response.UserHistoryBalanceData
import com.android.smiles.view.ChartDatePopup
import com.smilesbitcoin.smiles.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.DecimalFormat
import java.util.Date
import java.util.LinkedHashMap

/**
 * The wallet tab: balance, earnings by kind, the earnings chart and the latest history. The
 * binding's shared field names stand for the wallet views (see [WalletHomeBinding]).
 */
class BalanceFragment : Fragment() {

    /**
     * Null outside the view's lifetime: set in onCreateView and cleared in onDestroyView.
     */
    var binding: WalletHomeBinding? = null
    private val viewModel: BalanceViewModel by viewModels()
    /**
     * Assigned in onCreate and first read in onViewCreated for the banner preference, so onCreate
     * must run first.
     */
    lateinit var appHelper: SessionManager

    /** The balance last shown; what the send flow may spend. */
    var totalSats = 0

    /**
     * Cached so that a change of chart period can redraw without a new load.
     */
    private var balanceData: UserHistoryBalanceData? = null
    /**
     * Null until the first sales result arrives; showHistory waits for it.
     */
    private var sales: List<AffiliateUserSale>? = null
    /**
     * Starts at WEEK, so the first chart covers seven days.
     */
    private var chartPeriod = ChartDatePopup.Period.WEEK
    /**
     * Holds the invoice-decoding calls; clearing it in onDestroyView disposes them, so no result
     * navigates after the view is gone.
     */
    private val disposables = CompositeDisposable()

    /**
     * Shopping rows open the order details; every other row opens the transaction details.
     */
    private val adapter = HistoryAdapter(listOf()) {
        if (it.type == BalanceHistoryItem.Type.SHOPPING) {
            // The cast assumes that every SHOPPING row is a ShoppingHistoryItem, as showHistory
            // builds them.
            findNavController().navigate(OrderDetailsAction(getString(R.string.shopping), (it as ShoppingHistoryItem).affiliateUserSale))
        } else {
            // A day's row in the details' kinds: activity is paid steps, sent a withdrawal, the watch
            // special a gift; an offers row counts its transactions as surveys. Rows carry no steps.
            val type = when (it.type) {
                BalanceHistoryItem.Type.ACTIVITY -> BalanceHistoryItem.Type.STEPS_PAID
                BalanceHistoryItem.Type.SENT -> BalanceHistoryItem.Type.WITHDRAW
                BalanceHistoryItem.Type.WATCH -> BalanceHistoryItem.Type.INSTANCE_GIFT
                else -> it.type
            }
            // Only offers count surveys. For example, an offers row with 3 transactions passes 3;
            // other kinds pass null.
            val surveys = if (type == BalanceHistoryItem.Type.OFFER) (it as DefaultHistoryItem).transactions.size else null
            // The amount and date come from the row, and the date goes as epoch milliseconds.
            findNavController().navigate(R.id.action_balanceFragment_to_transactionDetailsFragment,
                bundleOf("transactionDetailsParcel" to TransactionDetailsArgsParcel(it.amount, surveys, null, type, it.date.time)))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Taken from the app-wide component.
        appHelper = App.appComponent.sessionManager
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching to the container; the fragment returns the root instead.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_balance, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Each listener class picks its action by the index it gets along with the fragment.
            actionButton.setOnClickListener(BalanceClickListener(this@BalanceFragment, 0))
            infoIcon.setOnClickListener(BalanceClickListener(this@BalanceFragment, 1))
            chartIcon.setOnClickListener(app.balance.BalanceClickListener(this@BalanceFragment, 0))
            changeText.setOnClickListener(app.balance.BalanceClickListener(this@BalanceFragment, 1))
            chartCard.setOnClickListener(DialogClickListener(this@BalanceFragment, 0))
            emptyText.setOnClickListener(DialogClickListener(this@BalanceFragment, 1))
            // Once the banner is dismissed it stays hidden; the default of false shows it.
            if (appHelper.preferences.getBoolean("wallet_of_satoshi_banner_dismissed", false)) {
                chartCard.visibility = View.GONE
            }
            historyList.layoutManager = LinearLayoutManager(context)
            historyList.adapter = adapter
            // A new period is stored, and the chart is redrawn from the cached balance.
            datePopup.listener = { chartPeriod = it; showChart() }
        }

        // Results without data are skipped, so the last balance shown stays on screen.
        viewModel.balance.observe(viewLifecycleOwner, Observer {
            val data = it.data ?: return@Observer
            balanceData = data
            showBalance(data)
            showHistory()
        })
        viewModel.sales.observe(viewLifecycleOwner, Observer {
            // A sales result without data counts as no sales, so the history can still appear.
            sales = it.data ?: listOf()
            showHistory()
        })
    }

    /** Loads on every return too, so a payment made in another screen shows in the balance. */
    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes any pending decode calls but leaves the composite usable for the next
        // view.
        disposables.clear()
        // Detaches the adapter, which is a field and outlives the view.
        binding?.historyList?.adapter = null
        binding = null
    }

    private fun showBalance(data: UserHistoryBalanceData) {
        // Stored so that the send flow spends the balance last shown.
        totalSats = data.totalBalance
        // Groups thousands, so 1234567 shows as "1,234,567".
        val format = DecimalFormat("#,###")
        // Transactions on or after the start of today minus 30 days count towards the totals.
        val monthStart = getStartOfToday().addDays(-30)
        // Sats of the last 30 days by kind, as the history rows classify them.
        val byType = data.rawTransactions.filter { !it.date.before(monthStart) }
            .groupBy { DefaultHistoryItem(arrayListOf(it), it.date).type }
            .mapValues { entry -> entry.value.sumOf { it.amountValue } }
        // A kind with no transactions shows 0.
        binding?.apply {
            balanceTicker.text = format.format(data.totalBalance)
            balanceText.text = getString(R.string.n_sats_today, data.earnedToday)
            // The three footers show activity, games and offers sats, in that order.
            footerText.text = format.format(byType[BalanceHistoryItem.Type.ACTIVITY] ?: 0)
            footerValue.text = format.format(byType[BalanceHistoryItem.Type.GAMES] ?: 0)
            footerLabel.text = format.format(byType[BalanceHistoryItem.Type.OFFER] ?: 0)
        }
        // The chart is redrawn for the new data in the current period.
        showChart()
    }

    /** Earned sats per day over the period picked in the chart's popup. */
    private fun showChart() {
        // There is no chart until a balance has arrived.
        val data = balanceData ?: return
        // Keeps the dates on or after the start of today minus N days; for example, WEEK keeps
        // everything from seven days before today's start.
        val days = when (chartPeriod) {
            ChartDatePopup.Period.DAY -> 1
            ChartDatePopup.Period.WEEK -> 7
            ChartDatePopup.Period.MONTH -> 30
            ChartDatePopup.Period.YEAR -> 365
            // ALL has no start date, so every date is kept.
            ChartDatePopup.Period.ALL -> null
        }
        val start: Date? = days?.let { getStartOfToday().addDays(-it) }
        // A LinkedHashMap keeps the grouped data's iteration order for the chart.
        val values = LinkedHashMap<Date, Float>()
        for ((date, transactions) in data.groupedHistoryDataEarned) {
            if (start == null || !date.before(start)) {
                // A day's value is the sum of its transaction amounts, as a float.
                values[date] = transactions.sumOf { it.amountValue }.toFloat()
            }
        }
        binding?.chartView?.setData(values)
    }

    /** The history is shown once both the balance and the sales have arrived. */
    private fun showHistory() {
        // Both observers call this, and it returns until both balance and sales are set, so the
        // list appears when the second one arrives.
        val data = balanceData ?: return
        val sales = sales ?: return
        val items = ArrayList<BalanceHistoryItem<out Any>>()
        // One row per date of transactions, followed by one row per sale.
        data.transactionsByDates.forEach { (date, transactions) -> items.add(DefaultHistoryItem(transactions, date)) }
        sales.forEach { items.add(ShoppingHistoryItem(it)) }
        adapter.setItems(items)
    }

    /**
     * The send-method dialog's answer: false pays a Lightning invoice, true sends to the user's
     * own wallet by LNURL.
     */
    fun showSendMethodDialogCallback(): (Boolean) -> Unit = { toOwnWallet ->
        if (toOwnWallet) {
            // Sending to one's own wallet gives the amount screen the balance as "balance".
            startActivity(Intent(requireContext(), WelvoLinAmountActivity::class.java).putExtra("balance", totalSats))
        } else {
            // An invoice on the clipboard is offered with its amount as the server decodes it.
            val manual = WelvoLinAction(false, null, 0, totalSats)
            // The first clip item's text, trimmed; null when the clipboard holds nothing or no
            // text.
            val clip = (requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.getItemAt(0)?.text?.trim()?.toString()
            // With no clip, the manual route is used. A failed decode, or a response that is not a
            // ResponseDecodeInvoice, also falls back to it.
            if (clip.isNullOrEmpty()) findNavController().navigate(manual)
            else disposables.add(App.appComponent.apiProvider.get().decodeInvoiceCall(RequestDecodeInvoice(clip))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map { ApiResponseUtils.parseResponse(it) }
                .subscribe({ response -> findNavController().navigate((response.data as? ResponseDecodeInvoice)?.let { WelvoLinAction(true, clip, it.num_satoshis, totalSats) } ?: manual) },
                    { findNavController().navigate(manual) }))
        }
    }
}
