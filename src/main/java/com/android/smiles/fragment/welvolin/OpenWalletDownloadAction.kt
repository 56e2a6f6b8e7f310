/*
 * When invoked as a no-argument function, starts a view intent for a fixed web address through the
 * amount fragment that owns it.
 */
package com.android.smiles.fragment.welvolin

import android.content.Intent
import android.net.Uri

internal class OpenWalletDownloadAction(private val fragment: WelvoLinAmountFragment) : () -> Unit {

    override operator fun invoke() {
        val walletIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://wallet.example/android")
        )
        fragment.startActivity(walletIntent)
    }
}
