/*
 * Loads the user's balance and affiliate sales and publishes them as LiveData for the balance
 * screen. Its repositories come from the app component in init, and a spin-result event
 * subscription triggers refresh, so a spin updates the screen without user action. refresh runs
 * both loads in one coroutine, so the sales load starts only after the balance flow completes.
 * Balance goes out as a single-delivery event, while sales keep their last value for new
 * observers.
 */
package com.android.smiles.fragment.balance

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.Resource
import balance.GetUserBalanceUseCase
import domain.UserBalanceRepository
import com.android.smiles.App
import com.android.smiles.core.DataSource
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.response.AffiliateUserSale
import com.android.smiles.model.response.UserHistoryBalanceData
import com.android.smiles.repository.AffiliateCampaignsRepository
import app.ads2.EventBus
import app.ads2.SpinResultEvent
import app.di.AppComponent
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.livedata.SingleLiveEvent
import logging.Logger

class BalanceViewModel : ViewModel() {
    private val disposables = CompositeDisposable()

    private lateinit var userBalanceRepository: UserBalanceRepository
    private lateinit var campaignsRepository: AffiliateCampaignsRepository

    /**
     * Lazy because the repository is a lateinit set in init; building the use case eagerly here
     * would read it before assignment.
     */
    private val getUserBalanceUseCase: GetUserBalanceUseCase by lazy {
        GetUserBalanceUseCase(userBalanceRepository)
    }

    init {
        (App.appComponent as AppComponent).run {
            // The qualifier is needed because AppComponent also has a userBalanceRepository
            // member, which would otherwise shadow this property.
            this@BalanceViewModel.userBalanceRepository = userBalanceRepository.get()
            campaignsRepository = affiliateCampaignsRepository()
        }
        disposables.addAll(
            EventBus.createSubjectPair(SpinResultEvent::class.java).subscribe {
                viewModelScope.launch {
                    refresh()
                }
            }
        )
    }

    private val mutableBalance = SingleLiveEvent<Resource<UserHistoryBalanceData>>()
    val balance: SingleLiveEvent<Resource<UserHistoryBalanceData>> = mutableBalance

    private val mutableSales = MutableLiveData<Resource<List<AffiliateUserSale>>>()
    val sales: MutableLiveData<Resource<List<AffiliateUserSale>>> = mutableSales

    override fun onCleared() {
        // Clearing the disposables ends the event-bus subscription, so spin results stop
        // triggering refreshes after the ViewModel is cleared.
        disposables.clear()
    }

    fun refresh() {
        viewModelScope.launch {
            // Update user balance
            getUserBalanceUseCase().collect {
                mutableBalance.value = it
            }
            // Update user sales
            campaignsRepository.getAffiliateUserSales(DataSource.DATABASE_THEN_API).catch {
                Logger.d(it)
                mutableSales.value = Resource.success(emptyList())
            }.collect { resource ->
                if (resource.isError() || resource.isLoading()) {
                    val items = (resource.data as ApiResponse<List<AffiliateUserSale>>?)?.data
                        ?: emptyList()
                    mutableSales.value = if (resource.isLoading())
                        Resource.loading(items)
                    else
                        Resource.success(items)
                } else {
                    mutableSales.value = Resource.success(resource.data?.data ?: emptyList())
                }
            }
        }
    }
}
