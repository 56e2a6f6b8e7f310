package leaderboard

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.Resource
import app.model.BaseObservableViewModel
import com.android.smiles.App
import com.android.smiles.core.api.CoindeskApi
import com.android.smiles.fragment.leaderboard.load as loadTicker
import com.android.smiles.fragment.leaderboard.refreshAll as refreshLeaders
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.response.Leader
import com.android.smiles.repository.LeaderBoardRepository
import kotlinx.coroutines.launch

/**
 * The leaderboard screen's state: the day/week/month leader lists and the ticker line (steps,
 * price, sats per dollar). The work itself is in LeaderBoardViewModelLoad.kt and
 * LeaderBoardViewModelRefreshAll.kt; these members run it in the view model's scope.
 */
class LeaderBoardViewModel : BaseObservableViewModel() {

    val repository: LeaderBoardRepository = App.appComponent.leaderBoardRepository.get()
    val coindeskApi: CoindeskApi = App.appComponent.coindeskApiProvider.get()

    val dayLeaders = MutableLiveData<List<Leader>>()
    val weekLeaders = MutableLiveData<List<Leader>>()
    val monthLeaders = MutableLiveData<List<Leader>>()
    val errorEvent = MutableLiveData<Resource<*>>()
    val apiResponse = MutableLiveData<Resource<ApiResponse<*>>>()

    /** The ticker text the layout shows (bound as nameDisplay, property 63). */
    @JvmField
    var nameDisplay: String? = null

    var subtitle: String?
        get() = nameDisplay
        set(value) {
            nameDisplay = value
        }

    fun refreshAll() {
        viewModelScope.launch { refreshLeaders() }
    }

    fun load(context: Context) {
        viewModelScope.launch { loadTicker(context) }
    }
}
