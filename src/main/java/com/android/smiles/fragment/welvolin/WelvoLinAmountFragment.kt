/*
 * Lets the user type a sats amount on a keypad, capped by the balance from the navigation
 * arguments, and moves to the sent screen once a payment is confirmed. Digit entry goes through
 * appendDigit. It either calls updateAmount to refresh the ticker and the send button, or shakes
 * the ticker when the cap would be passed. The response handler sets pendingLightningInvoice from
 * outside. onResume later checks that invoice once with the API and clears it.
 */
package com.android.smiles.fragment.welvolin

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.api2.SmilesApi2
import com.android.smiles.App
import com.android.smiles.core.api.SmilesApi
import com.android.smiles.model.response.CheckPaymentStatusResponse
import com.robinhood.ticker.TickerView
import com.smilesbitcoin.smiles.R
import app.databinding.KeypadBinding
import app.di.AppComponent
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.welvolin.WelvoLinAmountClickListener
import welvolin.WelvoLinAmountFragmentArgs
import welvolin.WelvoLinAmountToSatsSentAction
import app.welvolin.WelvoLinQuickAmountClickListener
import app.ads2.SessionManager
import java.math.RoundingMode
import java.text.DecimalFormat

class WelvoLinAmountFragment : Fragment() {

    private var binding: KeypadBinding? = null

    val args: WelvoLinAmountFragmentArgs by navArgs()

    lateinit var storage: SmilesApi2
    lateinit var appHelper: SessionManager
    lateinit var smilesApi: SmilesApi

    /**
     * Current entry in sats. appendDigit checks it against args.balance, and checkPaymentStatus
     * passes it to the sent screen.
     */
    var amount = 0
    /**
     * Set when an invoice is handed to an external wallet, then read and cleared in onResume when
     * the user comes back.
     */
    var pendingLightningInvoice: String? = null

    val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = App.appComponent as AppComponent
        storage = appComponent.apiProvider.get()
        appHelper = appComponent.sessionManagerProvider.get()
        smilesApi = appComponent.smilesApiProvider.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        binding = KeypadBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onResume() {
        super.onResume()

        pendingLightningInvoice?.let { invoice ->
            checkPaymentStatus(invoice)
            // Cleared right after the check starts, so an unpaid or failed check is not repeated
            // on the next resume.
            pendingLightningInvoice = null
        }
    }

