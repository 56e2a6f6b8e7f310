/*
 * Runs a sign-up form as a chain of API calls: update the user's names, check that the username is
 * available, set it, request email activation, then navigate to the confirmation screen with the
 * referral code text. Each call runs on the io scheduler, is observed on the main thread and
 * parsed through ApiResponseUtils, and only a status code of 200 starts the next step; any other
 * code or an error shows a toast. While the user types a referral code, a check call shows or
 * hides a tick icon. After the username is set, the chain reads that icon to decide whether to
 * apply the code. Subscriptions are split between two composites with different lifetimes.
 */
package com.android.smiles.fragment

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.api2.SmilesApi2
import com.android.smiles.App
import com.android.smiles.model.request.RequestEmailActivation
import com.android.smiles.model.request.RequestReferralCode
import com.android.smiles.model.request.RequestSetUsername
import com.android.smiles.model.request.RequestUpdateUser
import com.smilesbitcoin.smiles.R
import app.databinding.FormBinding2
import androidx.core.content.res.ResourcesCompat
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import auth.nav.SignUpToEnterConfirmationDirections
import app.api.ApiResponseUtils
import span.CustomTypefaceSpan
import app.ads2.SessionManager
import util.setOnTextChanged

class SignUpFragment : Fragment() {

    /**
     * Filled by the App component in onCreate, so it must not be used before that call.
     */
    @Inject
    lateinit var api: SmilesApi2

    @Inject
    lateinit var appHelper: SessionManager

    /**
     * Holds every call that touches the view. It is cleared, not disposed, in onDestroyView, so
     * the same composite can still accept calls for a recreated view.
     */
    private val disposables = CompositeDisposable()

    /**
     * Holds only the set-referred-by call and is disposed in onDestroy. Navigating away destroys
     * the view but not the fragment, so the call can finish after the user leaves the form.
     */
    private val referralDisposables = CompositeDisposable()

    /**
     * Each reply starts the next request inside its success callback, so a failure at any step
     * stops the rest of the chain.
     */
    fun updateUser() {
        // When the binding is null, the safe call gives null, and toString turns it into the text
        // "null".
        val firstName = binding?.firstInput?.text.toString()
        val lastName = binding?.secondInput?.text.toString()
        val requestObservable = api.updateUserCall(RequestUpdateUser(firstName, lastName, "phone number"))
        val updateObservable = requestObservable.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(
            io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).map { ApiResponseUtils.parseResponse(it) }.subscribe({
            // A missing status counts as failure, the same as any code other than 200.
            val success = it.status?.code == 200
            if (success) {
                // The first name is saved only after the server accepted the update.
                appHelper.preferences.edit().putString("user_first_name", firstName).apply()
                // A blank username ends the chain silently after the user update, with focus moved
                // to the field and no toast.
                val nonNullUsername = binding?.thirdInput?.text.toString().takeIf { it.isNotBlank() } ?: run { binding?.thirdInput?.requestFocus(); return@subscribe }
                val usernameObservable = api.getUsername(nonNullUsername)
                val konsOfUsername = usernameObservable.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(
                    io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).map { ApiResponseUtils.parseResponse(it) }.subscribe({
                    // A 200 reply from the username lookup is read as meaning the name is free.
                    val isAvailable = it.status?.code == 200
                    if (isAvailable) {
                        val setUserNameObservable = api.setUsernameCall(RequestSetUsername(nonNullUsername))
                        val disposable = setUserNameObservable.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(
                            io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).map { ApiResponseUtils.parseResponse(it) }.subscribe({
                            val isSuccess = it.status?.code == 200
                            if (isSuccess) {
                                // The email is read only now, after three replies, so it reflects
                                // whatever the field holds at this moment.
                                val email = binding?.fourthInput?.text.toString()
                                val emailActivationReq = RequestEmailActivation(email)
                                val requestEmailActivationCall = api.requestEmailActivationCall(emailActivationReq)
                                val disposable = requestEmailActivationCall.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(
                                    io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).map { ApiResponseUtils.parseResponse(it) }.subscribe({
                                    val success = it.status?.code == 200
                                    if (success) {
                                        val referralCode = binding?.fifthInput?.text.toString()
                                        // The raw field text is passed on whether or not the code
                                        // was verified.
                                        findNavController().navigate(SignUpToEnterConfirmationDirections(referralCode))
                                    } else {
                                        appHelper.showToast(it.status?.message)
                                    }
                                }, {
                                    appHelper.showToast(it.message)
                                })

                                // Subscriptions that touch the view go into the shared composite so
                                // onDestroyView can cancel it before the binding is cleared.
                                disposables.addAll(disposable)

                                // The referral code is only applied when it was verified as valid
                                if (binding?.icon?.visibility == View.VISIBLE) {
                                    // This runs alongside email activation and does not wait for
                                    // it, and both of its callbacks ignore the result.
                                    val referredByCode = binding?.fifthInput?.text.toString()
                                    val observable = api.setReferredByCall(RequestReferralCode(referredByCode))

                                    val disposable = observable.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(
                                        io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).map { ApiResponseUtils.parseResponse(it) }.subscribe({
                                    }, {
                                    })

                                    // Kept out of disposables, so the navigation that follows and
                                    // onDestroyView do not cancel it.
                                    referralDisposables.addAll(disposable)
                                }
                            } else {
                                appHelper.showToast(it.status?.message)
                            }
                        }, { appHelper.showToast(it.message) })

                        // Each nested call joins the same composite, so one clear cancels
                        // whichever step is pending.
                        disposables.addAll(disposable)
                    } else {
                        appHelper.showToast(it.status?.message)
                    }
                }, { appHelper.showToast(it.message) })

                disposables.addAll(konsOfUsername)
            } else {
                appHelper.showToast(it.status?.message)
            }
        }, { appHelper.showToast(it.message) })

        disposables.addAll(updateObservable)
    }

