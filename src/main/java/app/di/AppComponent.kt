/*
 * Holds the app's shared services and repositories as Provider properties, and copies them into
 * screens and view models through the inject overloads. Providers made with single build their
 * object on the first get and return that same object after that. Plain Provider { } lambdas run
 * again on every get. Most objects come from shared factory classes, where a trailing integer
 * chooses what to build and the result is cast to the declared type. The chain runs from the
 * session manager and Moshi, through the raw and the error-wrapped APIs, to the database and then
 * to the repositories.
 */
package app.di

import android.content.Context
import app.ads2.SessionManager
import app.api2.BitcoinPriceApi
import app.api2.ErrorMessageHolder
import app.api2.SmilesApi2
import com.android.smiles.App
import com.android.smiles.AppModule
import com.android.smiles.TextValue
import com.android.smiles.core.api.CoindeskApi
import com.android.smiles.core.api.SmilesApi
import com.android.smiles.core.database.Database
import com.android.smiles.repository.DeviceDataRepository
import com.android.smiles.repository.LeaderBoardRepository
import com.android.smiles.repository.UserProfileRepository
import com.android.smiles.repository.announcement.DefaultAnnouncementsRepository
import com.android.smiles.repository.friendship.FriendshipRepositoryImpl
import app.repository.NewsRepository
import smiles.chess.ai.SmilesRepositoryImpl
import domain.UserBalanceRepository
import domain.MessagesRepository
import com.android.smiles.repository.AffiliateCampaignsRepository
import com.android.smiles.fragment.message.history.WelvoLinHistoryFragment
import com.android.smiles.fragment.message.history.WelvoLinHistoryViewModel
import achievements.AchievementsRepository
import com.android.smiles.fragment.ActivityDetailsFragment
import com.android.smiles.repository.RewardRepository
import com.android.smiles.repository.UserActivityRepository
import domain.BitcoinPriceHistoryRepository
import com.squareup.moshi.Moshi
import javax.inject.Provider
import mi.w_2
import modules.DataModule
import smiles.chess.ai.FortuneWheelRepository
import smiles.chess.ai.SmilesChessAiClient
import smiles.chess.source.ChessAiClient
import repository.FortNakamotoRepository
import domain.BitcoinverseRepository
import com.android.smiles.model.json.adapter.AchievementScopeJsonAdapter
import com.android.smiles.model.json.adapter.AchievementTypeJsonAdapter
import com.android.smiles.model.json.adapter.DateJsonAdapter
import com.android.smiles.model.json.adapter.FortNakamotoJsonAdapter
import com.android.smiles.model.json.adapter.FortuneWheelJsonAdapter

/**
 * The app's object graph, written by hand: each provider is one of app/di's factories, and the
 * ones held as singletons build their object once, on first use.
 */