    // Opens the "sats sent" screen once the returned invoice has been paid
    private fun checkPaymentStatus(invoice: String) {
        // The coroutine is tied to the fragment's lifecycle. It sends the amount as it stands when
        // the reply arrives.
        lifecycleScope.launch {
            val response = smilesApi.checkPaymentStatus(invoice)
            if (response.isSuccess()) {
                val apiResponse = response.data
                val invoiceResponse: CheckPaymentStatusResponse? =
                    apiResponse?.data
                if (invoiceResponse != null && invoiceResponse.paymentSuccessful) {
                    // Navigates only when the call succeeds and the body reports
                    // paymentSuccessful. Any other result leaves the user on the keypad with no
                    // message.
                    findNavController().navigate(WelvoLinAmountToSatsSentAction(amount))
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.viewModelHolder?.setText(getString(R.string.send_sats))
        binding?.viewModelHolder?.icon?.setOnClickListener(
            WelvoLinAmountClickListener(this, 0)
        )

        // Limits the ticker's animated characters to digits. The 500 ms duration with an overshoot
        // interpolator makes each change bounce past its target.
        binding?.tickerView?.setCharacterLists("0123456789")
        binding?.tickerView?.animationDuration = 500
        binding?.tickerView?.setAnimationInterpolator(OvershootInterpolator())
        binding?.tickerView?.setPreferredScrollingDirection(TickerView.ScrollingDirection.ANY)

        // Redraws the stored amount, which is 0 at first and kept if the view is recreated, so the
        // send button's state matches it.
        updateAmount(amount)

        val balance = args.balance
        // The grouping pattern turns a balance of 1234567 into "1,234,567". The plural form is
        // picked from the raw balance.
        val formattedBalance =
            DecimalFormat("#,###.###").apply { roundingMode = RoundingMode.CEILING }
                .format(balance)
        val displayAmount =
            "$formattedBalance ${resources.getQuantityString(R.plurals.sats, balance)}"

        binding?.displayText?.text =
            getString(R.string.send_sats_amount_line_1, displayAmount)


        // Each key gets one of three listener types with an index. keyButton12 is also the send
        // button that updateAmount labels and enables.
        binding?.keyButton2?.setOnClickListener(
            WelvoLinQuickAmountClickListener(this, 1)
        )

        binding?.keyButton3?.setOnClickListener(
            WelvoLinAmountClickListener(this, 2)
        )
        binding?.keyButton4?.setOnClickListener(
            AmountButtonClickListener(this, 2)
        )

        binding?.keyButton5?.setOnClickListener(
            WelvoLinQuickAmountClickListener(this, 2)
        )

        binding?.keyButton6?.setOnClickListener(
            WelvoLinAmountClickListener(this, 3)
        )
        binding?.keyButton7?.setOnClickListener(
            AmountButtonClickListener(this, 3)
        )
        binding?.keyButton8?.setOnClickListener(
            WelvoLinQuickAmountClickListener(this, 3)
        )
        binding?.keyButton9?.setOnClickListener(
            WelvoLinAmountClickListener(this, 4)
        )
        binding?.keyButton10?.setOnClickListener(
            AmountButtonClickListener(this, 4)
        )
        binding?.keyButton1?.setOnClickListener(
            AmountButtonClickListener(this, 0)
        )
        binding?.keyButton11?.setOnClickListener(
            WelvoLinQuickAmountClickListener(this, 0)
        )
        binding?.keyButton0?.setOnClickListener(
            WelvoLinAmountClickListener(this, 1)
        )
        binding?.keyButton12?.setOnClickListener(
            AmountButtonClickListener(this, 1)
        )
    }

    fun appendDigit(digit: Int) {
        // Appends in decimal: an amount of 12 with digit 5 gives 125. The result is stored only if
        // it does not exceed args.balance.
        val newAmount = amount * 10 + digit
        if (newAmount <= args.balance) {
            updateAmount(newAmount)
        } else {
            // The animator is built against the view present at its first use, so it is re-pointed
            // at the current ticker before each run.
            shakeSatsView.setTarget(binding?.tickerView)
            shakeSatsView.start()
        }
    }

    fun updateAmount(newAmount: Int) {
        amount = newAmount

        // Ticker and button text share the grouping format, so 2500 shows as "2,500".
        binding?.tickerView?.text =
            DecimalFormat("#,###.###").apply { roundingMode = RoundingMode.CEILING }
                .format(amount)

        val formattedBalance =
            DecimalFormat("#,###.###").apply { roundingMode = RoundingMode.CEILING }
                .format(amount)
        val balanceWithSats =
            "$formattedBalance ${resources.getQuantityString(R.plurals.sats, amount)}"

        binding?.keyButton12?.text = getString(R.string.send_sats_amount, balanceWithSats)
        // At zero the send button is disabled and dimmed to half opacity. Any positive amount
        // restores it.
        binding?.keyButton12?.isEnabled = (newAmount > 0)
        binding?.keyButton12?.alpha = if (newAmount > 0) 1.0f else 0.5f
    }

    /**
     * Created lazily on the first shake; appendDigit points it at the current tickerView before
     * each start. The offsets shrink from 25 to 6 and end at 0, so the view settles back in
     * place over 300 ms.
     */
    private val shakeSatsView: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(
            binding!!.tickerView, "translationX",
            0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f
        ).apply {
            duration = 300
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        // After this, the binding?. calls do nothing until onCreateView inflates a new binding.
        binding = null
    }
}
