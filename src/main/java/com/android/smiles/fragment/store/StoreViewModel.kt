/*
 * Holds the store screen's state. It loads campaigns and the user profile, works out which
 * campaigns are featured, and filters them with a replaceable predicate. It publishes the
 * resulting deal set, categories, user sales and error messages as single-shot LiveData. load()
 * fetches the bitcoin price and user sales, then starts loadStoreDeals, which combines the
 * campaign and user flows and rebuilds deals on each emission. featuredIds is cleared and refilled
 * under its own lock, and formDeals and featuredFilter read it under that same lock, since deals
 * are built on the Default dispatcher.
 */
package com.android.smiles.fragment.store

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.ads2.SessionManager
import app.api.Resource
import affiliate.AffiliateCampaignsCallback
import app.livedata.SingleLiveEvent
import app.model.BaseObservableViewModel
import com.android.smiles.App
import com.android.smiles.core.DataSource
import com.android.smiles.core.api.CoindeskApi
import com.android.smiles.core.api.SmilesApi
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.coindesk.BpiUsdPriceResponse
import com.android.smiles.model.response.AffiliateCampaignItem
import com.android.smiles.model.response.AffiliateUserSale
import com.android.smiles.model.response.User
import com.android.smiles.repository.AffiliateCampaignsRepository
import com.android.smiles.repository.UserProfileRepository
import com.android.smiles.usecase.affiliate.GetAffiliateCampaignsUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

class StoreViewModel : BaseObservableViewModel(), AffiliateCampaignsCallback {

    private val userSalesLiveData = SingleLiveEvent<List<AffiliateUserSale>>()
    val userSales: LiveData<List<AffiliateUserSale>> = userSalesLiveData
    private val errorMessageLiveData = SingleLiveEvent<String>()
    val errorMessage: LiveData<String> = errorMessageLiveData
    private val bitcoinPriceLiveData = SingleLiveEvent<BpiUsdPriceResponse>()
    val categoriesLiveData = SingleLiveEvent<List<String>>()
    val categories: LiveData<List<String>> = categoriesLiveData
    val campaignsLiveData = SingleLiveEvent<Map<String, AffiliateCampaignItem>>()
    val dealsLiveData = SingleLiveEvent<StoreDealItemsTreeSet>()
    val deals: LiveData<StoreDealItemsTreeSet> = dealsLiveData

    var bitcoinResponse: Resource<BpiUsdPriceResponse>? = null

    private val affiliateCampaignsUseCase: GetAffiliateCampaignsUseCase
    lateinit var campaignsRepository: AffiliateCampaignsRepository
    lateinit var coindeskApi: CoindeskApi
    lateinit var smilesApi: SmilesApi
    lateinit var userProfileRepository: UserProfileRepository
    lateinit var appHelper: SessionManager
    lateinit var user: User
    var campaigns = listOf<AffiliateCampaignItem>()
    /**
     * Assigning a new predicate refilters and rebuilds deals in a fresh coroutine; the default
     * keeps every campaign.
     */
    var filter: (campaignItem: AffiliateCampaignItem) -> Boolean = { true }
        set(value) {
            field = value
            viewModelScope.launch { filterAndFormDeals() }
        }
    /**
     * Replaced by filterCampaigns; formDeals builds deals only from this list.
     */
    var filteredCampaigns = campaigns
    private val dealItems = StoreDealItemsTreeSet()

    /**
     * Each collector calls getSettings again; nothing is emitted when the response fails or has no
     * data.
     */
    val settingsFlow = flow {
        val response = smilesApi.getSettings()
        if (response?.isSuccess() == true) {
            response.data?.let { emit(it) }
        }
    }

    private val featuredIds = hashMapOf<String, AffiliateCampaignItem>()

    /**
     * A campaign is featured when marked popular or when its id is among the mapped favourites.
     */
    val featuredFilter: (AffiliateCampaignItem) -> Boolean = {
        it.isPopular == true || synchronized(featuredIds) { featuredIds.containsKey(it.campaignId) }
    }

    init {
        setupDependencies()

        // Must follow setupDependencies, since reading the lateinit campaignsRepository before it
        // is set throws.
        affiliateCampaignsUseCase = GetAffiliateCampaignsUseCase(campaignsRepository, this)

        // Each update signal refetches the user from the API, and the inner flow is collected to
        // completion before the next signal is handled.
        viewModelScope.launch {
            userProfileRepository.updateFlow.collect {
                userProfileRepository.getMyUser(DataSource.API).collect {
                    setUser(it)
                    filterAndFormDeals()
                }
            }
        }
    }

    private fun setupDependencies() {
        campaignsRepository = App.appComponent.affiliateCampaignsRepository()
        coindeskApi = App.appComponent.coindeskApiProvider.get()
        smilesApi = App.appComponent.smilesApiProvider.get()
        userProfileRepository = App.appComponent.userProfileRepositoryProvider.get()
        appHelper = App.appComponent.sessionManager
    }

