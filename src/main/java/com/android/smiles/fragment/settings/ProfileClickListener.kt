/*
 * Turns a click into one of three behaviours, chosen by the integer given when the listener is
 * built. The save path reads six text fields from the fragment's binding and builds an update
 * request that includes the fragment's checked flag. It runs the API call on the IO scheduler and
 * handles the result on the main thread, leaving edit mode on success or showing a toast with the
 * error message.
 */
package com.android.smiles.fragment.settings

import android.view.View
import com.android.smiles.model.request.RequestUpdateUserDetails
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.ads2.SessionManager

class ProfileClickListener(private val fragment: ProfileFragment, private val action: Int) : View.OnClickListener {

    // action 0 saves the profile, 1 leaves edit mode, anything else opens the Instagram profile
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                fragment.showLoading()
                SessionManager.hideKeyboard(fragment)
                // Each field falls back to an empty string when the binding, view or text is null,
                // so the request is never built with null text.
                val lastName = fragment.binding?.lastNameInput?.text?.toString() ?: ""
                val firstName = fragment.binding?.firstNameInput?.text?.toString() ?: ""
                val referralCode = fragment.binding?.referralInput?.text?.toString() ?: ""
                val mail = fragment.binding?.emailInput?.text?.toString() ?: ""
                val username = fragment.binding?.usernameInput?.text?.toString() ?: ""
                val notes = fragment.binding?.bioInput?.text?.toString() ?: ""
                // Arguments are positional, so they must match the constructor's order; mail and
                // username come before the referral code here, unlike the order in which the
                // fields are read.
                val request = RequestUpdateUserDetails(
                    lastName,
                    firstName,
                    mail,
                    username,
                    referralCode,
                    notes,
                    fragment.checked
                )
                val disposable = fragment.api.updateUserDetailsCall(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { it }
                    .subscribe({ fragment.setEditMode(false) }, { fragment.appHelper.showToast(it.message) })
                // The subscription is handed to the fragment's disposables container rather than
                // kept in this listener.
                fragment.disposables.addAll(disposable)
            }

            1 -> {
                fragment.setEditMode(false)
            }

            else -> {
                // Reads the last-name field and strips every "@", so "@name" becomes "name"; a
                // null, empty or all-"@" value opens nothing.
                val str = fragment.binding?.lastNameInput?.text?.toString()?.replace("@", "")
                if ((str?.length ?: 0) > 0) fragment.openLink("https://www.instagram.com/$str")
            }
        }
    }
}
