/*
 * Gathers everything the activity screen shows into LiveData and bindable properties: the
 * signed-in user, friend requests, news, unread messages, bitcoin price history, a ticker string,
 * leaderboards, achievements, announcements and Google Fit step totals. Dependencies come from the
 * app component in init. refresh launches one coroutine that runs each load in turn, so every
 * collect must finish before the next step starts. The user and friend-request use cases report
 * back through the listener callbacks. Those callbacks and the unread-message step share
 * friendCount and requestCount to keep totalFriends current.
 */
package com.android.smiles.fragment.activity

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import achievements.AchievementsRepository
import announcements.DismissAnnouncementUseCase
import announcements.GetAnnouncementsUseCase
import domain.BitcoinPriceHistoryRepository
import com.android.smiles.App
import com.android.smiles.core.DataSource
import com.android.smiles.core.api.CoindeskApi
import com.android.smiles.core.database.entity.AnnouncementDb
import com.android.smiles.fragment.activity.adapter.info.InfoModel
import com.android.smiles.helpers.Constants
import com.android.smiles.helpers.GoogleFitHelper
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.ApiResponseStatus
import com.android.smiles.model.Status
import com.android.smiles.model.request.HistoricBitcoinPriceRequest
import com.android.smiles.model.response.AchievementResponse
import com.android.smiles.model.response.HistoricBitcoinPriceItem
import com.android.smiles.model.response.Leader
import com.android.smiles.model.response.News
import com.android.smiles.model.response.ResponseUserInfo
import com.android.smiles.model.response.User
import com.android.smiles.model.response.UserHistoryActivityData
import com.android.smiles.model.response.user.friendship.Friendship
import com.android.smiles.model.response.user.friendship.FriendshipDetails
import com.android.smiles.model.response.user.friendship.UserFriendship
import com.android.smiles.repository.LeaderBoardRepository
import com.android.smiles.repository.UserActivityRepository
import com.android.smiles.repository.UserProfileRepository
import com.android.smiles.repository.announcement.DefaultAnnouncementsRepository
import com.android.smiles.repository.announcement.model.Announcement
import com.android.smiles.usecase.friendship.FriendRequestsUseCase
import com.android.smiles.usecase.user.UserUseCase
import com.smilesbitcoin.smiles.R
import app.di.AppComponent
import friendship.FriendshipEventListener
import friendships.FriendshipRepository
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import livedata.AppMutableLiveData
import repository.GetMessagesUseCase
import domain.MessagesRepository
import news.GetNewsUseCase
import app.repository.NewsRepository
import app.api.Resource
import app.ads2.SessionManager
import userdata.UserDataListener
import app.model.BaseObservableViewModel
import io.reactivex.disposables.CompositeDisposable
import java.text.NumberFormat
import java.util.Calendar
import kotlin.math.roundToInt

