/*
 * Hosts the send-sats flow. It copies amount, balance, invoice and the clipboard flag from this
 * activity's navigation arguments into a bundle, then installs the send-sats graph with that
 * bundle as the start arguments.
 */
package com.android.smiles.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.navArgs
import app.smiles.callbacks.WelvoLinArgs
import core.applySystemBarIcons
import helpers.CursorUtil
import com.smilesbitcoin.smiles.R

class WelvoLinActivity : AppCompatActivity() {

    private val args: WelvoLinArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        applySystemBarIcons(this)
        setContentView(R.layout.activity_send_sats)
        
        val navController = CursorUtil.findNavController(this)
        
        // Create arguments bundle to pass to the graph
        val bundle = Bundle().apply {
            // These keys must match the argument names declared in the graph, or the start
            // destination will not see these values.
            putInt("amount", args.amount)
            putInt("balance", args.balance)
            putString("invoice", args.invoice)
            putBoolean("from_clipboard", args.fromClipboard)
        }
        
        // Set the graph and pass arguments
        navController.setGraph(R.navigation.send_sats_navigation, bundle)
    }
}
