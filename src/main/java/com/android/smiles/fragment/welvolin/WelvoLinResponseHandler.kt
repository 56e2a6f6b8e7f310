/*
 * Handles the API reply that carries an invoice. It stores the invoice on the amount fragment for
 * the status check on resume, then tries to open it as a lightning link. If no app resolves the
 * link, a dialog is shown whose save button gets the wallet-download action. Otherwise a
 * preference flag asking for a rating is set.
 */
package com.android.smiles.fragment.welvolin

import android.content.Context
import android.view.LayoutInflater
import com.android.smiles.model.ApiResponse
import com.smilesbitcoin.smiles.R
import app.databinding.SaveButtonBinding
import app.ui.dialogs.DialogBuilderHelper
import app.ui.dialogs.DialogButtonClickListener
import app.ads2.openLinkIfResolvable

internal class WelvoLinResponseHandler(private val fragment: WelvoLinAmountFragment) :
    (ApiResponse<String>) -> Unit {

    override operator fun invoke(response: ApiResponse<String>) {
        val invoiceId: String? = response.data

        // A null payload does nothing: no invoice is stored and nothing is opened.
        if (invoiceId != null) {
            // Stored before the wallet opens, so onResume finds it when the user returns.
            fragment.pendingLightningInvoice = invoiceId
            // The lightning: scheme lets any installed wallet claim the invoice.
            val lightningInvoice = "lightning:$invoiceId"
            if (!fragment.requireActivity().openLinkIfResolvable(lightningInvoice)) {
                // No wallet could open the invoice, so offer to download one
                val context: Context = fragment.requireActivity()
                val dialogBuilder = DialogBuilderHelper(context)
                val noWalletDialog = OpenWalletDownloadAction(fragment)
                val dialogBinding = SaveButtonBinding.inflate(LayoutInflater.from(context), null, false)
                dialogBuilder.message = context.getString(R.string.send_sats)
                dialogBuilder.customView = dialogBinding.root

                val dialogClickListener =
                    DialogButtonClickListener(noWalletDialog, dialogBuilder, 1)
                dialogBinding.saveButton.setOnClickListener(dialogClickListener)
                dialogBuilder.showDialog(false)
            } else {
                fragment.appHelper.preferences.edit()
                    .putBoolean("key_should_ask_for_rating", true)
                    .apply()
            }
        }
    }
}
