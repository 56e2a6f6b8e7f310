/*
 * Handles clicks on the balance screen, picking the action from the id given at construction. Id 0
 * starts a send: above a sats limit, and only when the app is activated, it shows a dialog with an
 * animated asset and two buttons that share the fragment's send-method callback. Otherwise it
 * navigates straight to the send screen with the fragment's current total. Any other id opens
 * settings.
 */
package com.android.smiles.fragment.balance

import actions.ActionClickListener
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.android.smiles.helpers.Constants
import com.bumptech.glide.Glide
import com.smilesbitcoin.smiles.R
import app.databinding.ImageTwoButtonBinding
import app.ui.dialogs.DialogBuilderHelper
import directions.SendSatsDirections
import app.earnings.ActionClickListener as DialogClickListener

class BalanceClickListener(
        private val fragment: BalanceFragment,
        private val id: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (id) {
            0 -> {
                // The comparison is strict, so a total equal to the limit, or any total while not
                // activated, skips the dialog and navigates directly.
                if (fragment.totalSats > Constants.defaultLimit && fragment.appHelper.isActivated) {
                    val activity: Context = fragment.requireActivity()
                    // The builder@ label lets the nested rootBinding.run block below pass this
                    // dialog builder to the button listeners.
                    DialogBuilderHelper(activity).run builder@{

                        val callback = fragment.showSendMethodDialogCallback()
                        val animations =
                            activity.assets.list("send_sats_gifs")!!

                        // Only the first file listed in the send_sats_gifs asset folder is shown.
                        val gif = animations[0]

                        val rootBinding =
                            ImageTwoButtonBinding.inflate(LayoutInflater.from(activity), null, false)
                        message = activity.getString(R.string.send_sats)
                        customView = rootBinding.root
                        Glide.with(activity).asGif()
                            .load(Uri.parse("file:///android_asset/send_sats_gifs/$gif"))
                            .into(rootBinding.image)
                        rootBinding.run {
                            // Both buttons get the same callback and builder and differ only in
                            // the action code passed to their listener class.
                            rightButton.setOnClickListener(
                                ActionClickListener(
                                    6,
                                    callback, this@builder
                                )
                            )
                            leftButton.setOnClickListener(
                                DialogClickListener(
                                    9,
                                    callback, this@builder
                                )
                            )
                        }
                        // The dialog is shown only after its message, custom view and both button
                        // listeners are set.
                        showDialog(false)
                    }
                } else {
                    fragment.findNavController()
                        .navigate(SendSatsDirections(fragment.totalSats))
                }
            }

            else -> fragment.findNavController()
                .navigate(ActionOnlyNavDirections(R.id.action_balanceFragment_to_settingsFragment))
        }
    }
}
