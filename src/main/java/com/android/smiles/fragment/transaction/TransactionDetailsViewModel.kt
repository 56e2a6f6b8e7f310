/*
 * Builds the detail screen state for one balance-history transaction from its navigation arguments
 * and, for step payouts, from whether an achievement covered the transaction time. The init block
 * reads the arguments from saved state and gets the achievements repository from the app
 * component. It then launches a coroutine that fetches achievements once and picks the one
 * covering the transaction date. Finally it publishes a title and a list of child rows through
 * uiState. UiEntity later sorts those rows by priority, so the insertion order here only matters
 * between rows of equal priority.
 */
package com.android.smiles.fragment.transaction

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads2.UiText
import app.di.AppComponent
import com.android.smiles.App
import com.smilesbitcoin.smiles.R
import com.android.smiles.core.DataSource
import com.android.smiles.fragment.balance.history.BalanceHistoryItem
import com.android.smiles.model.response.AchievementResponse
import com.android.smiles.fragment.transaction.TransactionEntity.BoostEntity
import com.android.smiles.fragment.transaction.TransactionEntity.BoostInfoEntity
import com.android.smiles.fragment.transaction.TransactionEntity.DateEntity
import com.android.smiles.fragment.transaction.TransactionEntity.FriendsInfoEntity
import com.android.smiles.fragment.transaction.TransactionEntity.RewardsEntity
import com.android.smiles.fragment.transaction.TransactionEntity.StepsEntity
import com.android.smiles.fragment.transaction.TransactionEntity.SurveyEntity
import com.android.smiles.fragment.transaction.TransactionEntity.WithdrawInfoEntity
import achievements.AchievementsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TransactionDetailsViewModel(state: SavedStateHandle) : ViewModel() {

    /**
     * Throws IllegalStateException when no parcel is stored under this key, so the screen cannot
     * be built without arguments.
     */
    val args = checkNotNull(state.get<TransactionDetailsArgsParcel>("transactionDetailsParcel"))

    /**
     * Holds an empty title and no rows until the init coroutine publishes the built state.
     */
    private val mutableUiState = MutableStateFlow(UiEntity(UiText.Plain(), emptyList()))
    val uiState = mutableUiState as StateFlow<UiEntity>

    lateinit var achievementsRepository: AchievementsRepository

    init {
        val appComponent = App.appComponent
        achievementsRepository = (App.appComponent as AppComponent)
            .achievementsRepositoryProvider.get()

        viewModelScope.launch {

            // Takes only the first emission of the API-backed flow; a null outer or inner data
            // gives a null achievement, treated the same as no achievement covering the date.
            val achievementResponse = achievementsRepository.observeAchievements(DataSource.API).first().data
                ?.data?.let { findAchievementByDate(it, args.dateMs) }

            while (true) {
                val value = mutableUiState.value
                // Unlisted types fall back to the same offers title as SURVEY_PAID.
                val title = when (args.type) {
                    BalanceHistoryItem.Type.STEPS_PAID -> UiText.Resource(R.string.activity)
                    BalanceHistoryItem.Type.SURVEY_PAID -> UiText.Resource(R.string.offers)
                    BalanceHistoryItem.Type.FRIEND -> UiText.Resource(R.string.friends)
                    BalanceHistoryItem.Type.WITHDRAW -> UiText.Resource(R.string.sent)
                    BalanceHistoryItem.Type.INSTANCE_GIFT -> UiText.Resource(R.string.apple_watch_special)
                    else -> UiText.Resource(R.string.offers)
                }
                val childEntities = mutableListOf<TransactionEntity>().apply {
                    add(DateEntity(dateMs = args.dateMs))
                    val isFriendPayout = args.type == BalanceHistoryItem.Type.FRIEND
                    // True when no achievement covers the date, which gives boost 1 plus an info
                    // row; a matching achievement gives boost 2 and no info row.
                    val hasBoostInfo = achievementResponse == null
                    when (args.type) {
                        BalanceHistoryItem.Type.STEPS_PAID -> {
                            add(StepsEntity(stepsCount = args.stepsCount ?: 0))
                            val boost = if (hasBoostInfo) 1 else 2
                            add(BoostEntity(boost = boost))
                            if (boost == 1) {
                                add(BoostInfoEntity())
                            }
                        }
                        BalanceHistoryItem.Type.WITHDRAW -> {
                            add(WithdrawInfoEntity())
                        }
                        BalanceHistoryItem.Type.FRIEND -> {
                            add(FriendsInfoEntity())
                        }
                        BalanceHistoryItem.Type.INSTANCE_GIFT -> {
                        }
                        else -> {
                            // A null or zero survey count adds no survey row.
                            if ((args.surveyCount ?: 0) > 0) {
                                add(SurveyEntity(surveyCount = args.surveyCount ?: 0))
                            }
                        }
                    }
                    // Every type gets a rewards row; only friend payouts are marked signed, and a
                    // null sats count shows as 0.
                    add(
                        RewardsEntity(
                            sats = args.satsCount ?: 0,
                            signed = isFriendPayout
                        )
                    )
                }
                // If the state changed between reading value and this swap, the whole build is
                // redone, so the loop exits only after a full build is stored.
                if (mutableUiState.compareAndSet(value, UiEntity(title, childEntities))) {
                    break
                }
            }
        }
    }

    // Returns the first achievement whose active period contains the given timestamp.
    private suspend fun findAchievementByDate(
        achievementsResponse: List<AchievementResponse>,
        timestampMs: Long,
    ): AchievementResponse? = withContext(Dispatchers.Default) {
        achievementsResponse.firstOrNull {
            // The start is scaled from seconds to milliseconds, so 1_700 becomes 1_700_000, and
            // the range includes both ends, so a timestamp equal to either bound matches.
            val startTimestampMs = it.startTimestamp * 1000L
            val endTimestampMs = it.getExpiryMillis()
            timestampMs in startTimestampMs..endTimestampMs
        }
    }
}
