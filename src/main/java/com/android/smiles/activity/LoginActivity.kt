/*
 * Shows the login screen. On creation it reads the app component and fetches a session manager
 * from that component's provider, then styles the system bar icons and inflates the login layout.
 */
package com.android.smiles.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.di.AppComponent
import com.android.smiles.App
import core.applySystemBarIcons
import com.smilesbitcoin.smiles.R

class LoginActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appConfig = App.appComponent
        // Obtains the session manager from the app component's provider
        val sessionManager = (App.appComponent as AppComponent).sessionManagerProvider.get()
        applySystemBarIcons(this)
        setContentView(R.layout.activity_login)
    }

    /**
     * Only delegates to the superclass, which does not call setIntent, so getIntent() keeps
     * returning the launching intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }
}