    private suspend fun filterCampaigns() {
        // The predicate is captured before switching threads, so a reassignment of filter cannot
        // change it mid-filter.
        val predicate = filter
        withContext(Dispatchers.Default) {
            filteredCampaigns = campaigns.filter(predicate)
        }
    }

    private suspend fun filterAndFormDeals() {
        filterCampaigns()
        dealsLiveData.postValue(withContext(Dispatchers.Default) { formDeals() })
    }

    private fun setUser(userResource: Resource<ApiResponse<User>>) {
        if (userResource.isError()) {
            updateUser(appHelper.user)
            userResource.message?.let { errorMessageLiveData.value = it }
        } else {
            updateUser(userResource.data?.data ?: appHelper.user)
        }
    }

    private fun updateUser(user: User) {
        this.user = user
        appHelper.user = user
        updateFeaturedCampaigns()
    }

    private fun updateFeaturedCampaigns() {
        // onCampaigns can call this before any user has been set, so it returns early then.
        if (!::user.isInitialized) return
        val favourites = user.favouriteStores
        if (favourites.isEmpty() && featuredIds.isEmpty()) return
        // Skips when the keys already match the favourites, for example favourites [a, b] with
        // keys {a, b}, which avoids a repost.
        if (featuredIds.size == favourites.size && favourites.all { featuredIds.containsKey(it) }) return
        // The snapshot keeps campaigns already resolved after the clear. For favourites [a, c], a
        // comes from the old map, c from campaigns, and an id found in neither is dropped.
        val oldIds = featuredIds.toMap()
        synchronized(featuredIds) {
            featuredIds.clear()
            for (id in favourites) {
                val campaign = oldIds[id] ?: campaigns.firstOrNull { it.campaignId == id }
                if (campaign != null) featuredIds[id] = campaign
            }
        }
        campaignsLiveData.postValue(featuredIds.toMap())
    }

    /**
     * Only the status message in the error body is shown; an error without one is ignored.
     */
    override fun onError(error: Resource<ApiResponse<Any>>) {
        error.data?.status?.message?.let { errorMessageLiveData.value = it }
    }

    fun load() {
        viewModelScope.launch {
            bitcoinResponse = coindeskApi.getBitcoindUsdPrice()
            bitcoinResponse?.let { bitcoinPriceLiveData.postValue(it.data) }
            affiliateCampaignsUseCase.getUserSales(DataSource.DATABASE_THEN_API)
            // Launched separately because collecting the combined flow suspends until its sources
            // complete.
            viewModelScope.launch {
                loadStoreDeals()
            }
        }
    }

    private suspend fun loadStoreDeals() {
        // The block re-runs whenever either flow emits, once both have emitted at least once.
        combine(
            affiliateCampaignsUseCase.loadCampaignsFlow(DataSource.DATABASE_THEN_API),
            userProfileRepository.getMyUser(source = DataSource.DATABASE_THEN_API)
        ) { campaigns, user ->
            if (campaigns.isError()) {
                onCampaigns(emptyList())
                campaigns.message?.let { errorMessageLiveData.value = it }
            } else {
                onCampaigns(campaigns.data ?: emptyList())
            }
            if (user.isError()) {
                updateUser(appHelper.user)
                user.message?.let { errorMessageLiveData.value = it }
            } else {
                updateUser(user.data?.data ?: appHelper.user)
            }
            // Filtered here too: onCampaigns filters in a coroutine of its own that may not have run yet.
            withContext(Dispatchers.Default) {
                filterCampaigns()
                formDeals()
            }
        }.collect {
            dealsLiveData.postValue(it)
        }
    }

    fun onCampaigns(campaigns: List<AffiliateCampaignItem>) {
        // Newest first, so filteredCampaigns keeps that order.
        this.campaigns = campaigns.sortedWith(DateComparator())
        updateFeaturedCampaigns()
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                // Categories are the distinct featureText values in campaign order; a missing text
                // becomes an empty string.
                categoriesLiveData.postValue(this@StoreViewModel.campaigns.map { it.featureText ?: "" }
                    .toSet().toList())
                filterCampaigns()
            }
        }
    }


    private fun formDeals(): StoreDealItemsTreeSet {
        // The keys are copied under the lock so the mapping below reads a stable set.
        val featured = synchronized(featuredIds) { featuredIds.keys.toSet() }
        return StoreDealItemsTreeSet().also {
            it.addAll(filteredCampaigns.map { campaignItem ->
                StoreDealItem(
                    campaignItem,
                    featured.contains(campaignItem.campaignId)
                )
            })
        }
    }

    override fun onUserSales(userSales: List<AffiliateUserSale>) {
        userSalesLiveData.value = userSales
    }

}
