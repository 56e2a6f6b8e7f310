/*
 * Shows the user's balance against the withdrawal limit in defaultLimit and offers login, sign-up
 * and earn-more actions. The amount comes from the navigation arguments. updateBalance fills the
 * progress bar and counters and sets whether the below-limit and login blocks are shown. onCreate
 * takes the dependencies from the app component, and it must run before updateBalance reads
 * appHelper. Each BalanceEvent on the event bus redraws the view with the same argument amount,
 * and the subscription is cleared in onDestroyView.
 */
package com.android.smiles.fragment.balance.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.api2.SmilesApi2
import app.balance.click.BalanceLoginClickListener
import balancelogin.BalanceLoginFragmentArgs
import balancelogin.BalanceLoginViewModel
import io.reactivex.disposables.CompositeDisposable
import app.smiles.callbacks.DispatchCallback
import com.android.smiles.App
import com.android.smiles.helpers.Constants
import com.smilesbitcoin.smiles.R
import app.databinding.EarnSatsBinding
import app.di.AppComponent
import app.earnings.ClickDispatcher
import ui.ClickHandler
import util.BalanceEvent
import app.ads2.EventBus
import app.ads2.SessionManager
import java.math.RoundingMode
import java.text.DecimalFormat

class BalanceLoginFragment : Fragment() {
    lateinit var viewModelFactory : SmilesApi2
    lateinit var appHelper : SessionManager
    var binding: EarnSatsBinding? = null
    val subscriptions = CompositeDisposable()

    private val args by navArgs<BalanceLoginFragmentArgs>()

    private val viewModel by viewModels<BalanceLoginViewModel>()
    /**
     * Any amount at or above defaultLimit hides both hint blocks; below it, they are shown and the
     * bar fills in proportion to amount.
     */
    fun updateBalance(amount : Int) {
        binding?.progress?.max = Constants.defaultLimit
        binding?.maxText?.text = "/" + Constants.defaultLimit + " sats"
        binding?.withdrawalLimit?.text = getString(R.string.smiles_enables_withdrawals, Constants.defaultLimit.toString(), Constants.defaultLimit.toString())
        binding?.calbeZo?.text = resources.getQuantityString(R.plurals.n_sats, amount, amount)
        binding?.progress?.progress = amount
        binding?.progressBalance?.apply {
            // CEILING rounding only matters for fractions, which an Int never has. The pattern
            // adds grouping, so 12345 becomes 12,345 in an English locale.
            val df = DecimalFormat("#,###.###")
            df.roundingMode = RoundingMode.CEILING
            val formattedNumber = df.format(amount)
            text = formattedNumber
        }

        binding?.calbeZoBlock?.visibility = if (amount < Constants.defaultLimit) View.VISIBLE else View.GONE
        binding?.hint10000?.visibility = if (amount < Constants.defaultLimit) View.VISIBLE else View.GONE
        // The login block hides once the session is activated, whatever the amount.
        binding?.loginBlock?.visibility = if (appHelper.isActivated) View.GONE else View.VISIBLE
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = App.appComponent as AppComponent
        viewModelFactory = appComponent.apiProvider.get()
        appHelper = appComponent.sessionManager
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_balance_login, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.root?.findViewById<TextView>(R.id.title)?.text = getString(R.string.send_sats)
        binding?.root?.findViewById<View>(R.id.back)?.setOnClickListener(BalanceLoginClickListener(this, 0))
        binding?.earnMoreSats?.setOnClickListener(ClickHandler(this, 1))
        binding?.login?.setOnClickListener(ClickDispatcher(this, 24))
        binding?.signUp?.setOnClickListener(BalanceLoginClickListener(this, 1))

        // Each event redraws with args.amount rather than a fresh balance, so only the login
        // block's visibility can change between redraws.
        subscriptions.add(EventBus.createSubjectPair(BalanceEvent::class.java).subscribe(
            {
                updateBalance(args.amount)
            }
        ))

        updateBalance(args.amount)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // clear disposes the subscription but leaves the composite usable, so a recreated view can
        // subscribe again.
        subscriptions.clear()
    }
}
