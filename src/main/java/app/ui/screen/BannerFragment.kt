package app.ui.screen

import app.ads2.SessionManager
import app.di.AppComponentImpl
import app.model.BaseObservableViewModel
import com.android.smiles.App

class BannerFragment : BaseObservableViewModel() {

    lateinit var appHelper: SessionManager

    init {
        // Throws if the component is not an AppComponentImpl.
        val appComponent = App.appComponentProvider.appComponent as AppComponentImpl
        val mgr = appComponent.sessionManagerProvider.get()
        appHelper = mgr
        mgr.preferences.getBoolean("lightning_banner_dismissed", false)
        // Observers of property ids 51 and 53 are notified.
        notifyPropertyChanged(51)
        appHelper.preferences.getBoolean("bitcoin_banner_dismissed", false)
        notifyPropertyChanged(53)
    }

}
