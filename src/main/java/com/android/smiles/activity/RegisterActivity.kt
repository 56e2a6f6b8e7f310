/*
 * Shows the registration screen by styling the system bar icons and inflating the register layout;
 * no navigation graph or arguments are set in code.
 */
package com.android.smiles.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import core.applySystemBarIcons
import com.smilesbitcoin.smiles.R

class RegisterActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        applySystemBarIcons(this)
        setContentView(R.layout.activity_register)
    }
}