class AppComponent(
    @JvmField val baseUrlProvider: TextValue,
    @JvmField val dataModule: DataModule,
    @JvmField val networkModule: w_2
) {
    /**
     * Built eagerly, so the base URL text is read once, at the moment the component is
     * constructed.
     */
    private val appModule = AppModule(baseUrlProvider.text)

    /**
     * Not cached: every get asks App.AppHolder for the context again.
     */
    val contextProvider: Provider<Context> = Provider { App.AppHolder.getAppContext() }
    /**
     * A single Moshi instance is shared by every API and the database. Numbers go through
     * NumberJsonAdapter, and Moshi consults adapters in the order they were added.
     */
    val moshiProvider: Provider<Moshi> = single { Moshi.Builder().add(Number::class.java, app.json.NumberJsonAdapter())
        .add(DateJsonAdapter()).add(AchievementScopeJsonAdapter()).add(AchievementTypeJsonAdapter())
        .add(FortNakamotoJsonAdapter()).add(FortuneWheelJsonAdapter()).build() }

    /**
     * The trailing 2 chooses the SessionManager from SmilesServiceFactory. With dataModule as its
     * first argument, the same factory gives the fortune wheel repository for 0 and
     * SmilesRepositoryImpl for 1. A wrong number only fails at the cast, on the first get.
     */
    val sessionManagerProvider: Provider<SessionManager> =
        single { SmilesServiceFactory(baseUrlProvider, contextProvider, 2).get() as SessionManager }
    /**
     * Both names return the same provider, so they share one SessionManager.
     */
    val appHelperProvider: Provider<SessionManager> get() = sessionManagerProvider
    /**
     * Every read calls get(). After the first call, that returns the same cached instance.
     */
    val sessionManager: SessionManager get() = sessionManagerProvider.get()

    /**
     * This is the raw API. SignUpFragment uses it directly; everything else goes through the
     * error-wrapped smilesApiProvider.
     */
    val apiProvider: Provider<SmilesApi2> =
        single { ApiServiceFactory(appModule, appHelperProvider, moshiProvider).get() as SmilesApi2 }
    /**
     * NetworkErrorFactory gives the error message holder for 0 and the wrapped SmilesApi for 1.
     * That wrapping combines apiProvider with this holder.
     */
    private val errorMessageHolderProvider: Provider<ErrorMessageHolder> =
        single { NetworkErrorFactory(appModule, contextProvider, moshiProvider, 0).get() as ErrorMessageHolder }
    val smilesApiProvider: Provider<SmilesApi> =
        single { NetworkErrorFactory(appModule, apiProvider, errorMessageHolderProvider, 1).get() as SmilesApi }
    val smilesApi: Provider<SmilesApi> get() = smilesApiProvider

    /**
     * The price API is built from networkModule, and the Coindesk API below is built on top of it.
     */
    private val bitcoinPriceApiProvider: Provider<BitcoinPriceApi> =
        single { MultiNetworkFactory(networkModule, moshiProvider, 0).get() as BitcoinPriceApi }
    val coindeskApiProvider: Provider<CoindeskApi> =
        single { ApiServiceFactory2(baseUrlProvider, bitcoinPriceApiProvider, 2).get() as CoindeskApi }

    /**
     * DatabaseRepositoryFactory gives the Database for 0 and the DeviceDataRepository for 1. The
     * device repository pulls this database through its provider.
     */
    val databaseProvider: Provider<Database> =
        single { DatabaseRepositoryFactory(dataModule, contextProvider, moshiProvider, 0).get() as Database }
    val deviceDataRepository: Provider<DeviceDataRepository> =
        single { DatabaseRepositoryFactory(dataModule, smilesApiProvider, databaseProvider, 1).get() as DeviceDataRepository }
    /**
     * FinanceRepositoryFactory choices are 0 for price history, 1 for the leaderboard, 2 for
     * rewards and 3 for the balance. Rewards gets deviceDataRepository in place of the session
     * manager.
     */
    val userBalanceRepository: Provider<UserBalanceRepository> =
        single { FinanceRepositoryFactory(dataModule, smilesApiProvider, databaseProvider, appHelperProvider, 3).get() as UserBalanceRepository }

    // Start-up, sign-up and log-in
    val userRepositoryProvider: Provider<smiles.chess.ai.SmilesRepositoryAdapter> =
        single { ApiServiceFactory2(dataModule, smilesApiProvider, 1).get() as smiles.chess.ai.SmilesRepositoryAdapter }
    val coroutineDispatchersProvider: Provider<dispatchers.DispatchersProvider> = single { dispatchers.DispatchersProvider() }

    /**
     * Each call builds a fresh AppStorage over the shared preferences, while the other fields
     * receive the shared singletons. userProfileRepositoryProvider is declared further down, which
     * works because injection runs after construction.
     */
    fun inject(target: com.android.smiles.activity.MainActivity) {
        target.appHelper = sessionManager
        target.appStorage = storage.AppStorage(sessionManager.preferences)
        target.smilesApi = smilesApiProvider.get()
        target.deviceDataRepository = deviceDataRepository.get()
        target.userRepository = userProfileRepositoryProvider.get()
    }
    fun inject(target: com.android.smiles.dialog.captcha.CaptchaDialog) { target.smilesApi = smilesApiProvider.get() }
    fun inject(target: com.android.smiles.fragment.verification.phone.confirmation.ActivatePhoneConfirmationFragment) {}
    /**
     * Each injection creates two new use cases, but both share the same cached API and
     * dispatchers.
     */
    fun inject(target: com.android.smiles.fragment.verification.phone.activate.ActivatePhoneViewModel) {
        target.updatePhoneNumberUseCase = com.android.smiles.usecase.user.UpdatePhoneNumberUseCase(smilesApiProvider.get(), coroutineDispatchersProvider.get())
        target.verifyPhoneNumberUseCase = com.android.smiles.usecase.user.verification.VerifyPhoneNumberUseCase(smilesApiProvider.get(), coroutineDispatchersProvider.get())
        target.smilesApi = smilesApiProvider.get()
    }
    fun inject(target: com.android.smiles.fragment.CongratsAccountReadyFragment) { target.appHelper = sessionManager }
    /**
     * This screen receives SmilesApi2 itself rather than the error-wrapped SmilesApi.
     */
    fun inject(target: com.android.smiles.fragment.SignUpFragment) {
        target.api = apiProvider.get()
        target.appHelper = sessionManager
    }

    // Activity, rewards and Google Fit
    val rewardRepository: Provider<RewardRepository> =
        single { FinanceRepositoryFactory(dataModule, smilesApiProvider, databaseProvider, deviceDataRepository, 2).get() as RewardRepository }
    val userActivityRepositoryProvider: Provider<UserActivityRepository> =
        single { ContentRepositoryFactory(dataModule, smilesApiProvider, databaseProvider, appHelperProvider, 2).get() as UserActivityRepository }
    /**
     * This is an alias and returns the same provider object.
     */
    val userActivityRepository: Provider<UserActivityRepository> get() = userActivityRepositoryProvider
    /**
     * ContentRepositoryFactory gives achievements for 0, news for 1 and user activity for 2. All
     * three share the API, the database and the session manager.
     */
    val achievementsRepositoryProvider: Provider<AchievementsRepository> =
        single { ContentRepositoryFactory(dataModule, smilesApiProvider, databaseProvider, appHelperProvider, 0).get() as AchievementsRepository }
    val bitcoinPriceHistoryRepositoryProvider: Provider<BitcoinPriceHistoryRepository> =
        single { FinanceRepositoryFactory(dataModule, smilesApiProvider, databaseProvider, appHelperProvider, 0).get() as BitcoinPriceHistoryRepository }
    fun inject(fragment: ActivityDetailsFragment) {
        fragment.appHelper = sessionManager
    }

    // Balance, withdrawals, store
    val messagesRepositoryProvider: Provider<MessagesRepository> =
        single { SocialRepositoryFactory(dataModule, smilesApiProvider, databaseProvider, appHelperProvider, 1).get() as MessagesRepository }
    private val affiliateCampaignsRepositoryProvider: Provider<AffiliateCampaignsRepository> =
        single { AffiliateCampaignsRepository(smilesApiProvider.get(), databaseProvider.get(), sessionManager) }
    fun affiliateCampaignsRepository(): AffiliateCampaignsRepository = affiliateCampaignsRepositoryProvider.get()
    fun inject(fragment: WelvoLinHistoryFragment) { fragment.appHelper = sessionManager }
    fun inject(viewModel: WelvoLinHistoryViewModel) { viewModel.messagesRepository = messagesRepositoryProvider.get() }

    // Offers, games, Valtatro
    val fortuneWheelRepository: Provider<FortuneWheelRepository> =
        single { SmilesServiceFactory(dataModule, smilesApiProvider, 0).get() as FortuneWheelRepository }
    val commonRestClientProvider: Provider<ChessAiClient> = single { SmilesChessAiClient(smilesApiProvider.get()) }
    val valtatroRepository: Provider<BitcoinverseRepository> =
        single { SocialRepositoryFactory(dataModule, smilesApiProvider, databaseProvider, appHelperProvider, 0).get() as BitcoinverseRepository }
    val fortNakamotoRepository: Provider<FortNakamotoRepository> = single { FortNakamotoRepository(smilesApiProvider.get()) }

    // Social and settings
    val leaderBoardRepository: Provider<LeaderBoardRepository> =
        single { FinanceRepositoryFactory(dataModule, smilesApiProvider, databaseProvider, appHelperProvider, 1).get() as LeaderBoardRepository }
    val userProfileRepositoryProvider: Provider<UserProfileRepository> =
        single { SocialRepositoryFactory(dataModule, smilesApiProvider, databaseProvider, appHelperProvider, 2).get() as UserProfileRepository }
    val friendshipRepositoryProvider: Provider<FriendshipRepositoryImpl> =
        single { FriendshipRepositoryImpl(smilesApiProvider.get()) }
    val smilesRepository: Provider<SmilesRepositoryImpl> =
        single { SmilesServiceFactory(dataModule, smilesApiProvider, 1).get() as SmilesRepositoryImpl }
    val newsRepositoryProvider: Provider<NewsRepository> =
        single { ContentRepositoryFactory(dataModule, smilesApiProvider, databaseProvider, appHelperProvider, 1).get() as NewsRepository }
    private val announcementsRepositoryProvider: Provider<DefaultAnnouncementsRepository> =
        single { DefaultAnnouncementsRepository(smilesApiProvider.get(), databaseProvider.get(), sessionManager) }
    fun defaultAnnouncementsRepository(): DefaultAnnouncementsRepository = announcementsRepositoryProvider.get()
    /**
     * Not cached here: Analytics.getInstance is asked on every get.
     */
    val trackerProvider: Provider<analytics.Analytics> = Provider { analytics.Analytics.getInstance() }
    /**
     * Reads the preferences from the single session manager on every get.
     */
    val preferencesProvider: Provider<android.content.SharedPreferences> = Provider { sessionManager.preferences }
    fun inject(target: com.android.smiles.dialog.bottomsheet.delete.DeleteAccountConfirmationCodeFragment) {
        target.smilesApi = smilesApiProvider.get()
        target.appHelper = sessionManager
        target.database = databaseProvider.get()
    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build one instance.
     * Creation is deferred, so a provider may refer to properties declared after it, as long as no
     * get() runs before construction finishes.
     */
    private fun <T> single(create: () -> T): Provider<T> {
        val instance by lazy(create)
        return Provider { instance }
    }
}
