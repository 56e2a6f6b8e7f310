/*
 * Hosts the app's bottom-navigation screen after sign-in and coordinates everything that runs
 * around it. onCreate injects dependencies, sends users without a stored token to the showcase
 * screen, wires the bottom bar to the navigation graph, subscribes to event-bus events and sets up
 * permission and Google Fit prompts. onStart and onResume refresh the time zone, captcha, menu,
 * Pollfish survey, push token, What's New dialog and daily reminder. A small Pollfish state
 * (notReady, inProgress, ready) is kept here and mirrored to PollfishOffer, and the SDK callbacks
 * below move it between those values. navController and binding must be set in onCreate before the
 * other methods use them.
 */
package com.android.smiles.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Patterns
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.MenuRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.databinding.BottomNavBinding
import com.android.smiles.App
import com.android.smiles.core.DataSource
import com.android.smiles.core.api.SmilesApi
import com.android.smiles.dialog.bottomsheet.captcha.CaptchaBottomSheetDialog
import com.android.smiles.dialog.bottomsheet.delete.DeleteAccountConfirmationCodeFragment
import com.android.smiles.fragment.offers.OffersFragment
import com.android.smiles.fragment.offers.telnevia.TelneViaFragment
import com.android.smiles.helpers.Constants
import com.android.smiles.helpers.Constants.PollfishState
import com.android.smiles.helpers.GoogleFitHelper
import com.android.smiles.helpers.PollfishOffer
import com.android.smiles.model.NavigationBarStyle
import com.android.smiles.model.Status
import com.android.smiles.model.response.SettingsResponse
import com.android.smiles.model.response.User
import com.android.smiles.repository.DeviceDataRepository
import com.android.smiles.repository.UserProfileRepository
import com.android.smiles.worker.ReminderWorker
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationBarView
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pollfish.Pollfish
import com.pollfish.builder.Params
import com.pollfish.callback.PollfishClosedListener
import com.pollfish.callback.PollfishOpenedListener
import com.pollfish.callback.PollfishSurveyCompletedListener
import com.pollfish.callback.PollfishSurveyNotAvailableListener
import com.pollfish.callback.PollfishSurveyReceivedListener
import com.pollfish.callback.PollfishUserNotEligibleListener
import com.pollfish.callback.PollfishUserRejectedSurveyListener
import com.pollfish.callback.SurveyInfo
import com.smilesbitcoin.smiles.R
import app.animation.GoogleFitConnectDialog
import app.animation.WhatsNewDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import dialogs.CongratsCalbeZoDialog
import app.api.ApiResponseUtils.toUser
import storage.AppStorage
import timber.log.Timber
import app.ads2.EventBus
import util.ReviewRequestedEvent
import app.ads2.SatsEarnedEvent
import app.ads2.SessionManager
import core.applySystemBarIcons
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Besides being the main screen, this activity implements the Pollfish listener interfaces, so the
 * survey lifecycle callbacks arrive on these overrides.
 */
