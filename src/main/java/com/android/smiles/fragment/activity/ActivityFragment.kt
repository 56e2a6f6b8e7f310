/*
 * Drives a single RecyclerView screen whose rows live in the adapter's viewModels list, and adds,
 * removes or refreshes those rows in place as each LiveData on ActivityViewModel emits. Step
 * totals from the Google Fit summary are cached in fields and merged with server history in
 * historyDataReceived. That method fills the steps row, rebinds the awards row and may start a
 * walking reward claim. Row callbacks from the adapter turn taps into navigation, dialogs,
 * preference writes or view-model calls. onResume sets up event-bus subscriptions, asks for Fit
 * access once per instance and refreshes data; onStop drops the subscriptions and onDestroyView
 * releases the view and dialogs.
 */
package com.android.smiles.fragment.activity

import timber.log.Timber

import dialogs.AboutBitcoinDialog
import app.ui.navargs.ActivateEmailActionArgs
import app.ui.navargs.PagerDividerDecoration
import app.ui.navargs.UserProfileActionArgs
import android.content.pm.PackageManager
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.android.smiles.App
import com.android.smiles.dialog.bottomsheet.AboutLightningNetworkFragment
import com.android.smiles.dialog.bottomsheet.BrowserFragment
import com.android.smiles.dialog.captcha.CaptchaDialog
import com.android.smiles.fragment.activity.adapter.ActivityScreenAdapter
import com.android.smiles.fragment.activity.adapter.ActivityScreenItem
import com.android.smiles.fragment.activity.adapter.announcements.AnnouncementsAdapter
import com.android.smiles.fragment.activity.adapter.btc_price_chart.BitcoinPriceChartActivityScreenItemViewModel
import com.android.smiles.fragment.activity.adapter.info.InfoModel
import com.android.smiles.fragment.activity.adapter.info.InfoPagerAdapter
import com.android.smiles.helpers.Constants
import com.android.smiles.helpers.GoogleFitHelper
import com.android.smiles.helpers.SatClaimer
import com.android.smiles.model.ActivityType
import com.android.smiles.model.response.AchievementScope
import com.android.smiles.model.response.AchievementType
import com.android.smiles.model.response.Leader
import com.android.smiles.model.response.News
import com.android.smiles.model.response.User
import com.android.smiles.model.response.UserHistoryActivityData
import com.android.smiles.repository.UserActivityRepository
import com.android.smiles.repository.announcement.model.Announcement
import com.android.smiles.view.ChartDatePopup
import com.bumptech.glide.Glide
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.smilesbitcoin.smiles.R
import app.databinding.AbstractRecyclerBinding
import app.databinding.SevenViewBinding
import app.animation.DoubleSatsBoostDialog
import app.animation.LoginSignupDialog
import ui.diff.DiffCallback
import app.data.BindingData
import kotlinx.coroutines.launch
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlin.random.Random
import com.android.smiles.fragment.activity.adapter.awards_leaderboard.AwardsLeaderboardActivityScreenItemViewModel as AwardsLeaderboardItem
import app.news.NewsItem
import app.activity.StepsSummaryItem
import app.achievement.AchievementState
import app.ads2.EventBus
import util.RefreshEvent
import app.ads2.SessionManager
import app.ads2.SuspendBlockHolder
import app.ads2.openLink
import app.ads2.setStatusBarColor
import emailverification.EmailVerificationItem
import phoneverification.PhoneVerificationItem
import app.ui.dialogs.DialogBuilderHelper as DialogBuilder

class ActivityFragment : Fragment() {

