/*
 * Shows the details of one affiliate sale that arrives through the navigation arguments.
 * onViewCreated reads the sale and formats its dates with the device locale. It copies each value
 * into the PurchaseStatusModel and calls notifyPropertyChanged after each assignment so the bound
 * views refresh. The completed and reversed flags are set first because the payout,
 * completed-purchase and locking-date steps branch on them. setupUI then hands the filled model to
 * the binding and wires the header.
 */
package com.android.smiles.fragment.store.order.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.android.smiles.model.response.AffiliateUserSale
import com.android.smiles.model.response.Status
import com.smilesbitcoin.smiles.R
import app.databinding.StatsBinding2
import orderdetails.OrderDetailsFragmentArgs
import orderdetails.PurchaseStatusModel
import app.ads2.parseIsoDate
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class OrderDetailsFragment : Fragment() {
    /**
     * Assigned in onCreateView; every later use goes through safe calls, so setupUI does nothing
     * if it is null.
     */
    private var binding: StatsBinding2? = null
    /**
     * Fragment-scoped model that is refilled from the navigation arguments each time onViewCreated
     * runs.
     */
    private val viewModel: PurchaseStatusModel by viewModels()
    private val navArgs: OrderDetailsFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<StatsBinding2>(
            inflater, R.layout.fragment_order_details, container, false
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val userSale = navArgs.userSale
        // Produces an abbreviated month, a two-digit day and a four-digit year, with the month
        // text in the device's default locale.
        val formatter: DateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
        
        // Update view model based on purchase status
        updateViewModel(userSale, formatter)
        
        // Set up UI
        setupUI()
    }

    // The numbers passed to notifyPropertyChanged are data binding field ids
    private fun updateViewModel(userSale: AffiliateUserSale, formatter: DateFormat) {
        viewModel.confirmationCode = userSale.confirmationCode ?: ""
        viewModel.notifyPropertyChanged(23)
        
        // Format dates
        val creationDate = userSale.creationDate!!
        // creationDate must be non-null here or the !! throws; if parseIsoDate yields null, the
        // field becomes an empty string.
        viewModel.creationDate = creationDate.parseIsoDate()?.let { formatter.format(it) } ?: ""
        viewModel.notifyPropertyChanged(24)
        
        // Holds the same text as creationDate, computed by a second parse of the same string.
        viewModel.displayDate = creationDate.parseIsoDate()?.let { formatter.format(it) } ?: ""
        viewModel.notifyPropertyChanged(103)
        
        // Copies displayDate, so it is empty whenever displayDate could not be parsed.
        viewModel.eventDate = viewModel.displayDate
        viewModel.notifyPropertyChanged(98)
        
        // A null isCompleted counts as not completed.
        viewModel.completed = userSale.isCompleted == true
        viewModel.notifyPropertyChanged(26)
        
        // A sale with status REVERSED that is also completed is not treated as reversed; only
        // unfinished reversed sales set this flag.
        viewModel.isReversed = !viewModel.completed && userSale.status == Status.REVERSED
        viewModel.notifyPropertyChanged(17)
        
        // Both helpers read completed and isReversed, so they must run after those two flags are
        // assigned.
        updateCompletedPurchaseInfo(userSale, formatter)
        updatePayoutInfo(userSale)
        
        // lockingDate is read only for reversed sales and must be non-null then; for other sales
        // the locking date field is left unchanged.
        if (viewModel.isReversed) {
            val lockingDate = userSale.lockingDate!!
            viewModel.lockingDate = lockingDate.parseIsoDate()?.let { formatter.format(it) } ?: ""
            viewModel.notifyPropertyChanged(18)
        }
    }

    private fun updateCompletedPurchaseInfo(userSale: AffiliateUserSale, formatter: DateFormat) {
        val payoutCurrency = userSale.payoutCurrency
        val payout = userSale.payout
        
        // For an unfinished sale none of the completed fields are written.
        if (viewModel.completed) {
            // Treats completedTimestampMillis as epoch milliseconds.
            viewModel.completedDate = formatter.format(Date(userSale.completedTimestampMillis))
            viewModel.notifyPropertyChanged(25)
            
            viewModel.payout = "$payout $payoutCurrency"
            viewModel.notifyPropertyChanged(27)
            
            val completedSatsAmount = userSale.completedSatsAmount
            // A null amount shows as an empty string.
            viewModel.completedSatsAmount = completedSatsAmount?.toString().orEmpty()
            viewModel.notifyPropertyChanged(29)
        }
    }

    /**
     * A reversed sale always shows "0 USD" and "0" whatever its real amounts; otherwise a payout
     * of 12.5 with currency USD shows "12.5 USD".
     */
    private fun updatePayoutInfo(userSale: AffiliateUserSale) {
        val payoutCurrency = userSale.payoutCurrency
        val payout = userSale.payout
        
        // Update payout based on status
        viewModel.payoutText = if (viewModel.isReversed) {
            "0 USD"
        } else {
            "$payout $payoutCurrency"
        }
        viewModel.notifyPropertyChanged(104)
        
        // Update satoshi amount
        viewModel.satsAmount = if (viewModel.isReversed) {
            "0"
        } else {
            // A null sats amount shows as an empty string.
            userSale.satsAmount?.toString().orEmpty()
        }
        viewModel.notifyPropertyChanged(105)
    }
    
    private fun setupUI() {
        binding?.apply {
            // The layout reads the model fields that updateViewModel has already filled.
            setStats(viewModel)
            header?.setText(navArgs.title)
            
            // Set up back button
            header?.setSelected(false)
            // The back icon hands off to the activity's own back handling.
            header?.icon?.setOnClickListener { requireActivity().onBackPressed() }
        }
    }
    
    companion object {
        private val DEFAULT_VALUE = 0
    }
}
