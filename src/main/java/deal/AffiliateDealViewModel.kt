/*
 * Holds the display state of an affiliate deal as data-binding observable properties and forwards
 * favourite changes to the user repository. Each property setter stores its value, then notifies
 * the callbacks registered in a PropertyChangeRegistry with that property's id, so bound views
 * refresh. Dependencies come from the app component when the object is constructed.
 * affiliateCampaignItem must be assigned before addToFavourites or removeFromFavourites, which
 * read its campaignId.
 */
package deal

import androidx.databinding.Bindable
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads2.SessionManager
import app.di.AppComponent
import com.android.smiles.App
import com.android.smiles.model.response.AffiliateCampaignItem
import com.android.smiles.repository.UserProfileRepository
import com.android.smiles.view.util.CashbackModel
import kotlinx.coroutines.launch

class AffiliateDealViewModel : ViewModel(), Observable {
    lateinit var userRepository: UserProfileRepository
    lateinit var affiliateCampaignItem: AffiliateCampaignItem
    lateinit var appHelper: SessionManager

    /**
     * Holds the callbacks that the binding registers through addOnPropertyChangedCallback.
     */
    private val callbacks = PropertyChangeRegistry()

    init {
        (App.appComponent as AppComponent).let {
            appHelper = it.appHelperProvider.get()
            userRepository = it.userProfileRepositoryProvider.get()
        }
    }

    // The numbers passed to notifyPropertyChanged are ids of the generated BR class
    @get:Bindable
    var campaignName: String? = null
        set(value) {
            field = value
            // The field is assigned before notifying, so callbacks that read the getter see the
            // new value. The other setters follow the same order.
            notifyPropertyChanged(145)
        }

    @get:Bindable
    var fullLogo: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(73)
        }

    @get:Bindable
    var featureText: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(136)
        }

    @get:Bindable
    var campaignDetails: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(37)
        }

    @get:Bindable
    var offerExclusions: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(41)
        }

    @get:Bindable
    var cashbackModel: CashbackModel? = null
        set(value) {
            field = value
            notifyPropertyChanged(19)
        }

    @get:Bindable
    var isFavourite: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(42)
        }

    @get:Bindable
    var isActivated: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(43)
        }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }

    private fun notifyPropertyChanged(fieldId: Int) {
        // Calls every registered callback with this observable and the property id, passing no
        // extra argument.
        callbacks.notifyCallbacks(this, fieldId, null)
    }

    fun addToFavourites() {
        // Runs in viewModelScope, so the request is cancelled if the view model is cleared first.
        // The result is not reported back and isFavourite is not changed here.
        viewModelScope.launch {
            userRepository.addStoreToFavourites(affiliateCampaignItem.campaignId)
        }
    }

    fun removeFromFavourites() {
        viewModelScope.launch {
            userRepository.removeStoreFromFavourites(affiliateCampaignItem.campaignId)
        }
    }
}
