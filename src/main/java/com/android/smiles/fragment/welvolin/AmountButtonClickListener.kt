/*
 * Handles a click on one of the amount buttons of a WelvoLinAmountFragment, with the index given
 * at construction choosing the action. Index 1 requests a code from the fragment's storage for its
 * current amount. Every other index appends one fixed digit to the amount.
 */
package com.android.smiles.fragment.welvolin

import android.view.View

import com.android.smiles.model.ApiResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.schedulers.Schedulers

internal class AmountButtonClickListener(
    private val welvoLinAmountFragment: WelvoLinAmountFragment,
    private val amountIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The index does not equal the digit it appends: 0 appends 0, 2 appends 3, 3 appends 6,
        // and any other index appends 9.
        when (amountIndex) {
            0 -> {
                welvoLinAmountFragment.appendDigit(0)
            }
            1 -> {
                // The storage call runs on an IO thread, and its result comes back on the main
                // thread so the handlers can touch the UI.
                val observable = welvoLinAmountFragment.storage.getLnurlCode(welvoLinAmountFragment.amount.toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                val observer = LambdaObserver<ApiResponse<String>>({ response ->
                    WelvoLinResponseHandler(welvoLinAmountFragment)(response)
                }, { WelvoLinErrorHandler()(it) }, Functions.EMPTY_ACTION, Functions.emptyConsumer())
                observable.subscribe(observer)
                // Registering the observer lets the fragment dispose of an in-flight request
                // together with its other subscriptions.
                welvoLinAmountFragment.disposables.add(observer)
            }
            2 -> {
                welvoLinAmountFragment.appendDigit(3)
            }
            3 -> {
                welvoLinAmountFragment.appendDigit(6)
            }
            else -> {
                welvoLinAmountFragment.appendDigit(9)
            }
        }
    }
}
