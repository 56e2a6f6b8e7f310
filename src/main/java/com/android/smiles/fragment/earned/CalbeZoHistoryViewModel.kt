/*
 * Supplies a screen with the user's balance and affiliate sales history as LiveData. The init
 * block takes its repositories from App.appComponent and subscribes to spin result events on the
 * EventBus, and each event launches refresh. Inside refresh, collect suspends until the balance
 * flow completes, so sales are only requested after that. The RxJava subscription is disposed in
 * onCleared.
 */
package com.android.smiles.fragment.earned

import timber.log.Timber

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.Resource
import com.android.smiles.App
import com.android.smiles.core.DataSource
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.response.AffiliateUserSale
import com.android.smiles.model.response.UserHistoryBalanceData
import com.android.smiles.repository.AffiliateCampaignsRepository
import app.ads2.EventBus
import app.ads2.SpinResultEvent
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.livedata.SingleLiveEvent
import balance.GetUserBalanceUseCase
import domain.UserBalanceRepository

class CalbeZoHistoryViewModel : ViewModel() {

    /**
     * Lazy so the use case is built on first use, after init has assigned the lateinit
     * userBalanceRepository; an eager initializer would run before init and read it unassigned.
     */
    private val getUserBalanceUserCase = lazy { GetUserBalanceUseCase(userBalanceRepository) }
    lateinit var userBalanceRepository: UserBalanceRepository
    lateinit var shoppingProvider: AffiliateCampaignsRepository

    private val subscriptions = io.reactivex.disposables.CompositeDisposable()

    private val mutableBalance = SingleLiveEvent<Resource<UserHistoryBalanceData>>()
    val balance: SingleLiveEvent<Resource<UserHistoryBalanceData>> = mutableBalance

    private val mutableSales = MutableLiveData<Resource<List<AffiliateUserSale>>>()
    val sales: MutableLiveData<Resource<List<AffiliateUserSale>>> = mutableSales

    init {
        val appComponent = App.appComponent
        userBalanceRepository = appComponent.userBalanceRepository.get()
        shoppingProvider = appComponent.affiliateCampaignsRepository()
        // Reload the history every time a spin result event is posted.
        subscriptions.add(EventBus.createSubjectPair(SpinResultEvent::class.java).subscribe {
            viewModelScope.launch {
                refresh()
            }
        })
    }

    // Loads the balance first, then the affiliate sales, in one coroutine.
    fun refresh() {
        viewModelScope.launch {
            getUserBalanceUserCase.value().collect {
                mutableBalance.value = it
            }

            shoppingProvider.getAffiliateUserSales(DataSource.DATABASE_THEN_API)
                .catch { e ->
                    Timber.e(e)
                    // Exceptions from the sales flow are logged and published as an empty success,
                    // so observers of sales never receive an error resource from this path.
                    mutableSales.value = Resource.success(listOf())
                }
                .collect { t ->
                    if (t.isLoading() || t.isSuccess()) {
                        val response: ApiResponse<List<AffiliateUserSale>>? = t.data
                        // A null response or null data becomes an empty list, so a loading
                        // emission without data still publishes Resource.loading(emptyList()).
                        val sales: List<AffiliateUserSale> = response?.data ?: listOf()
                        if (t.isLoading()) {
                            mutableSales.value = Resource.loading(sales)
                        } else {
                            mutableSales.value = Resource.success(sales)
                        }
                    } else {
                        // Any other status, such as an error, is shown as an empty successful
                        // list.
                        mutableSales.value = Resource.success(listOf())
                    }
                }
        }
    }

    override fun onCleared() {
        // Disposing the event subscription stops further spin events from launching refresh once
        // the ViewModel is cleared.
        subscriptions.clear()
    }
}