// The numbers passed to notifyPropertyChanged are data-binding property ids.
class ActivityViewModel : BaseObservableViewModel(),
    UserDataListener,
    FriendshipEventListener {

    /**
     * Summed with requestCount into totalFriends. Set from the unread-message count in refresh,
     * while requestCount is set from onFriendRequestsUpdated; a change to either notifies binding
     * id 88.
     */
    var friendCount: Int = 0
    var requestCount: Int = 0

    /**
     * Lazy, so userRepository is read only on first use, after init has assigned it. Passing this
     * registers the view model as the listener that receives onUserUpdated.
     */
    private val userUserCase by lazy {
        UserUseCase(
            userRepository,
            this@ActivityViewModel
        )
    }

    /**
     * Lazy for the same reason as userUserCase; its results arrive through
     * onFriendRequestsUpdated.
     */
    private val friendsUseCase by lazy {
        FriendRequestsUseCase(
            friendshipRepository,
            this@ActivityViewModel
        )
    }

    private val getNewsUseCase by lazy { GetNewsUseCase(newsRepository) }
    private val messagesUseCase by lazy { GetMessagesUseCase(messagesRepository) }

    private val disposables = CompositeDisposable()

    private val _infoItems = AppMutableLiveData<List<InfoModel>>()
    val infoItems: LiveData<List<InfoModel>> = _infoItems

    /**
     * LiveData.setValue is used, so this callback must arrive on the main thread. A null user
     * clears currentUser and _user but leaves the session's stored user unchanged.
     */
    override fun onUserUpdated(user: User?) {
        currentUser = user
        notifyPropertyChanged(152)
        user?.let { appHelper.user = it }

        _user.value = user
    }

    /**
     * Only the list size is kept. For example, three requests with friendCount 2 post a total of
     * 5.
     */
    override fun onFriendRequestsUpdated(friendRequests: MutableList<UserFriendship>) {
        requestCount = friendRequests.size
        notifyPropertyChanged(88)
        _totalFriends.value = friendCount + requestCount
    }

    /**
     * The remaining listener callbacks are required by the interfaces and do nothing here; only
     * the user and friend-request callbacks change state.
     */
    override fun onStatusUpdated(status: Resource<ApiResponseStatus>?) {}

    override fun onUserInfoLoaded(user: ResponseUserInfo?) {}

    override fun onFriendshipLoaded(response: ApiResponse<Friendship>) {}

    override fun onResponseLoaded(response: Resource<ApiResponse<Any>>?) {}

    override fun onFriendshipDetailsLoaded(
        statusCode: Int,
        user: ResponseUserInfo?,
        friendshipDetails: FriendshipDetails?,
        notes: MutableList<Any>?
    ) {}

    /**
     * A disposed CompositeDisposable cannot be reused: RxJava disposes anything added to it
     * afterwards immediately.
     */
    fun clearDisposables() {
        disposables.dispose()
    }

    lateinit var repository: UserActivityRepository
    lateinit var appHelper: SessionManager
    lateinit var userRepository: UserProfileRepository
    lateinit var friendshipRepository: FriendshipRepository
    lateinit var newsRepository: NewsRepository
    lateinit var messagesRepository: MessagesRepository
    lateinit var bitcoinPriceHistoryRepository: BitcoinPriceHistoryRepository
    lateinit var coindesk: CoindeskApi
    lateinit var leaderboardRepository: LeaderBoardRepository
    lateinit var achievementsRepository: AchievementsRepository
    lateinit var getAnnouncementsUseCase: GetAnnouncementsUseCase
    lateinit var dismissAnnouncementUseCase: DismissAnnouncementUseCase

    init {
        // Throws ClassCastException if the application's component is not an AppComponent. Every
        // lateinit field below is assigned here, before any later initializer that reads them
        // runs.
        val appComponent = App.appComponent as AppComponent
        repository = appComponent.userActivityRepositoryProvider.get()
        appHelper = appComponent.appHelperProvider.get()
        userRepository = appComponent.userProfileRepositoryProvider.get()
        friendshipRepository = appComponent.friendshipRepositoryProvider.get()
        newsRepository = appComponent.newsRepositoryProvider.get()
        messagesRepository = appComponent.messagesRepositoryProvider.get()
        bitcoinPriceHistoryRepository = appComponent.bitcoinPriceHistoryRepositoryProvider.get()
        coindesk = appComponent.coindeskApiProvider.get()
        leaderboardRepository = appComponent.leaderBoardRepository.get()
        achievementsRepository = appComponent.achievementsRepositoryProvider.get()
        getAnnouncementsUseCase = GetAnnouncementsUseCase(appComponent.defaultAnnouncementsRepository())
        dismissAnnouncementUseCase = DismissAnnouncementUseCase(appComponent.defaultAnnouncementsRepository())
    }

    /**
     * Must stay below init: property initializers run in declaration order, so moving this above
     * it would read an uninitialized lateinit. Success and loading emissions pass their data
     * through, and null data becomes an empty list. Any other status yields an empty list.
     */
    val announcements = getAnnouncementsUseCase.repository.getAnnouncements()
        .asLiveData()
        .map {
            if (it.isSuccess() || it.isLoading()) it.data ?: emptyList() else emptyList()
        }

    private val _userHistory = AppMutableLiveData<Resource<UserHistoryActivityData>>()
    val userHistory: LiveData<Resource<UserHistoryActivityData>> = _userHistory

    private val _googleFitSummary = AppMutableLiveData<GoogleFitResponse>()
    val googleFitSummary: LiveData<GoogleFitResponse> = _googleFitSummary

    private val _news = AppMutableLiveData<List<News>>()
    val news: LiveData<List<News>> = _news

    private val _user = AppMutableLiveData<User>()
    val user: LiveData<User> = _user

    private val _bitcoinHistory = AppMutableLiveData<List<HistoricBitcoinPriceItem>>()
    val bitcoinHistory: LiveData<List<HistoricBitcoinPriceItem>> = _bitcoinHistory

    private val _runningText = AppMutableLiveData<String>()
    val runningText: LiveData<String> = _runningText

    private val _leaderboards = AppMutableLiveData<List<List<Leader>>>()
    val leaderboards: LiveData<List<List<Leader>>> = _leaderboards

    private val _totalFriends = AppMutableLiveData<Int>()
    val totalFriends: LiveData<Int> = _totalFriends

    private val _achievements = AppMutableLiveData<List<AchievementResponse>>()
    val achievements: LiveData<List<AchievementResponse>> = _achievements

    /**
     * Reads appHelper, so it must also stay below init. onUserUpdated replaces it afterwards.
     */
    var currentUser: User? = appHelper.user

    /**
     * Tracks only the load started by the setter below, so a new filter value cancels the previous
     * filter-driven load. Loads started from refresh are not tracked here.
     */
    private var bitcoinHistoryJob: Job? = null

    var bitcoinTimePeriodFilterValue = Constants.TimePeriod.WEEK
        set(value) {
            field = value
            bitcoinHistoryJob?.cancel()
            bitcoinHistoryJob = viewModelScope.launch {
                loadBitcoinHistory()
            }
        }

    /**
     * Each banner is shown unless its preference flag is true. For example, with only the bitcoin
     * flag set, the list holds just LIGHTNING_NETWORK; with both set, an empty list is posted.
     */
    fun updateInfoBanners() {
        val list = ArrayList<InfoModel>()
        if (!appHelper.preferences
                .getBoolean("bitcoin_banner_dismissed", false)
        ) {
            list.add(InfoModel.BITCOIN_CASHBACK)
        }
        if (!appHelper.preferences
                .getBoolean("lightning_banner_dismissed", false)
        ) {
            list.add(InfoModel.LIGHTNING_NETWORK)
        }
        _infoItems.value = list
    }

    /**
     * Google Fit and the banners update independently of the coroutine. Inside it, each collect
     * suspends until its flow completes, so a flow that never completes keeps every later step
     * from running.
     */
    fun refresh(context: Context) {
        tryLoadGoogleFitData(context)

        updateInfoBanners()

        viewModelScope.launch {
            val startFromDB = DataSource.DATABASE_THEN_API
            repository.downloadActivity().collect { _userHistory.postValue(it) }
            userUserCase.getMyUser(startFromDB)
            friendsUseCase.getIncomingFriendRequests()

            // Loading and error emissions post an empty list, so a loading emission can briefly
            // clear news before the success emission arrives. Successful news is ordered newest
            // first.
            getNewsUseCase.repository(startFromDB).collect { resource ->
                val newsList = resource.data?.data?.sortedByDescending { it.date }
                if (resource.status == Status.SUCCESS && newsList != null) {
                    _news.postValue(newsList)
                } else {
                    _news.postValue(emptyList())
                }
                notifyPropertyChanged(48)
            }

            // Only the first emission is taken, and a missing list counts as 0.
            val messages = messagesUseCase.repository.getAllUnreadMessages(DataSource.API).first()
            friendCount = messages.data?.data?.size ?: 0
            notifyPropertyChanged(88)
            _totalFriends.value = friendCount + requestCount

            loadBitcoinHistory()
            loadRunningText(context)
            loadLeaderboards()

            // setValue runs here because viewModelScope dispatches on the main thread. Null data
            // is stored as an empty list.
            achievementsRepository.observeAchievements(startFromDB).collect { resource ->
                resource.data?.data.let {
                    if (_achievements.value != it)
                        _achievements.value = it ?: emptyList()
                }
            }

            // Runs only after the achievements flow completes. Results reach the UI through the
            // announcements LiveData, not through this call.
            getAnnouncementsUseCase.repository.fetchAnnouncements()
        }
    }

    /**
     * Dismissal persists a copy of the announcement with isDismissed set to true. The cast throws
     * ClassCastException if the use case holds any other repository type.
     */
    fun removeAnnouncement(announcement: Announcement) {
        viewModelScope.launch {
            val announcementsRepository =
                dismissAnnouncementUseCase.repository as DefaultAnnouncementsRepository
            announcementsRepository.announcementsDao.insert(
                AnnouncementDb(
                    id = announcement.id,
                    title = announcement.title,
                    body = announcement.body,
                    url = announcement.url,
                    icon = announcement.icon,
                    isDismissed = true
                )
            )
        }
    }

    /**
     * Without both permissions nothing is launched, and googleFitSummary keeps whatever value it
     * last had.
     */
    private fun tryLoadGoogleFitData(context: Context) {
        if (GoogleFitHelper.FitPermissions.hasFitPermissions(context) &&
            GoogleFitHelper.FitPermissions.hasActivityRecognitionPermission(context)
        ) {
            viewModelScope.launch {
                loadGoogleFitData(context)
            }
        }
    }

    /**
     * Depends on the enum's declaration order, so reordering Constants.TimePeriod changes which
     * request each value makes. Ordinal 0 asks for 24 hourly points (one day), 1 for 168 hourly
     * points (seven days), 2 for 30 daily points, and 3 and 4 share 365 daily points. Each
     * emission posts its list, which may be null.
     */
    private suspend fun loadBitcoinHistory() {
        // Minutes per data point and number of data points, by Constants.TimePeriod ordinal
        val request = when (bitcoinTimePeriodFilterValue.ordinal) {
            0 -> HistoricBitcoinPriceRequest(60, 24)
            1 -> HistoricBitcoinPriceRequest(60, 168)
            2 -> HistoricBitcoinPriceRequest(1440, 30)
            3, 4 -> HistoricBitcoinPriceRequest(1440, 365)
            else -> throw NoWhenBranchMatchedException()
        }
        bitcoinPriceHistoryRepository.getPriceHistory(request, DataSource.DATABASE_THEN_API)
            .collect { _bitcoinHistory.postValue(it.data?.data) }
    }

    /**
     * A failed price request returns early and keeps the previous text, while a successful
     * response without a rate clears it. Step counts from the helper default to 0.
     */
    private suspend fun loadRunningText(context: Context) {
        val response = coindesk.getBitcoindUsdPrice()
        if (response.status != Status.SUCCESS) return
        val price = response.data?.bpi?.usd?.rateFloat
        if (price == null) {
            _runningText.value = ""
            return
        }
        val resources = context.resources

        val stepsToday = GoogleFitHelper.checkStepsTodayFromGoogleFit(context) ?: 0
        val stepsTodayText = NumberFormat.getIntegerInstance().format(stepsToday)
        val stepsThisWeek = GoogleFitHelper.checkStepsThisWeekFromGoogleFit(context) ?: 0
        val stepsThisWeekText = NumberFormat.getIntegerInstance().format(stepsThisWeek)

        // Satoshis per US dollar
        val satsPerDollar = 1E8f / price

        // The raw count picks the plural form and the locale-formatted string fills the
        // placeholder. The sats text does the same with its rounded value.
        val todayText = resources.getQuantityString(R.plurals.n_steps_today, stepsToday, stepsTodayText)
        val weekText = resources.getQuantityString(R.plurals.n_steps_this_week, stepsThisWeek, stepsThisWeekText)
        val priceText = resources.getString(
            R.string.bitcoin_usd_price,
            NumberFormat.getIntegerInstance().format(price.roundToInt())
        )
        val satsText = resources.getQuantityString(
            R.plurals.n_sats_usd_price,
            satsPerDollar.roundToInt(),
            NumberFormat.getIntegerInstance().format(satsPerDollar.roundToInt())
        )

        // The four segments are joined with bullet characters padded by four spaces, and the
        // string also ends with that padding.
        _runningText.value =
            "\u2022    $todayText    \u2022    $weekText    \u2022    $priceText    \u2022    $satsText    "
    }

    /**
     * combine emits only after both flows have emitted once, then again on every emission of
     * either. Index 0 holds the week board and index 1 the month board. A failed period becomes an
     * empty list without hiding the other.
     */
    private suspend fun loadLeaderboards() {
        val weekLeaderboard = LeaderBoardRepository.getLeaderBoard(leaderboardRepository, Constants.LeaderBoardPeriod.WEEK)
        val monthLeaderboard = LeaderBoardRepository.getLeaderBoard(leaderboardRepository, Constants.LeaderBoardPeriod.MONTH)
        weekLeaderboard.combine(monthLeaderboard) { week, month ->
            listOf(
                (if (week.isSuccess() || week.isLoading()) week.data?.data else null) ?: emptyList(),
                (if (month.isSuccess() || month.isLoading()) month.data?.data else null) ?: emptyList()
            )
        }.collect { _leaderboards.postValue(it) }
    }

    private suspend fun loadGoogleFitData(context: Context) {
        // Daily (timestamp, steps) entries, oldest first
        val history = GoogleFitHelper.getAggregatedStepsFromLastMonthStat(context)
        // A null or empty history posts a null summary, which replaces any earlier summary.
        val summary = if (history.isNullOrEmpty()) {
            null
        } else {
            val today = Calendar.getInstance()
            val latest = history.last()
            val latestCalendar = Calendar.getInstance()
            latestCalendar.timeInMillis = latest.first
            // Only the newest entry is checked. If it is not from today's day of year, today's
            // steps are 0.
            val stepsToday =
                if (latestCalendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) latest.second else 0

            val thisWeekCalendar = Calendar.getInstance()
            thisWeekCalendar.firstDayOfWeek = Calendar.SUNDAY
            // Keys combine year and day of year as year × 1000 + day. Because a day of year never
            // exceeds 366, comparing keys orders days correctly across a year boundary.
            val todayOfYear = thisWeekCalendar.get(Calendar.YEAR) * 1000 + thisWeekCalendar.get(Calendar.DAY_OF_YEAR)
            // The week is counted from Sunday of the current calendar week up to today, compared
            // by year and day of year.
            thisWeekCalendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
            val weekStartOfYear = thisWeekCalendar.get(Calendar.YEAR) * 1000 + thisWeekCalendar.get(Calendar.DAY_OF_YEAR)
            val weekDayCalendar = Calendar.getInstance()
            val thisWeekSteps = ArrayList<Int>()
            // Walks newest to oldest and inserts at the front so the list stays oldest first. It
            // stops at the first entry before the week start, since every earlier entry is older
            // still.
            for ((timestamp, steps) in history.reversed()) {
                weekDayCalendar.timeInMillis = timestamp
                val dayOfYear = weekDayCalendar.get(Calendar.YEAR) * 1000 + weekDayCalendar.get(Calendar.DAY_OF_YEAR)
                if (dayOfYear in weekStartOfYear..todayOfYear) {
                    thisWeekSteps.add(0, steps)
                }
                if (dayOfYear < weekStartOfYear) break
            }
            val stepsThisWeek = thisWeekSteps.sum()

            // Start is Sunday 00:00:00.000 of the current week moved back one week. Adding six
            // days and setting 23:59:59.999 gives the following Saturday's last millisecond. Both
            // bounds are inclusive.
            val lastWeekCalendar = Calendar.getInstance()
            lastWeekCalendar.firstDayOfWeek = Calendar.SUNDAY
            lastWeekCalendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
            lastWeekCalendar.set(Calendar.HOUR_OF_DAY, 0)
            lastWeekCalendar.set(Calendar.MINUTE, 0)
            lastWeekCalendar.set(Calendar.SECOND, 0)
            lastWeekCalendar.set(Calendar.MILLISECOND, 0)
            lastWeekCalendar.add(Calendar.WEEK_OF_YEAR, -1)
            val lastWeekStart = lastWeekCalendar.timeInMillis
            lastWeekCalendar.add(Calendar.DAY_OF_WEEK, 6)
            lastWeekCalendar.set(Calendar.HOUR_OF_DAY, 23)
            lastWeekCalendar.set(Calendar.MINUTE, 59)
            lastWeekCalendar.set(Calendar.SECOND, 59)
            lastWeekCalendar.set(Calendar.MILLISECOND, 999)
            val lastWeekEnd = lastWeekCalendar.timeInMillis
            val lastWeekSteps = ArrayList<Int>()
            for ((timestamp, steps) in history.reversed()) {
                if (timestamp in lastWeekStart..lastWeekEnd) {
                    lastWeekSteps.add(0, steps)
                }
                if (timestamp < lastWeekStart) break
            }
            val stepsLastWeek = lastWeekSteps.sum()

            // Unlike the week keys, these use the day of year alone, from the first of the current
            // month up to today.
            val thisMonthCalendar = Calendar.getInstance()
            val todayOfYearInMonth = thisMonthCalendar.get(Calendar.DAY_OF_YEAR)
            thisMonthCalendar.set(Calendar.DAY_OF_MONTH, 1)
            val monthStartOfYear = thisMonthCalendar.get(Calendar.DAY_OF_YEAR)
            val monthDayCalendar = Calendar.getInstance()
            val thisMonthSteps = ArrayList<Int>()
            for ((timestamp, steps) in history.reversed()) {
                monthDayCalendar.timeInMillis = timestamp
                val dayOfYear = monthDayCalendar.get(Calendar.DAY_OF_YEAR)
                if (dayOfYear in monthStartOfYear..todayOfYearInMonth) {
                    thisMonthSteps.add(0, steps)
                }
                if (dayOfYear < monthStartOfYear) break
            }
            val stepsThisMonth = thisMonthSteps.sum()

            // Start is the first day of the previous month at midnight. Adding the month back and
            // subtracting one day gives the previous month's last day, which is then set to
            // 23:59:59.999.
            val lastMonthCalendar = Calendar.getInstance()
            lastMonthCalendar.set(Calendar.DAY_OF_MONTH, 1)
            lastMonthCalendar.set(Calendar.HOUR_OF_DAY, 0)
            lastMonthCalendar.set(Calendar.MINUTE, 0)
            lastMonthCalendar.set(Calendar.SECOND, 0)
            lastMonthCalendar.set(Calendar.MILLISECOND, 0)
            lastMonthCalendar.add(Calendar.MONTH, -1)
            val lastMonthStart = lastMonthCalendar.timeInMillis
            lastMonthCalendar.add(Calendar.MONTH, 1)
            lastMonthCalendar.add(Calendar.DAY_OF_MONTH, -1)
            lastMonthCalendar.set(Calendar.HOUR_OF_DAY, 23)
            lastMonthCalendar.set(Calendar.MINUTE, 59)
            lastMonthCalendar.set(Calendar.SECOND, 59)
            lastMonthCalendar.set(Calendar.MILLISECOND, 999)
            val lastMonthEnd = lastMonthCalendar.timeInMillis
            val lastMonthSteps = ArrayList<Int>()
            for ((timestamp, steps) in history.reversed()) {
                if (timestamp in lastMonthStart..lastMonthEnd) {
                    lastMonthSteps.add(0, steps)
                }
                if (timestamp < lastMonthStart) break
            }
            val stepsLastMonth = lastMonthSteps.sum()

            // The window runs from midnight six days ago to now, and is split into fixed
            // 86,400,000 ms buckets. Index 0 is six days ago and index 6 is today. For example, an
            // entry at start + 1.5 days adds to index 1. The final bucket ends at now rather than
            // after a full day.
            val last7DaysCalendar = Calendar.getInstance()
            val now = last7DaysCalendar.timeInMillis
            last7DaysCalendar.add(Calendar.DAY_OF_YEAR, -6)
            last7DaysCalendar.set(Calendar.HOUR_OF_DAY, 0)
            last7DaysCalendar.set(Calendar.MINUTE, 0)
            last7DaysCalendar.set(Calendar.SECOND, 0)
            last7DaysCalendar.set(Calendar.MILLISECOND, 0)
            val start = last7DaysCalendar.timeInMillis
            val dayInMillis = 86400000L
            val last7Days = MutableList(7) { 0 }
            for ((timestamp, steps) in history.reversed().filter { it.first in start..now }) {
                when {
                    timestamp >= start && timestamp < start + dayInMillis ->
                        last7Days[0] += steps
                    timestamp >= start + dayInMillis && timestamp < start + 2 * dayInMillis ->
                        last7Days[1] += steps
                    timestamp >= start + 2 * dayInMillis && timestamp < start + 3 * dayInMillis ->
                        last7Days[2] += steps
                    timestamp >= start + 3 * dayInMillis && timestamp < start + 4 * dayInMillis ->
                        last7Days[3] += steps
                    timestamp >= start + 4 * dayInMillis && timestamp < start + 5 * dayInMillis ->
                        last7Days[4] += steps
                    timestamp >= start + 5 * dayInMillis && timestamp < start + 6 * dayInMillis ->
                        last7Days[5] += steps
                    timestamp >= start + 6 * dayInMillis && timestamp < now ->
                        last7Days[6] += steps
                }
            }

            // Arguments are positional, so their order must match the constructor below.
            GoogleFitResponse(
                stepsToday,
                stepsThisWeek,
                stepsLastWeek,
                stepsThisMonth,
                stepsLastMonth,
                last7Days
            )
        }
        _googleFitSummary.postValue(summary)
    }

    /**
     * Every field defaults to null. loadGoogleFitData always fills all six, and last7Days always
     * holds seven daily totals.
     */
    data class GoogleFitResponse(
        val stepsToday: Int? = null,
        val stepsThisWeek: Int? = null,
        val stepsLastWeek: Int? = null,
        val stepsThisMonth: Int? = null,
        val stepsLastMonth: Int? = null,
        val last7Days: List<Int>? = null
    )
}
