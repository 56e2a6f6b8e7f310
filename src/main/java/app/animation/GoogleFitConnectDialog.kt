/*
 * Offers to connect Google Fit from a sheet that the back key and outside touches cannot cancel,
 * and only a MainActivity can host it. onCreate first fetches a SessionManager from the app-wide
 * component. It then sends the close view to ActionClickListener with code 7 and the connect
 * button to ClickDispatcher with code 3.
 */
package app.animation

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.ads2.SessionManager
import app.databinding.ConnectFitBinding
import app.di.AppComponent
import app.earnings.ClickDispatcher
import app.ui.clicks.ActionClickListener
import com.android.smiles.App
import com.android.smiles.activity.MainActivity
import com.smilesbitcoin.smiles.R

class GoogleFitConnectDialog(context: MainActivity) : Dialog(context, R.style.ActionSheet) {

    var onConnect: (() -> Unit)? = null

    /**
     * Set only in onCreate. Reading it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appHelper: SessionManager

    val binding: ConnectFitBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.dialog_connect_to_google_fit,
        null,
        false,
        null
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException if App.appComponent is not an AppComponent.
        appHelper = (App.appComponent as AppComponent).sessionManagerProvider.get()
        setCancelable(false)

        binding.run {
            setContentView(root)


            close.setOnClickListener(
                ActionClickListener(
                    this@GoogleFitConnectDialog,
                    7
                )
            )
            connectFitBtn.setOnClickListener(
                ClickDispatcher(
                    this@GoogleFitConnectDialog,
                    3
                )
            )
        }
    }
}
