/*
 * Shows the showcase screen. On creation it reads the app component and fetches a session manager
 * from that component's provider, then styles the system bar icons and inflates the showcase
 * layout.
 */
package com.android.smiles.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.di.AppComponent
import com.android.smiles.App
import core.applySystemBarIcons
import com.smilesbitcoin.smiles.R

class ShowcaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appConfig = App.appComponent
        // Obtains the session manager from the app component's provider
        val sessionManager = (App.appComponent as AppComponent).sessionManagerProvider.get()
        applySystemBarIcons(this)
        setContentView(R.layout.activity_showcase)
    }
}