class MainActivity : AppCompatActivity(), PollfishSurveyCompletedListener, PollfishSurveyReceivedListener,
    PollfishOpenedListener, PollfishClosedListener, PollfishSurveyNotAvailableListener,
    PollfishUserNotEligibleListener, PollfishUserRejectedSurveyListener {

    /**
     * Session store used throughout: the signed-in user, shared preferences, activation status,
     * Google Fit flag and navigation bar style.
     */
    @Inject
    lateinit var appHelper: SessionManager

    @Inject
    lateinit var appStorage: AppStorage

    @Inject
    lateinit var smilesApi: SmilesApi

    @Inject
    lateinit var deviceDataRepository: DeviceDataRepository

    @Inject
    lateinit var userRepository: UserProfileRepository

    /**
     * Assigned in onCreate; handleDeepLink, checkMenu and inflateBottomMenu read it, so they must
     * not run before onCreate.
     */
    private lateinit var navController: NavController
    /**
     * Written only by checkMenu, after its first successful load; later checks reuse it and skip
     * the network call.
     */
    private var settings: SettingsResponse? = null
    /**
     * Also written only by checkMenu, so a change to the user's beta flag is not seen by the menu
     * logic until a new activity instance loads it again.
     */
    private var cachedUser: User? = null

    /**
     * Stays null if onCreate returns early for a user without a token, which is why every access
     * goes through a null-safe call.
     */
    private var binding: BottomNavBinding? = null
    /**
     * Request codes must differ from each other so onRequestPermissionsResult can tell which
     * request answered.
     */
    private val locationPermissionRequestCode = 124
    private val activityRecognitionRequestCode = 125
    /**
     * Passed to the location settings resolution dialog in onRequestPermissionsResult.
     */
    val extraRequestCode = 126
    private val googleFitRequestCode = 382

    /**
     * Holds the event-bus subscriptions made in onCreate; onDestroy disposes them so they stop
     * calling into a destroyed activity.
     */
    private val disposables = CompositeDisposable()

    /**
     * googleFitDialog and whatsNewDialog are kept so onCreate and onResume can check whether the
     * other one is showing before showing their own.
     */
    var googleFitDialog: GoogleFitConnectDialog? = null
    var whatsNewDialog: WhatsNewDialog? = null

    private var showCalbeZoPopup = true

    /**
     * Registered as a field initializer so the launcher exists before the activity is started,
     * which the Activity Result API requires; the empty callback ignores whether notifications
     * were granted.
     */
    private val notificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()) {
        }

    /**
     * notReady allows a new request, inProgress means one is pending and ready means a survey has
     * been received.
     */
    private var pollfishState: PollfishState = PollfishState.notReady

    companion object {
        /**
         * Request code for the Google sign-in intent; onActivityResult acts only on results
         * carrying it.
         */
        private const val RC_GOOGLE_OAUTH_SIGN_IN = 589

        /**
         * "release" shows the Valtatro tab to everyone, "beta" shows it only to users flagged
         * beta, and any other value hides it.
         */
        private fun shouldShowValtatro(
            settings: SettingsResponse,
            user: User
        ) = (("release" == settings.valtatro) || ("beta" == settings.valtatro && user.isBeta))

        /**
         * The menu is cleared first; without that, inflateMenu would append the second resource's
         * items to the existing ones. inflateMenu checks the first item, so the tab of the page
         * shown is checked again, or, where that page belongs to no tab, the tab checked before.
         * Does nothing while binding is null.
         */
        fun inflateBottomMenu(activity: MainActivity, @MenuRes menuRes: Int) {
            activity.binding?.navigation?.apply {
                val checked = selectedItemId
                menu.clear()
                inflateMenu(menuRes)
                (activity.navController.currentDestination?.hierarchy?.firstNotNullOfOrNull { menu.findItem(it.id) }
                    ?: menu.findItem(checked))?.isChecked = true
            }
        }

        /**
         * Fetches the user straight from the API, not the cache, and takes only its first
         * emission. The captcha sheet opens only when the flag is exactly false, so a null flag or
         * a failed response shows nothing.
         */
        private suspend fun checkCaptchaActivated(activity: MainActivity) {
            activity.userRepository.getMyUser(DataSource.API).first().let { response ->
                if (response.isSuccess()) {
                    response.data?.data?.let { user ->
                        if (user.isCaptchaActivated == false) {
                            // Show the dialog if it's not already being shown
                            val fragmentManager: FragmentManager = activity.supportFragmentManager
                            // Looking up the sheet by its tag prevents a second copy when onStart
                            // runs again while the first is still open.
                            val fragment =
                                fragmentManager.findFragmentByTag(CaptchaBottomSheetDialog::class.java.simpleName)
                            if (fragment == null) {
                                val dialog = CaptchaBottomSheetDialog()

                                // Show dialog
                                fragmentManager.beginTransaction().apply {
                                    // Container id 0 adds the sheet without placing it in any view
                                    // container; commitAllowingStateLoss lets the commit go
                                    // through even if the coroutine finishes after the state has
                                    // been saved.
                                    setReorderingAllowed(true)
                                    add(0, dialog, CaptchaBottomSheetDialog::class.java.simpleName)
                                    commitAllowingStateLoss()
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Compares the device's current UTC offset with the one stored on the saved user and, only
         * when they differ or none is stored, sends the new offset to the server and stores the
         * returned user.
         */
        private suspend fun checkTimeZone(activity: MainActivity) {
            // Integer division truncates; for example UTC+5:30 gives 19,800,000 ms / 60,000 = 330
            // minutes, and UTC-8 gives -480.
            val timeZoneInMinutes = TimeZone.getDefault()
                .getOffset(System.currentTimeMillis()) / (1000 * 60) // Get time offset in minutes
            val savedTimeZoneOffset = activity.appHelper.user.timeZoneInMinutes

            // A null stored offset always leads to an update, so a user saved before any offset
            // was recorded gets one on the next start.
            if (savedTimeZoneOffset != null && timeZoneInMinutes == savedTimeZoneOffset) {
                // No need to update
                return
            }

            // Time zone updated -> update user
            val response = activity.smilesApi.updateUserTimeZone(timeZoneInMinutes)

            // On failure or a missing user the stored offset stays unchanged, so the next onStart
            // tries again.
            if (response.status === Status.SUCCESS) {
                // Get updated user and save it
                val updatedUser = response.data?.data?.toUser()

                if (updatedUser != null) {
                    activity.appHelper.user = updatedUser
                }
            }
        }
    }

    fun handleDeepLink(uri: Uri) {
        if (uri.scheme == "smiles" && uri.host == "delete_account") {
            val code = uri.getQueryParameter("code")
            if (navController.currentDestination?.id == R.id.deleteAccountConfirmationCode) {
                // Update the fragment if it's currently open
                val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                val deleteAccountFragment = navHostFragment?.childFragmentManager?.fragments?.find {
                    it is DeleteAccountConfirmationCodeFragment
                } as? DeleteAccountConfirmationCodeFragment

                deleteAccountFragment?.binding?.setText(code ?: "")
            }
        }
    }

    /**
     * The guard makes this a no-op unless the state is notReady, so a second call while a request
     * is pending or a survey is ready does not start another request.
     */
    fun refreshPollfish() {
        if (pollfishState != PollfishState.notReady) return

        // Marked inProgress before the SDK is started, so calls made during initialization are
        // already blocked by the guard.
        setPollfishState(PollfishState.inProgress)

        // The user id is sent as the request UUID; an empty string becomes null instead.
        val requestUuid = appHelper.userId!!.toString().takeIf { it.isNotEmpty() }
        // releaseMode and rewardMode are set on every request built here.
        val params = Params.Builder("YOUR_POLLFISH_API_KEY")
            .requestUUID(requestUuid)
            .releaseMode(true)
            .rewardMode(true)
            .build()

        Pollfish.initWith(this, params)
        Pollfish.show()
    }

    /**
     * The Valtatro item is looked up before the coroutine starts, so the check uses the menu
     * as it was at call time. The menu is re-inflated only when the item's presence differs from
     * the wanted state.
     */
    private fun checkMenu() {
        val currentBinding = binding ?: return
        val valtatroItem: MenuItem? = currentBinding.navigation.menu.findItem(R.id.valtatroFragment)

        // The settings and user loads run in lifecycleScope, so they are cancelled if the activity
        // is destroyed first; if either load fails the menu is left unchanged.
        lifecycleScope.launch {
            val currentSettings = settings
                ?: smilesApi.getSettings()?.data?.also { settings = it }
                ?: return@launch

            val currentUser = cachedUser
                ?: userRepository.getMyUser(DataSource.DATABASE_THEN_API).firstOrNull()?.data?.data
                    ?.also { cachedUser = it }
                ?: return@launch

            // Example: settings value beta with a non-beta user gives false, so a menu that still
            // has the Valtatro item is replaced by the plain one.
            val showValtatro = shouldShowValtatro(currentSettings, currentUser)
            if (valtatroItem == null) {
                if (showValtatro) {
                    inflateBottomMenu(this@MainActivity, R.menu.main_activity_valtatro)
                }
            } else if (!showValtatro) {
                inflateBottomMenu(this@MainActivity, R.menu.main_activity)
            }
        }
    }

    /**
     * The nav host's child fragment list is read at index 0, which is the page currently shown in
     * the host.
     */
    val currentFragment: Fragment? get() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        return navHostFragment?.childFragmentManager?.fragments?.get(0)
    }

    /**
     * The state is copied into PollfishOffer.state so other screens can read it. Only a
     * TelneViaFragment inside a visible OffersFragment is refreshed now; other screens see the
     * new state later.
     */
    fun setPollfishState(new: PollfishState) {
        pollfishState = new
        PollfishOffer.state = new

        val currentFragment = this.currentFragment
        // Only the OffersFragment's first child is checked, so a TelneViaFragment at another
        // position is not refreshed here.
        if (currentFragment is OffersFragment) {
            val childFragment = currentFragment.childFragmentManager.fragments.firstOrNull()
            if (childFragment is TelneViaFragment) {
                childFragment.refreshSurveyItem()
            }
        }
    }

    /**
     * Logging only; the state is not changed while the survey is open.
     */
    override fun onPollfishOpened() {
        Timber.d("onPollfishOpened")
    }

    /**
     * Completion frees the state for a new request, and the time is stored so the offer's timer
     * can be read later.
     */
    override fun onPollfishSurveyCompleted(surveyInfo: SurveyInfo) {

        Timber.d("onPollfishSurveyCompleted")
        setPollfishState(PollfishState.notReady)

        // Remember when the current offer was completed
        appHelper.context.getSharedPreferences("offers_timers", Context.MODE_PRIVATE).edit()
            .putLong(PollfishOffer.offerId.toString(), System.currentTimeMillis())
            .apply()
    }

    /**
     * Rejection, unavailability and ineligibility all reset to notReady without requesting again;
     * the next request comes from onResume or onPollfishClosed.
     */
    override fun onUserRejectedSurvey() {
        Timber.d("onUserRejectedSurvey")
        setPollfishState(PollfishState.notReady)
    }

    override fun onPollfishSurveyNotAvailable() {
        Timber.d("onPollfishSurveyNotAvailable")
        setPollfishState(PollfishState.notReady)
    }

    override fun onUserNotEligible() {
        Timber.d("onUserNotEligible")
        setPollfishState(PollfishState.notReady)
    }

    /**
     * Closing asks for a new survey, but refreshPollfish only starts one if a failure or
     * completion callback has already reset the state to notReady; after a plain close while ready
     * nothing is requested.
     */
    override fun onPollfishClosed() {
        Timber.d("onPollfishClosed")
        refreshPollfish()
    }

    /**
     * The survey can be shown from now on, and the offers screen is told through setPollfishState.
     */
    override fun onPollfishSurveyReceived(surveyInfo: SurveyInfo?) {
        Timber.d("onPollfishSurveyReceived")
        setPollfishState(PollfishState.ready)
    }

    /**
     * Handles only a successful Google sign-in result; cancelled sign-ins and other request codes
     * pass through after super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // After sign-in the Fit flag is stored as connected and the permission chain in
        // requestGoogleFitPermissions is started.
        val onGoogleSignedIn: (account: GoogleSignInAccount) -> Unit = { account ->
            appHelper.setGoogleFitConnected(true)
            requestGoogleFitPermissions()
        }

        if (resultCode == RESULT_OK &&
            requestCode == RC_GOOGLE_OAUTH_SIGN_IN
        ) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when sign-in failed; the catch takes any
                // exception, logs it and leaves the Fit flag unset.
                val account = task.getResult(ApiException::class.java)
                onGoogleSignedIn(account)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * The order of steps matters: injection first, then the content view, then the nav controller,
     * and only then code that uses appHelper, binding or navController.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)

        applySystemBarIcons(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        // Only works after setContentView, because the nav host lives in the layout that was just
        // set.
        navController = findNavController(R.id.nav_host_fragment)

        // A user without a stored token is sent to the showcase screen and this activity closes;
        // returning here skips every subscription and dialog below.
        if (!appHelper.preferences.contains("token")) {
            navController.navigate(
                R.id.showcaseActivity
            )
            finish()
            return
        }

        // The Valtatro lookup inside checkMenu sees the menu from the layout, so the first check
        // is against the default items.
        checkMenu()

        // Use Jetpack Navigation Component for bottom navigation
        binding?.navigation?.setupWithNavController(navController)

        // Applies the stored label style once the bar exists; applyNavigationBarStyle reapplies it
        // later.
        updateLabelVisibility()

        // React to sats earned event
        disposables.add(
            EventBus.createSubjectPair(SatsEarnedEvent::class.java).subscribe(
                { event: SatsEarnedEvent ->
                    // Show a UI popup with the event info
                    if (showCalbeZoPopup) {
                        // showCalbeZoPopup allows at most one popup per start, even when
                        // several events arrive. onStart resets it.
                        val dialog = CongratsCalbeZoDialog()
                        val args = Bundle()
                        args.putInt("earned_sats_popup_key", event.sats)
                        dialog.arguments = args
                        dialog.show(supportFragmentManager, CongratsCalbeZoDialog::class.java.simpleName)
                        showCalbeZoPopup = false
                    }
                },
                { throwable: Throwable ->
                    // Log any errors that occurred in the stream
                    Timber.e(throwable)
                }
            )
        )
        // Review requests are moved to the main thread before the review flow starts from this
        // activity.
        disposables.add(
            EventBus.createSubjectPair(ReviewRequestedEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // applicationContext is preferred, with the activity as a fallback if it
                        // is null.
                        val reviewManager: ReviewManager = ReviewManagerFactory.create(applicationContext ?: this)

                        val request = reviewManager.requestReviewFlow()
                        // If the review request fails nothing is shown and no error is logged.
                        request.addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                reviewManager.launchReviewFlow(this, task.result)
                            }
                        }
                    },
                    { throwable: Throwable ->
                        // Log any errors that occurred in the stream
                        Timber.e(throwable)
                    }
                )
        )

        // ACTIVITY_RECOGNITION exists as a runtime permission only from Android 10 (Q), so it is
        // added only there.
        var requestPermissions = Constants.locationPermissions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            requestPermissions += Manifest.permission.ACTIVITY_RECOGNITION
        }
        // Requested on every create, even when everything is already granted; the answer arrives
        // in onRequestPermissionsResult with code 124.
        ActivityCompat.requestPermissions(
            this, requestPermissions, locationPermissionRequestCode
        )

        // Checked right after the request is sent, while the user has not yet answered, so on a
        // first launch this reflects only permissions granted earlier.
        val areAllGranted = requestPermissions.all {
            ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
        }

        val fitnessAccount = GoogleSignIn.getAccountForExtension(this, Constants.googleFitOptions)
        val account = fitnessAccount.email
        // An address counts as valid only if it is non-empty, is not the literal <<default
        // account>> and matches Android's email pattern.
        val isEmailValid: (String?) -> Boolean = { email ->
            !email.isNullOrEmpty() && email != "<<default account>>" && Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }
        // The Fit prompt appears only if it was dismissed fewer than 4 times, all permissions
        // above were already granted and no valid Fit account email exists.
        val showGoogleFitDialog: () -> Unit = {
            if (appHelper.preferences.getInt("key_dismissed_google_fit_dialog", 0) < 4 &&
                areAllGranted && !isEmailValid(account)
            ) {
                // While the What's New dialog is showing, the Fit dialog is only built and stored,
                // not shown, and gets no dismiss counter; otherwise it is shown at once.
                when (whatsNewDialog?.isShowing == true) {
                    true -> {
                        // The connect action starts the Google sign-in flow, whose result goes to
                        // onActivityResult with RC_GOOGLE_OAUTH_SIGN_IN.
                        val dialog = GoogleFitConnectDialog(this)
                        //  Google Fit Connect Dialog
                        dialog.apply {
                            onConnect = {
                                try {
                                    val gso =
                                        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                            .requestEmail()
                                            .build()

                                    val client = GoogleSignIn.getClient(this@MainActivity, gso)
                                    val intent = client.signInIntent
                                    this@MainActivity.startActivityForResult(intent, RC_GOOGLE_OAUTH_SIGN_IN)
                                } catch (e: Exception) {
                                    FirebaseCrashlytics.getInstance().log("exception in GoogleFit signIn")
                                    FirebaseCrashlytics.getInstance().recordException(e)
                                    Timber.e(e)
                                }
                            }

                            googleFitDialog = dialog
                        }
                    }
                    else -> {
                        googleFitDialog = GoogleFitConnectDialog(this).apply {
                            onConnect = {
                                try {
                                    val gso =
                                        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                            .requestEmail()
                                            .build()

                                    val client =
                                        GoogleSignIn.getClient(this@MainActivity, gso)
                                    val intent = client.signInIntent
                                    this@MainActivity.startActivityForResult(intent, RC_GOOGLE_OAUTH_SIGN_IN)
                                } catch (e: Exception) {
                                    FirebaseCrashlytics.getInstance().log("exception in GoogleFit signIn")
                                    FirebaseCrashlytics.getInstance().recordException(e)
                                    Timber.e(e)
                                }
                            }
                            // Shown before the dismiss listener is attached; the listener still
                            // counts every dismissal that comes afterward.
                            show()
                            // Count how often the dialog was dismissed
                            setOnDismissListener {
                                val preferences = appHelper.preferences
                                // Example: a count of 3 becomes 4 here, and from then on the limit
                                // check at the top of showGoogleFitDialog keeps the dialog from
                                // showing.
                                val dismissedCount = preferences.getInt("key_dismissed_google_fit_dialog", 0)
                                preferences.edit().putInt("key_dismissed_google_fit_dialog", dismissedCount + 1).apply()
                            }
                        }
                    }
                }
            }
        }

        // Set by setGoogleFitConnected after a successful sign-in or permission grant.
        val isGoogleFitConnected = appHelper.preferences.getBoolean("key_is_google_fit_connected", false)

        // If Fit was connected before but no valid account is cached, a silent sign-in is tried
        // first and the prompt appears only if it also gives no valid email. In every other case
        // the helper decides, and it shows nothing when a valid email is already present.
        when (!isEmailValid(account) && isGoogleFitConnected && areAllGranted) {
            true -> {
                try {
                    val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()

                    val client: GoogleSignInClient = GoogleSignIn.getClient(this, gso)
                    // silentSignIn completes asynchronously; its result is read in the listener,
                    // not here.
                    val accountTask: Task<GoogleSignInAccount> = client.silentSignIn()

                    accountTask.addOnCompleteListener { task ->
                        val signedInEmail = if (task.isSuccessful) task.result?.email else null
                        if (!isEmailValid(signedInEmail)) {
                            showGoogleFitDialog()
                        }
                    }
                } catch (exception: Exception) {
                    // Only exceptions thrown while building the client or starting the task land
                    // here; failures of the task itself go through the listener.
                    FirebaseCrashlytics.getInstance().apply {
                        log("exception in GoogleFit silentSignIn")
                        recordException(exception)
                    }
                    Timber.e(exception)
                }
            }
            else -> {
                // Show Google Fit connect dialog
                showGoogleFitDialog()
            }
        }
    }

    /**
     * A two-step chain: first the activity recognition permission, then, once it is granted, the
     * Google Fit data permissions for the signed-in account. onRequestPermissionsResult calls this
     * again after recognition is granted so the second step follows.
     */
    fun requestGoogleFitPermissions() {
        when (!GoogleFitHelper.FitPermissions.hasActivityRecognitionPermission(this)) {
            true -> {
                // Below Android 10 this branch requests nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ActivityCompat.requestPermissions(this,
                        arrayOf(Manifest.permission.ACTIVITY_RECOGNITION),
                        activityRecognitionRequestCode)
                }
            }
            else -> {
                val hasGoogleFitPermissions = GoogleFitHelper.FitPermissions.hasFitPermissions(this)
                if (!hasGoogleFitPermissions) {
                    val email = GoogleFitHelper.FitPermissions.getSignedInAccount(this).email
                    val gotAccount = email != null && email != "<<default account>>" &&
                            Patterns.EMAIL_ADDRESS.matcher(email).matches()
                    // Without a valid signed-in email the Fit permission request is not made.
                    if (gotAccount) {
                        val account = GoogleFitHelper.FitPermissions.getSignedInAccount(this)

                        // Asks Google Sign-In for the Fit scopes in Constants.googleFitOptions for
                        // that account, under googleFitRequestCode.
                        GoogleSignIn.requestPermissions(this, googleFitRequestCode, account, Constants.googleFitOptions)
                    }
                }
            }
        }
    }

    /**
     * Handles the results of the location, Google Fit and activity recognition permission requests.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        when {
            requestCode == locationPermissionRequestCode -> {
                // Location settings are checked only when the requested permissions are held
                // according to appHelper.
                if (appHelper.hasPermissions(permissions)) {
                    LocationServices.getSettingsClient(this).checkLocationSettings(
                        LocationSettingsRequest.Builder()
                            .addLocationRequest(Constants.locationRequest)
                            .setAlwaysShow(true)
                            .build()
                    ).addOnSuccessListener {
                    }.addOnFailureListener { exception ->
                        // Ask the user to turn on location services
                        if (exception is ResolvableApiException) {
                            // A resolvable failure opens the system dialog to turn on location,
                            // with extraRequestCode as its request code; other failures are
                            // ignored.
                            try {
                                exception.startResolutionForResult(this, extraRequestCode)
                            } catch (e: IntentSender.SendIntentException) {
                                Timber.e(e)
                            }
                        }
                    }
                }
            }
            // firstOrNull gives null for an empty result array, as when the request was
            // interrupted, so such a result is not counted as a grant.
            requestCode == googleFitRequestCode &&
                    grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED ->
                appHelper.setGoogleFitConnected(true)
            // Once recognition is granted, the chain continues to the Fit permission step.
            requestCode == activityRecognitionRequestCode && appHelper.hasPermissions(permissions) ->
                requestGoogleFitPermissions()
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Important Lifecycle callbacks.
     */
    override fun onResume() {
        // Runs every time the screen comes back, after onStart.
        super.onResume()

        // Rechecks the Valtatro tab with cached settings and user where available.
        checkMenu()

        // Forcing notReady lets the following refreshPollfish pass its guard, so every resume
        // starts a new Pollfish request even if one was pending or ready.
        setPollfishState(PollfishState.notReady)

        refreshPollfish()

        // Skipped for builds whose fingerprint contains generic and for users who are not
        // activated.
        if (!Build.FINGERPRINT.contains("generic") && appHelper.isActivated) {
            // This scope is not tied to the activity, so the token upload keeps running even if
            // the activity is destroyed first.
            CoroutineScope(Dispatchers.IO).launch {
                deviceDataRepository.registerSavedFirebaseTokenNew()
            }
        }

        // Show "Whats New" dialog
        when (appHelper.preferences.getBoolean("key_whats_new_searched_dismissed", false) || !appHelper.isActivated || whatsNewDialog != null) {
            true -> {}
            else -> {
                // Once created the dialog stays in the field, so it is built at most once per
                // activity instance; after it is dismissed, the stored flag stops it for later
                // instances.
                whatsNewDialog = WhatsNewDialog(this).apply {
                    // Closing What's New opens the people search screen, and the dismiss listener
                    // stores the flag.
                    onDismiss = {
                        navController.navigate(R.id.searchPeopleFragment)
                    }
                    setOnDismissListener {
                        appHelper.preferences.edit()
                            .putBoolean("key_whats_new_searched_dismissed", true)
                            .apply()
                    }
                    // What's New is shown only when no Google Fit dialog exists or the existing
                    // one is not showing, so the two never appear at the same time from here.
                    when (googleFitDialog != null && !googleFitDialog!!.isShowing || googleFitDialog == null) {
                        true -> show()
                        else -> {}
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Allows one sats popup for this start; the subscription in onCreate sets it to false
        // after showing one.
        showCalbeZoPopup = true

        // Update the time zone of the user if it was changed
        lifecycleScope.launch {
            // Runs in order: the captcha check waits until the time zone update has finished.
            checkTimeZone(this@MainActivity)

            // If the user is activated, check if she needs to do the captcha
            if (appHelper.isActivated) {
                checkCaptchaActivated(this@MainActivity)
            }
        }

        // The launch intent is processed on every start, so the same delete-account link is
        // handled again each time the activity returns to the foreground.
        intent.data?.let { handleDeepLink(it) }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Only asks when notifications are currently disabled, on Android 13 and later where
            // POST_NOTIFICATIONS is a runtime permission.
            if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
        // Each start replaces the single pending reminder with one that runs after 24 h. With
        // linear backoff, retries wait 10 s, 20 s, 30 s and so on.
        val reminderWorkRequest = OneTimeWorkRequestBuilder<ReminderWorker>()
            .setInitialDelay(24, TimeUnit.HOURS)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
            .build()

        // The worker's class name is the unique work name, which lets REPLACE find and swap out
        // the previous request.
        WorkManager.getInstance(this).enqueueUniqueWork(
            ReminderWorker::class.java.name, ExistingWorkPolicy.REPLACE, reminderWorkRequest
        )
    }

    /**
     * A new intent may either switch tabs or carry a deep link, and only one of the two is
     * handled. Without a call to setIntent, getIntent still returns the launch intent, so onStart
     * keeps handling the original link.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        val deepLinkHandled = intent?.getStringExtra("action")?.let { action ->
            when (action) {
                "action_go_to_balance" -> {
                    // Setting selectedItemId goes through the listener installed by
                    // setupWithNavController, which navigates to that tab.
                    binding?.navigation?.selectedItemId = R.id.balanceFragment
                    true
                }
                "action_go_to_offers" -> {
                    binding?.navigation?.selectedItemId = R.id.offersFragment
                    true
                }
                else -> false
            }
        } ?: false

        if (!deepLinkHandled) {
            intent?.data?.let { handleDeepLink(it) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends both event-bus subscriptions so no popup or review flow is started for this
        // destroyed activity.
        disposables.dispose()
    }

    /**
     * Lets the toolbar's Up button go back through the navigation graph.
     */
    override fun onSupportNavigateUp(): Boolean = navController.navigateUp()

    /** Restyles the bottom bar after the stored navigation bar style changed. */
    fun applyNavigationBarStyle() = updateLabelVisibility()

    /**
     * Any stored style other than LABELED, including a new value, hides the labels.
     */
    private fun updateLabelVisibility()
    {
        with(appHelper.navigationBarStyle)
        {
            binding?.navigation?.labelVisibilityMode =
                when {
                    this == NavigationBarStyle.LABELED
                    -> NavigationBarView.LABEL_VISIBILITY_LABELED
                    else -> NavigationBarView.LABEL_VISIBILITY_UNLABELED
                }
        }
    }
}
