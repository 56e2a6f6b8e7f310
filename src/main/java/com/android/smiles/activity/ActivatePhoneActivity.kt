/*
 * Hosts the phone confirmation flow: after inflating its layout, it installs the confirm-phone
 * navigation graph with no start arguments, so the start destination gets no bundle.
 */
package com.android.smiles.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import core.applySystemBarIcons
import helpers.CursorUtil
import com.smilesbitcoin.smiles.R

class ActivatePhoneActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        applySystemBarIcons(this)
        setContentView(R.layout.activity_activate_phone)

        val navController = CursorUtil.findNavController(this)
        navController.setGraph(R.navigation.confirm_phone_navigation, null)
    }
}
