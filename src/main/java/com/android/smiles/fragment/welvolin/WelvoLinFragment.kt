/*
 * Shows an invoice that came from navigation arguments or a barcode scan, and pays it. onCreate
 * takes the API and helper from the app component, onCreateView inflates the binding, and
 * onViewCreated wires click handlers and fills the UI from the arguments. A scan result is decoded
 * through the API and refreshes the UI with the decoded amount. send() pays whatever is in the
 * input field; on success it clears the clipboard and navigates to the success destination. Every
 * request observer is added to disposables, and onDestroyView clears them before dropping the
 * binding.
 */
package com.android.smiles.fragment.welvolin

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs

import app.account.ui.ClickHandler as ButtonClickListener
import app.api2.SmilesApi2
import app.databinding.InputCardBinding
import app.di.AppComponent
import app.ads2.SessionManager as AppHelper
import ui.ClickHandler
import app.api.ApiResponseUtils
import welvolin.PaymentSuccessDirections
import app.welvolin.WelvoLinAmountFragmentArgs
import app.ui.list.SharedClickListener as ClickDispatcher
import androidx.navigation.fragment.findNavController
import com.google.zxing.integration.android.IntentIntegrator
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers

import com.android.smiles.App
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.request.RequestDecodeInvoice
import com.android.smiles.model.request.RequestPayInvoice
import com.android.smiles.model.response.ResponseDecodeInvoice
import com.android.smiles.model.response.ResponsePayInvoice
import com.smilesbitcoin.smiles.R

import io.reactivex.rxjava3.internal.observers.LambdaObserver

class WelvoLinFragment : Fragment() {

    /**
     * Set only between onCreateView and onDestroyView; every access goes through ?. so UI updates
     * outside that window do nothing.
     */
    private var binding: InputCardBinding? = null

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var api: SmilesApi2

    lateinit var appHelper: AppHelper

    /**
     * clear() disposes the observers but keeps the container usable, so a recreated view can add
     * new ones.
     */
    private val disposables = CompositeDisposable()

    private val navArgs: WelvoLinAmountFragmentArgs by navArgs()

    companion object {
        const val DEFAULT_INDEX = 0

        fun sendPayment(fragment: WelvoLinFragment) = fragment.send()
    }

    fun send() {
        val invoice = binding?.input?.text?.trim().toString()
        // The position of subscribeOn in the chain does not matter, so the call still runs on an
        // IO thread.
        val observable = api.payInvoiceCall(RequestPayInvoice(invoice))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
        // This map comes after observeOn, so parseResponse runs on the main thread.
        val mapped = observable.map { ApiResponseUtils.parseResponse(it) }
        val observer = LambdaObserver<ApiResponse<*>>({ response ->
            val status = response.status
            // Only status code 200 counts as success; a null status or any other code shows the
            // status message as a toast.
            if (status != null && status.code == 200) {
                // Clear the paid invoice from the clipboard
                val clipboard = appHelper.context.getSystemService("clipboard") as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("", ""))
                // If data is null or not a ResponsePayInvoice, this throws, and LambdaObserver
                // routes the exception to the error consumer, which shows it as a toast.
                findNavController().navigate(PaymentSuccessDirections((response.data!! as ResponsePayInvoice).decoded.num_satoshis))
            } else {
                appHelper.showToast(status?.message)
            }
        }, { error -> appHelper.showToast(error.message) }, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        mapped.subscribe(observer)
        disposables.add(observer)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Returns null for results that do not belong to the scanner, and those go on to super.
        val scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (scanResult != null) {
            // A cancelled scan has no contents and becomes "", so blank results send no request.
            val invoice = (scanResult.contents as String?) ?: ""
            if (invoice.trim().isNotEmpty()) {
                val observable = api.decodeInvoiceCall(RequestDecodeInvoice(invoice))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                val mapped = observable.map {
                    ApiResponseUtils.parseResponse(it)
                }
                val observer = LambdaObserver<ApiResponse<*>>({ response ->
                    val status = response.status
                    if (status != null && status.code == 200) {
                        val invoiceResponse: ResponseDecodeInvoice = response.data!! as ResponseDecodeInvoice
                        // Passes false so the clipboard card is hidden; the balance still comes
                        // from the navigation arguments.
                        updateInvoiceUi(false, invoice, invoiceResponse.num_satoshis, navArgs.balance)
                    } else {
                        appHelper.showToast(status?.message)
                    }
                }, { error -> appHelper.showToast(error.message) }, Functions.EMPTY_ACTION, Functions.emptyConsumer())
                mapped.subscribe(observer)
                disposables.add(observer)
            }
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = App.appComponent as AppComponent
        api = appComponent.apiProvider.get()
        appHelper = appComponent.appHelperProvider.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = InputCardBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.includedItem?.setText(getString(R.string.send_sats))
        binding?.includedItem?.icon?.setOnClickListener(ClickDispatcher(this, 3))
        binding?.icon?.setOnClickListener(ClickHandler(this, 13))
        binding?.button?.setOnClickListener(ButtonClickListener(this, 10))

        val args = navArgs
        // Fills the screen from the navigation arguments; a later scan replaces these values
        // through the same method.
        updateInvoiceUi(args.fromClipboard, args.invoice, args.amount, args.balance)
    }

    /**
     * Shows the card only for a clipboard invoice. The hint uses the plural form that fits sats
     * and also formats sats into the text. The title is the balance label, then ": ", then the
     * number.
     */
    fun updateInvoiceUi(fromClipboard: Boolean, invoice: String?, sats: Int, balance: Int) {
        if (fromClipboard) {
            binding?.card?.setVisibility(View.VISIBLE)
            binding?.subtitle?.setText(getString(R.string.your_clipboard_has_invoice, sats))
        } else {
            binding?.card?.setVisibility(View.GONE)
        }
        binding?.hint?.setText(resources.getQuantityString(R.plurals.n_sats, sats, sats))
        binding?.title?.setText(getString(R.string.balance) + ": " + balance)
        binding?.input?.setText(invoice)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes pending requests before the binding is released, so late responses cannot reach
        // a destroyed view.
        disposables.clear()
        binding = null
    }

}
