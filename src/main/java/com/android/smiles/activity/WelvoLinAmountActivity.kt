/*
 * Hosts the send-sats amount step. It reads the balance through arguments generated for the amount
 * fragment, then installs the amount graph with that balance as the only start argument.
 */
package com.android.smiles.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.navArgs
import app.welvolin.WelvoLinAmountFragmentArgs as WelvoLinAmountArgs
import core.applySystemBarIcons
import helpers.CursorUtil
import com.smilesbitcoin.smiles.R

class WelvoLinAmountActivity : AppCompatActivity() {

    private val args: WelvoLinAmountArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        applySystemBarIcons(this)
        setContentView(R.layout.activity_send_sats_amount)
        
        val navController = CursorUtil.findNavController(this)
        
        // Create arguments bundle to pass to the graph
        val bundle = Bundle().apply {
            // Only the balance is forwarded; no other argument reaches the graph.
            putInt("balance", args.balance)
        }
        
        // Set the graph and pass arguments
        navController.setGraph(R.navigation.send_sats_amount_navigation, bundle)
    }
}