    private val viewModel: ActivityViewModel by viewModels()
    private lateinit var appHelper: SessionManager
    private lateinit var userActivityRepository: UserActivityRepository
    /**
     * Set once a Fit permission request has been made, so onResume does not ask again on every
     * resume; this class never resets it.
     */
    private var fitPermissionRequested = false
    private var binding: AbstractRecyclerBinding? = null
    /**
     * Fit-derived step values, null until a Fit summary supplies them; historyDataReceived falls
     * back to server history fields for some of them when they are null.
     */
    private var todaySteps: Int? = null
    private var dailySteps: List<Int>? = null
    private var weekSteps: Int? = null
    private var yesterdaySteps: Int? = null
    private var lastWeekSteps: Int? = null
    private var previousSteps: Int? = null
    /**
     * The last history received, kept so a later Fit summary can run historyDataReceived again
     * with it.
     */
    private var historyData: UserHistoryActivityData? = null
    private val pendingItems = ArrayList<Any>()
    /**
     * Receives the unrewarded step count worked out in historyDataReceived.
     */
    private val satClaimer = SatClaimer(ActivityType.Walking)
    /**
     * Non-null only between onResume and onStop; the null check in onResume keeps subscriptions
     * from being added twice.
     */
    private var disposables: CompositeDisposable? = null
    private var weekLeaders: List<Leader>? = null
    private var monthLeaders: List<Leader>? = null
    /**
     * Held so a newer dialog can replace the one on screen and onDestroyView can dismiss it.
     */
    private var statusDialog: DoubleSatsBoostDialog? = null
    /**
     * Created once and reused afterwards; see onUserClick.
     */
    private var loginDialog: LoginSignupDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Dependencies are fetched from the application component in onCreate, so they are ready
        // before the observers in onViewCreated or onResume read them.
        val appComponent = App.appComponent
        appHelper = appComponent.sessionManagerProvider.get()
        userActivityRepository = appComponent.userActivityRepository.get()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToParent false because the fragment machinery adds the returned root
        // to the container itself.
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_activity,
                container,
                false
        )

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            // Makes sure the view model exists before the binding is refreshed
            this@ActivityFragment.viewModel
            refresh()
        }

        // Every observer below is tied to viewLifecycleOwner, so it stops firing after
        // onDestroyView and is registered again when the view is recreated, while the adapter and
        // its rows outlive the view.
        with(viewModel) {
            user.observe(viewLifecycleOwner) { user ->
                val showEmailVerification = user.isEmailActivated == false && appHelper.isActivated
                val items = adapter.viewModels
                val position = adapter.getPositionOfType(ActivityScreenAdapter.ItemType.EMAIL_VERIFICATION)
                if (showEmailVerification) {
                    // Inserted at index 1, under the title bar at 0, and only when absent, so
                    // repeated user emissions never stack duplicate rows.
                    if (position == null) {
                        items.add(1, EmailVerificationItem())
                        adapter.notifyItemInserted(1)
                    }
                } else if (position != null) {
                    items.removeAt(position)
                    adapter.notifyItemRemoved(position)
                }

                // Same rule as the email row, but at index 2; for example, with the email row at 1
                // the phone row follows directly at 2.
                val showPhoneVerification = user.isPhoneActivated == false && appHelper.isActivated
                val phoneVerificationPosition = adapter.getPositionOfType(ActivityScreenAdapter.ItemType.PHONE_VERIFICATION)
                if (showPhoneVerification) {
                    if (phoneVerificationPosition == null) {
                        items.add(2, PhoneVerificationItem())
                        adapter.notifyItemInserted(2)
                    }
                } else if (phoneVerificationPosition != null) {
                    items.removeAt(phoneVerificationPosition)
                    adapter.notifyItemRemoved(phoneVerificationPosition)
                }


                // The title-bar state is rebound through its data-binding property id, and row 0
                // is then marked changed as well.
                val achievementState = adapter.getItemByType(ActivityScreenAdapter.ItemType.TITLE_BAR) as AchievementState?
                if (achievementState != null) {
                    achievementState.user = user
                    achievementState.notifyPropertyChanged(152)
                }

                adapter.notifyItemChanged(0)
            }

            achievements.observe(viewLifecycleOwner) { list ->
                val achievement = list.firstOrNull()

                if (achievement != null) {
                    // The boost dialog shows at most once per achievement id: the id is stored
                    // right after showing, so a later emission of the same achievement compares
                    // equal and is skipped. Without a context nothing is shown or stored, so it
                    // can still show later.
                    val closed = achievement.id == appHelper.preferences.getLong("key_double_sats_walking_closed_achievement_id", -1)
                    if (!closed) {
                        context?.let {
                            // Any older boost dialog is closed first, so only one is on screen.
                            statusDialog?.dismiss()
                            statusDialog = DoubleSatsBoostDialog(it).apply {
                                this.achievement = achievement
                                show()
                            }
                            appHelper.preferences.edit {
                                putLong("key_double_sats_walking_closed_achievement_id", achievement.id)
                            }
                        }
                    }
                }
                // Only a walking double-sats achievement is passed to the row, and an empty list
                // clears it; an achievement of any other kind leaves the row as it was.
                if (achievement?.scope == AchievementScope.WALKING &&
                        achievement.type == AchievementType.DOUBLE_SATS) {
                    adapter.updateAchievement(achievement)
                } else if (achievement == null) {
                    adapter.updateAchievement(null)
                }
            }

            bitcoinHistory.observe(viewLifecycleOwner) {
                // The chart row reads its prices from this property; if the row is missing, the
                // update is dropped.
                val viewModel = adapter.getItemByType(ActivityScreenAdapter.ItemType.BITCOIN_PRICE_CHART) as BitcoinPriceChartActivityScreenItemViewModel?
                viewModel?.prices = it
            }

            runningText.observe(viewLifecycleOwner) {
                // The emitted value is not read here; the awards row is simply rebound. The !!
                // needs the awards row to be in the adapter.
                val awardsLeaderboardItem = adapter.getItemByType(ActivityScreenAdapter.ItemType.AWARDS_LEADERBOARD) as AwardsLeaderboardItem?
                val awardsLeaderboardPosition = adapter.getPositionOfType(ActivityScreenAdapter.ItemType.AWARDS_LEADERBOARD)
                adapter.notifyItemChanged(awardsLeaderboardPosition!!)
            }

            leaderboards.observe(viewLifecycleOwner) { leaders ->
                    weekLeaders = leaders[0]
                    monthLeaders = leaders[1]
                    val awardsLeaderboardItem = adapter.getItemByType(ActivityScreenAdapter.ItemType.AWARDS_LEADERBOARD) as AwardsLeaderboardItem?
                    val awardsLeaderboardPosition = adapter.getPositionOfType(ActivityScreenAdapter.ItemType.AWARDS_LEADERBOARD)
                    adapter.notifyItemChanged(awardsLeaderboardPosition!!)
            }

            totalFriends.observe(viewLifecycleOwner) {
                // Only the count is pushed into the title-bar state, followed by a property change
                // so its bound views update.
                val achievementState = adapter.getItemByType(ActivityScreenAdapter.ItemType.TITLE_BAR) as AchievementState?
                if (achievementState != null) {
                    achievementState.notificationCount = it
                    achievementState.notifyPropertyChanged(88)
                }
            }

            userHistory.observe(viewLifecycleOwner) { response ->
                if (response.isSuccess()) {
                    historyDataReceived(response.data!!, false)
                } else if (response.isLoading()) {
                    historyDataReceived(response.data!!, true)
                } else {
                    response.message?.let { appHelper.showToast(it) }
                }
            }

            infoItems.observe(viewLifecycleOwner) { items ->
                val position = adapter.getPositionOfType(ActivityScreenAdapter.ItemType.INFO_PAGER)
                val itemsAdapterItems = adapter.viewModels
                if (items.isEmpty()) {
                    if (position != null) {
                        itemsAdapterItems.removeAt(position)
                        adapter.notifyItemRemoved(position)
                    }
                } else {
                    if (position == null) {
                        val item = InfoPagerAdapter(adapter.callback)
                        item.setItems(items)
                        // A new pager takes the awards row's index, so it sits directly above that
                        // row and pushes it down; without an awards row it falls back to index 7.
                        val awardsLeaderboardItem = adapter.getItemByType(ActivityScreenAdapter.ItemType.AWARDS_LEADERBOARD) as AwardsLeaderboardItem?
                        val nextImagePosition =
                                if (awardsLeaderboardItem != null)
                                    itemsAdapterItems.indexOfFirst { it == awardsLeaderboardItem }
                                else 7
                        itemsAdapterItems.add(nextImagePosition, item)
                        adapter.notifyItemInserted(nextImagePosition)
                    } else {
                        (itemsAdapterItems[position] as InfoPagerAdapter).setItems(items)
                        adapter.notifyItemChanged(position)
                    }
                }
            }

            announcements.observe(viewLifecycleOwner) { items ->
                val position = adapter.getPositionOfType(ActivityScreenAdapter.ItemType.ANNOUNCEMENTS)
                val itemsAdapterItems = adapter.viewModels
                if (items.isEmpty()) {
                    if (position != null) {
                        itemsAdapterItems.removeAt(position)
                        adapter.notifyItemRemoved(position)
                    }
                } else {
                    if (position == null) {
                        val item = AnnouncementsAdapter(adapter.callback)
                        item.setItems(items)
                        // The row goes after the title bar and the email row when that row exists
                        // (index 3), otherwise at index 2.
                        val nextImagePosition =
                                if (adapter.getItemByType(ActivityScreenAdapter.ItemType.EMAIL_VERIFICATION) as EmailVerificationItem? != null) 3
                                else 2
                        itemsAdapterItems.add(nextImagePosition, item)
                        adapter.notifyItemInserted(nextImagePosition)
                    } else {
                        (itemsAdapterItems[position] as AnnouncementsAdapter).setItems(items)
                        adapter.notifyItemChanged(position)
                    }
                }
            }

            googleFitSummary.observe(viewLifecycleOwner) { summary ->
                summary?.let {
                    // Each summary field is copied into the cached step fields that
                    // historyDataReceived prefers over server history.
                    todaySteps = it.stepsToday
                    dailySteps = summary.last7Days
                    weekSteps = it.stepsThisMonth
                    yesterdaySteps = it.stepsThisWeek
                    lastWeekSteps = it.stepsLastMonth
                    previousSteps = it.stepsLastWeek

                    // A summary without today's steps is reported as a non-fatal Crashlytics
                    // exception, with custom keys recording Fit install, the connection flag and
                    // permission state.
                    if (todaySteps == null) {
                        // Gather additional info for crash report.
                        val context = requireContext()
                        var fitInstalled = false
                        // getPackageInfo throws when the package is absent, so reaching the next
                        // line means the app is installed.
                        try {
                            context.packageManager.getPackageInfo("com.google.android.apps.fitness", 0)
                            fitInstalled = true
                        } catch (ignored: Exception) {
                        }
                        val value = appHelper.preferences.getBoolean("key_is_google_fit_connected", false)
                        val hasPermissions =
                                GoogleFitHelper.FitPermissions.hasFitPermissions(requireContext())
                        val androidPermission =
                                GoogleFitHelper.FitPermissions.hasActivityRecognitionPermission(requireContext())

                        FirebaseCrashlytics.getInstance().apply {
                            setCustomKey("today steps", "null")
                            setCustomKey("Google Fit app installed", fitInstalled.toString())
                            setCustomKey("Google Fit is connected (appHelper)", value.toString())
                            setCustomKey("Google Fit has permission", hasPermissions.toString())
                            setCustomKey("Google Fit has Android permission", androidPermission.toString())
                            setCustomKey("Is User activated (appHelper)", appHelper.isActivated.toString())
                            recordException(Exception("received null steps"))
                        }
                    }

                    // Applies the last history again so the new Fit numbers reach the rows; error
                    // is passed as true, so this path shows data, sets the streak to 0 and never
                    // claims rewards.
                    historyData?.also { historyData ->
                        historyDataReceived(historyData, true)
                    }
                }
            }

            news.observe(viewLifecycleOwner) { list ->
                val context = requireContext()
                // The first emission appends a title row plus one card per news item at the end of
                // the list; later emissions replace only the cards after the title.
                val exists = adapter.getItemByType<ActivityScreenItem>(ActivityScreenAdapter.ItemType.FOR_YOU_NEWS_TITLE) != null
                val items = adapter.viewModels
                if (!exists) {
                    items.add(BindingData(context.getString(R.string.for_you_title_text)))
                    val cards = list.map { NewsItem(it) }
                    items.addAll(cards)
                    // The range starts at the title row. For example, 8 existing rows plus a title
                    // and 5 cards gives size 14, so the start is 14 - 5 - 1 = 8 and the count is
                    // 6.
                    adapter.notifyItemRangeInserted(items.size - cards.size - 1, cards.size + 1)
                } else {
                    // Everything after the title is cast to NewsItem, so the news cards must stay
                    // the last rows of the list.
                    val oldPosition = adapter.getPositionOfType(ActivityScreenAdapter.ItemType.FOR_YOU_NEWS_TITLE)!! + 1
                    val oldList = items.subList(oldPosition, items.size).map { (it as NewsItem).news }
                    items.subList(oldPosition, items.size).clear()
                    val cards = list.map { NewsItem(it) }
                    items.addAll(cards)
                    // The list already holds the new cards; diffing the old news against the new
                    // only tells the adapter which positions moved, changed, or were added or
                    // removed, instead of rebinding everything.
                    DiffUtil.calculateDiff(DiffCallback(oldList, list)).dispatchUpdatesTo(adapter.updateCallback)
                }
            }

            with(binding!!.recyclerView) {
                (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
                layoutManager = LinearLayoutManager(context)
                // The same adapter instance is attached again after each view recreation, so it
                // keeps its rows.
                adapter = this@ActivityFragment.adapter
                addItemDecoration(PagerDividerDecoration(resources))
            }
        }
    }

    /**
     * Built when the fragment is constructed. Its callbacks reach findNavController, viewModel and
     * the session manager only when a row invokes them, which happens after onViewCreated has
     * attached the adapter.
     */
    private val adapter = ActivityScreenAdapter(object : ActivityScreenAdapter.ItemCallbacks {
        override fun onSearchClick(v: ImageView) {
            // The icon is passed as a shared element named search_icon so the transition can
            // animate it into the search screen.
            findNavController().navigate(
                    ActionOnlyNavDirections(R.id.action_activityFragment_to_searchPeopleFragment),
                    FragmentNavigatorExtras(Pair(v, "search_icon"))
            )
        }

        override fun onPhoneVerificationClick() {
            findNavController().navigate(ActionOnlyNavDirections(R.id.action_activityFragment_to_activatePhoneActivity))
        }

        override fun onEmailVerificationClick() {
            // Nothing happens without a user email, because the activation screen takes the
            // address as its argument.
            val email = viewModel.currentUser?.email ?: return

            findNavController().navigate(ActivateEmailActionArgs(email))
        }

        override fun onDismissRewardsCard() {
            // Only the flag is stored here; the row itself is not removed by this callback.
            appHelper.preferences.edit {
                putBoolean("key_dismiss_rewards_card", true)
            }
        }

        override fun onNewsClick(news: News) {
            // The article opens in a bottom-sheet browser that reads its URL from the "link"
            // argument.
            val fragment = BrowserFragment()
            fragment.arguments = Bundle().apply {
                putString("link", news.url)
            }
            fragment.show(childFragmentManager, BrowserFragment::class.java.simpleName)
        }

        override fun onAnnouncementSelected(announcement: Announcement) {
            context?.let { it.openLink(announcement.url) }
        }

        override fun onAnnouncementDismissed(announcement: Announcement) {
            // Removal goes through the view model; the announcements observer then updates or
            // removes the row.
            viewModel.removeAnnouncement(announcement)
        }

        override fun onActivityRewardsInfoClick() {
            findNavController().navigate(
                    ActionOnlyNavDirections(R.id.action_activityFragment_to_activityRewardsInfoFragment)
            )
        }

        override fun onActivityStatusClick() {
            // Uses the hosting activity as context, so this throws if the fragment is detached
            // when the tap arrives.
            val context = requireActivity()

            DialogBuilder(context).apply {
                // Picks a random file from the lite_gifs asset folder; the folder must contain at
                // least one file, because Random.nextInt(0) throws.
                val chicken = context.assets.list("lite_gifs")!!.let {
                    it[Random.nextInt(it.size)]
                }
                val binding = DataBindingUtil.inflate<SevenViewBinding>(
                        LayoutInflater.from(context),
                        R.layout.dialog_activity_status,
                        null,
                        false
                )

                // message is left empty so that only the custom view carries the content.
                message = ""
                customView = binding.root

                // Showing a GIF here
                Glide.with(context)
                        .asGif()
                        .load(Uri.parse("file:///android_asset/lite_gifs/$chicken"))
                        .into(binding.iconView)
                binding.titleView.setText(R.string.lite)
                // Rounded-rectangle background; the 4dp corner radius is converted to pixels for
                // the current screen density.
                val background = GradientDrawable().apply {
                    val fill = context.resources.getColor(R.color.activity_graph_lite)
                    setColor(fill)
                }
                binding.detailView.text = context.resources.getString(R.string.status_info_title_lite)
                binding.subtitleView.text = context.resources.getString(R.string.status_info_text_lite)
                background.shape = GradientDrawable.RECTANGLE
                background.cornerRadius = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        4f,
                        context.resources.displayMetrics
                )
                binding.layout.background = background
            }.showDialog(hideDivider = false)
        }

        override fun onPeriodSelected(period: ChartDatePopup.Period) {
            // Setting the view model's filter value is how the chart gets a new range; new prices
            // then arrive through bitcoinHistory.
            viewModel.bitcoinTimePeriodFilterValue = period.timeRange
        }

        override fun onNotificationsClick() {
            findNavController().navigate(ActionOnlyNavDirections(R.id.action_activityFragment_to_notificationsFragment))
        }

        override fun onAwardsClick() {
            findNavController().navigate(
                    ActionOnlyNavDirections(R.id.action_activityFragment_to_awardsFragment)
            )
        }

        override fun onLeaderboardClick() {
            findNavController().navigate(
                    ActionOnlyNavDirections(R.id.action_activityFragment_to_leaderboardFragment)
            )
        }

        override fun onUserClick(user: User) {
            // Users without an activated session get a login or sign-up prompt instead of the
            // profile. The dialog is created once and afterwards only shown again when hidden, so
            // repeated taps never stack dialogs.
            if (!appHelper.isActivated) {
                if (loginDialog == null) {
                    loginDialog = LoginSignupDialog.Launcher.createAndShow(
                            requireContext(),
                            { appHelper.navigateToLogin() },
                            { appHelper.navigateToRegister() },
                            { findNavController().navigateUp() }
                    )
                } else if (!loginDialog!!.isShowing) {
                    loginDialog?.show()
                }
                return
            }

            // A null username is sent as an empty string.
            findNavController().navigate(UserProfileActionArgs(user.username ?: ""))
        }

        override fun onInfoSelected(item: InfoModel) {
            // BITCOIN_CASHBACK and LIGHTNING_NETWORK each open their own bottom sheet.
            when (item) {
                InfoModel.BITCOIN_CASHBACK -> {
                    AboutBitcoinDialog().show(childFragmentManager, AboutBitcoinDialog::class.java.simpleName)
                }

                InfoModel.LIGHTNING_NETWORK -> {
                    AboutLightningNetworkFragment().show(childFragmentManager, "AboutLightningNetworkFragment")
                }
            }
        }

        override fun onInfoDismissed(item: InfoModel) {
            // For both banners the flag is written to preferences first, and updateInfoBanners is
            // called afterwards.
            viewModel.apply {
                when (item) {
                    InfoModel.BITCOIN_CASHBACK -> {
                        appHelper.preferences.edit {
                            putBoolean("bitcoin_banner_dismissed", true)
                        }
                    }
                    InfoModel.LIGHTNING_NETWORK -> {
                        appHelper.preferences.edit {
                            putBoolean("lightning_banner_dismissed", true)
                        }
                    }
                }
                updateInfoBanners()
            }
        }
    })

    /**
     * Merges cached Fit values with server history and pushes them into the steps row; each Fit
     * value wins when present, otherwise the matching history field is used. error=true zeroes the
     * streak and skips the reward claim.
     */
    private fun historyDataReceived(historyData: UserHistoryActivityData, error: Boolean) {
        this.historyData = historyData
        val todaySteps = this.todaySteps ?: historyData.stepsToday
        val yesterdaySteps = this.yesterdaySteps ?: historyData.stepsWeek
        val previousSteps = this.previousSteps
        val weekSteps = this.weekSteps ?: historyData.stepsMonth
        val lastWeekSteps = this.lastWeekSteps
        val dailySteps = this.dailySteps
        val streakDays = if (error) 0 else historyData.streak

        val stepsSummaryItem = adapter.getItemByType(ActivityScreenAdapter.ItemType.STEPS_SUMMARY) as StepsSummaryItem?
        stepsSummaryItem?.apply {
            // Values left null keep whatever the row already had; the date selection is reset so
            // the row shows today's count.
            defaultSteps = todaySteps
            if (yesterdaySteps != null) this.yesterdaySteps = yesterdaySteps
            if (weekSteps != null) this.weekSteps = weekSteps
            if (streakDays != null) this.streakDays = streakDays
            if (dailySteps != null) overrideSteps = dailySteps
            selectedDate = null
            selectedSteps = defaultSteps
            // Both percent-change indicators need all four values. For example, 1200 against 1000
            // gives (200 / 1000 * 100).toInt() = 20, and 900 against 1000 gives -10. previousSteps
            // and lastWeekSteps have no history fallback, so indicators appear only after a Fit
            // summary has supplied them; otherwise both become null and an error is logged.
            val diff = if (yesterdaySteps != null && previousSteps != null && lastWeekSteps != null && weekSteps != null) {
                val indicator1 = ((yesterdaySteps - previousSteps) / previousSteps.toFloat() * 100).toInt()
                val indicator2 = ((weekSteps - lastWeekSteps) / lastWeekSteps.toFloat() * 100).toInt()
                indicator1 to indicator2
            } else {
                Timber.e("Caught null in handling indicators")
                null to null
            }
            yesterdayIndicator = diff.first
            weekIndicator = diff.second
            notifyPropertyChanged(0)
        }

        (adapter.getItemByType(ActivityScreenAdapter.ItemType.STEPS_SUMMARY) as StepsSummaryItem?)?.apply {
            updateHistory(historyData)
        }

        // Rebinds the awards row; the !! needs that row to be in the adapter, or this throws.
        val awardsLeaderboardItem = adapter.getItemByType(ActivityScreenAdapter.ItemType.AWARDS_LEADERBOARD) as AwardsLeaderboardItem?
        val awardsLeaderboardPosition = adapter.getPositionOfType(ActivityScreenAdapter.ItemType.AWARDS_LEADERBOARD)
        adapter.notifyItemChanged(awardsLeaderboardPosition!!)
        pendingItems.clear()

        // last() throws on an empty stepsByDays list; the value is read now, before the coroutine
        // starts, from this call's history.
        val lastSteps: Int = historyData.stepsByDays.last().steps

        // Activity Rewards
        if (this.todaySteps != null && !error) {
            lifecycleScope.launch {
                // Runs in lifecycleScope, so it is cancelled when the fragment is destroyed; the
                // repository call's steps, or 0 when it returns null, count as already rewarded.
                val rewardedSteps = App.appComponent
                        .rewardRepository
                        .get()
                        .formEnqueuedRewardsRequest()
                        ?.steps
                        ?: 0
                // todaySteps is read again here, when the coroutine runs. For example, 5000 today,
                // 3000 already rewarded and 1500 for the last history day give 2000 and then 500,
                // so 500 steps and 500 × 0.762 are passed to the claimer.
                val todaysUnrewardedSteps = this@ActivityFragment.todaySteps!! - rewardedSteps
                val unrewardedDailySteps = todaysUnrewardedSteps - lastSteps
                satClaimer.onDistanceUpdate(unrewardedDailySteps * 0.762f, unrewardedDailySteps)
            }
        }
    }

    /**
     * Asks for Fit permissions only when the stored flag says Fit is connected and the permissions
     * are missing; request code 164 is matched in onRequestPermissionsResult.
     */
    private fun requestGoogleFitPermission() {
        val googleFit = appHelper.preferences.getBoolean("key_is_google_fit_connected", false)
        if (googleFit && !GoogleFitHelper.FitPermissions.hasFitPermissions(requireContext())) {
            GoogleFitHelper.FitPermissions.requestFitPermissions(this, 164)
            fitPermissionRequested = true
        }
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 164 answers the Fit request. Once every result is granted, the activity-recognition
        // permission is checked under its name for the running Android version (the Play services
        // name before Q, the platform name from Q on). It is requested with code 184 if missing;
        // otherwise data is refreshed.
        if (requestCode == 164) {
            if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                val granted = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        "com.google.android.gms.permission.ACTIVITY_RECOGNITION"
                    ) == PackageManager.PERMISSION_GRANTED
                } else {
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        "android.permission.ACTIVITY_RECOGNITION"
                    ) == PackageManager.PERMISSION_GRANTED
                }

                if (!granted) {
                    val missingAndroidPermission = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                ContextCompat.checkSelfPermission(
                                    requireContext(),
                                    "com.google.android.gms.permission.ACTIVITY_RECOGNITION"
                                ) != PackageManager.PERMISSION_GRANTED
                            } else {
                                ContextCompat.checkSelfPermission(
                                    requireContext(),
                                    "android.permission.ACTIVITY_RECOGNITION"
                                ) != PackageManager.PERMISSION_GRANTED
                            }
                    if (missingAndroidPermission) {
                        requestPermissions(
                                arrayOf(
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                        "com.google.android.gms.permission.ACTIVITY_RECOGNITION"
                                    } else {
                                        "android.permission.ACTIVITY_RECOGNITION"
                                    }
                                ),
                                184
                        )
                    }
                } else { // Simply sync the data
                    context?.let { viewModel.refresh(it) }
                }
            }
        } else if (requestCode == 184) {
            // Any denial for code 184 ends the flow without a refresh.
            if (grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
                return
            }

            // After activity recognition is granted, the Google account's Fit scopes are checked;
            // if they are missing, the Fit request is repeated, which leads back to code 164.
            val hasFitPermission = GoogleSignIn.hasPermissions(
                    GoogleSignIn.getAccountForExtension(requireContext(), Constants.googleFitOptions),
                    Constants.googleFitOptions
            )

            if (!hasFitPermission) {
                requestGoogleFitPermission()
                return
            }

            // The context check keeps requireContext from throwing if the fragment has detached.
            if (context != null) {
                viewModel.refresh(requireContext())
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter lives as long as the fragment, so it is detached from the old RecyclerView
        // before the binding reference is dropped.
        binding?.recyclerView?.adapter = null
        binding = null
        // Dialogs are closed with the view so they do not outlive it; the login dialog is built
        // again on the next tap.
        loginDialog?.dismiss()
        loginDialog = null
        statusDialog?.dismiss()
        statusDialog = null
    }

    override fun onResume() {
        super.onResume()

        // Subscriptions are made once per start: onStop disposes and nulls them, so the next
        // onResume after a stop rebuilds them, while a resume without a stop keeps the existing
        // ones.
        if (disposables == null) {
            disposables = CompositeDisposable()
            // Any RefreshEvent on the bus reloads the screen's data on the main thread.
            disposables?.add(EventBus.createSubjectPair(RefreshEvent::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        context?.let { viewModel.refresh(it) }
                    })
            // A posted SuspendBlockHolder is held behind a captcha dialog; when the dialog calls
            // back, its block is cast to a suspend lambda and run in the view lifecycle scope.
            disposables?.add(
                EventBus.createSubjectPair(SuspendBlockHolder::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { block ->
                        context?.let {
                            CaptchaDialog(it, false) {
                                viewLifecycleOwner.lifecycleScope.launch {
                                    (block.block as suspend () -> Unit)()
                                }
                            }.show()
                        }
                    }
            )
        }

        // Only the first resume asks for Fit access, so returning from the permission screen does
        // not prompt again.
        if (!fitPermissionRequested) {
            requestGoogleFitPermission()
        }

        // Data is refreshed on every resume, and the status bar takes the screen's background
        // color.
        context?.let { viewModel.refresh(it) }
        setStatusBarColor(
                ResourcesCompat.getColor(resources, R.color.main_activity_background, null)
        )
    }

    override fun onStop() {
        // Disposing here stops bus events from refreshing data or showing dialogs while the
        // fragment is stopped.
        disposables?.dispose()
        disposables = null
        super.onStop()
    }
}
