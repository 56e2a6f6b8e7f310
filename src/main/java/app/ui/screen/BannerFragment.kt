/*
 * View model that, on creation, gets a SessionManager from the app component. It reads two
 * banner-dismissed flags from its preferences, each defaulting to false, and raises a
 * property-change notification after each read.
 */
package app.ui.screen

import app.ads2.SessionManager
import app.di.AppComponent
import app.model.BaseObservableViewModel
import com.android.smiles.App

class BannerFragment : BaseObservableViewModel() {

    lateinit var appHelper: SessionManager

    init {
        // Throws if the component is not an AppComponent.
        val appComponent = App.appComponent as AppComponent
        // appHelper is assigned inside init, so it is set before any other member can read this
        // lateinit field.
        val mgr = appComponent.sessionManagerProvider.get()
        appHelper = mgr
        mgr.preferences.getBoolean("lightning_banner_dismissed", false)
        notifyPropertyChanged(51)
        appHelper.preferences.getBoolean("bitcoin_banner_dismissed", false)
        notifyPropertyChanged(53)
    }

}
