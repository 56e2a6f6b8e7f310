/*
 * Hosts the email confirmation flow. It reads the email from this activity's navigation arguments
 * and installs the confirm-email graph with that email as the graph's start argument.
 */
package com.android.smiles.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.navArgs
import app.smiles.callbacks.ActivateEmailArgs
import core.applySystemBarIcons
import helpers.CursorUtil
import com.smilesbitcoin.smiles.R

class ActivateEmailActivity : AppCompatActivity() {
    private val args: ActivateEmailArgs by navArgs()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        applySystemBarIcons(this)
        setContentView(R.layout.activity_activate_email)

        val navController = CursorUtil.findNavController(this)
        val bundle = Bundle().apply {
            putString("email", args.email)
        }
        // Runs after setContentView, so the inflated layout is in place when the controller is
        // looked up.
        navController.setGraph(R.navigation.confirm_email_navigation, bundle)
    }
}