    /**
     * Injection has to happen here, before onCreateView and any click can reach the injected
     * fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appHolder = App.appComponent
        appHolder.inject(this)
    }

    /**
     * Non-null only between onCreateView and onDestroyView; every access goes through a safe call.
     */
    private var binding: FormBinding2? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FormBinding2.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pending calls are cancelled before the binding is nulled, so no callback writes to a
        // dead view.
        disposables.clear()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        referralDisposables.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every edit hides the tick and starts a new check, and earlier checks are not cancelled.
        // For example, typing "AB" sends checks for "A" and "AB", and the guard below drops the
        // reply for "A".
        binding?.fifthInput?.setOnTextChanged {
            val referredByCode = binding?.fifthInput?.text.toString()
            binding?.icon?.visibility = View.INVISIBLE

            // An empty field makes no call, and the tick stays hidden.
            if (referredByCode.isNotEmpty()) {
                val referredyByObservable = api.checkReferredByCall(RequestReferralCode(referredByCode))
                val disposable = referredyByObservable.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(
                    io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).map { ApiResponseUtils.parseResponse(it) }.subscribe({
                    // A reply for text that has since changed is ignored; the edit already hid the tick.
                    if (binding?.fifthInput?.text.toString() != referredByCode) return@subscribe
                    val success = it.status?.code == 200
                    if (success) {
                        binding?.icon?.visibility = View.VISIBLE
                    } else {
                        binding?.icon?.visibility = View.INVISIBLE
                    }
                }, {

                })

                disposables.addAll(disposable)
            }
        }

        // Repeated taps each start a full new chain.
        binding?.submitButton?.setOnClickListener {
            updateUser()
        }

        // Builds the hint from two differently styled parts. If the label has 13 characters, it
        // spans 0 to 13, the space makes the length 14, and the optional suffix is styled from
        // offset 14 to the end.
        val regularTypeface = ResourcesCompat.getFont(view.context, R.font.sf_pro_display_regular)
        val mediumTypeface = ResourcesCompat.getFont(view.context, R.font.sf_pro_display_medium)
        val referralHint = getString(R.string.referral_code_sign_up)
        val text = SpannableStringBuilder(referralHint)
        text.setSpan(CustomTypefaceSpan(mediumTypeface!!), 0, text.length, SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE)
        text.append(" ")
        val offsetPosition = text.length

        text.append(getString(R.string.referral_code_sign_up_optional))
        text.setSpan(CustomTypefaceSpan(regularTypeface!!), offsetPosition, text.length, SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE)

        binding?.fifthInput?.hint = text
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
