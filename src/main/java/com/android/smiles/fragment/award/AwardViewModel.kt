/*
 * Loads one award count from the user activity repository when the view model is created and
 * exposes it through a read-only StateFlow. The flow holds 0 until that load finishes.
 */
package com.android.smiles.fragment.award

import androidx.lifecycle.viewModelScope

import app.model.BaseObservableViewModel
import app.di.AppComponent

import com.android.smiles.App
import com.android.smiles.repository.UserActivityRepository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AwardViewModel : BaseObservableViewModel() {
    val mutableAwardCount = MutableStateFlow(0)
    val awardCountFlow: StateFlow<Int> = mutableAwardCount


    private var awardCount = 0
    lateinit var userActivityRepository: UserActivityRepository

    init {
        val appComponent = App.appComponent as AppComponent
        userActivityRepository = appComponent.userActivityRepositoryProvider.get()

        // The read runs in viewModelScope, so it is cancelled if the view model is cleared before
        // it completes.
        viewModelScope.launch {
            awardCount = userActivityRepository.dailyTotals
            mutableAwardCount.value = awardCount
        }
    }

}
