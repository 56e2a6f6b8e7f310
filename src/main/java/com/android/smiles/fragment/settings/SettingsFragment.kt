/*
 * Renders a settings and profile screen from SettingsViewModel LiveData and keeps it in sync with
 * the session and Google sign-in. onCreate pulls the analytics tracker and SessionManager from the
 * app component. onCreateView and onViewCreated then wire click listeners and observers and call
 * updateLoggedInState, which runs again on every SessionEvent. For a user who is not activated,
 * that method auto-advances a ViewPager through one handler. Google sign-in runs as a chain:
 * onResume starts a silent sign-in, the Fit request result asks for permissions, and a granted
 * permission signs in again. The binding, pending handler callbacks and subscriptions exist only
 * between onCreateView and onDestroyView.
 */
package com.android.smiles.fragment.settings

import com.google.firebase.crashlytics.FirebaseCrashlytics

import timber.log.Timber

import app.settings.actions.SettingsMenuClickListener
import app.settings.actions.SettingsProfileClickListener
import app.settings.actions.SettingsSignInClickListener
import app.settings.actions.TaskCallbackDispatcher
import analytics.Analytics
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.Scroller
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import io.reactivex.disposables.CompositeDisposable
import com.android.smiles.App
import com.android.smiles.helpers.GoogleFitHelper
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.smilesbitcoin.smiles.R
import app.databinding.ProfileTabsBinding
import app.di.AppComponent
import androidx.core.content.res.ResourcesCompat
import app.earnings.SettingsPagerAdapter
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import app.ads2.EventBus
import utils.SessionEvent
import app.ads2.SessionManager
import app.ads2.setStatusBarColor

class SettingsFragment : Fragment() {

    companion object {
        /**
         * Request codes matched in onActivityResult and onRequestPermissionsResult; any other code
         * is ignored there.
         */
        const val GOOGLE_FIT_REQUEST_ID = 589
        const val FIT_PERMISSION_REQUEST_ID = 290

    }

    /**
     * Both lateinit fields are assigned in onCreate, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tracker: Analytics
    lateinit var appHelper: SessionManager

    /**
     * Null outside the view lifecycle, and every access uses ?., so callbacks that arrive after
     * onDestroyView do nothing instead of crashing.
     */
    var binding: ProfileTabsBinding? = null
    /**
     * Set from the observed user's first name, or empty when that name is null.
     */
    var userName: String = ""
    /**
     * Holds the latest value emitted by viewModel.referralCode.
     */
    var lastText = ""
    val viewModel by viewModels<SettingsViewModel>()
    /**
     * Cleared, not disposed, in onDestroyView, so it can accept a new subscription when the view
     * is recreated.
     */
    val disposables = CompositeDisposable()
    /**
     * Drives the pager auto-advance; removeCallbacksAndMessages(null) on it drops every pending
     * advance at once.
     */
    val handler = Handler()
    /**
     * Kept so that a repeat call to updateLoggedInState removes the old listener first; otherwise
     * each listener would schedule its own advance.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    /**
     * Registered during field initialization because androidx requires registration before the
     * fragment is created. A null scan result shows a generic toast, and any other content is
     * passed unchanged to linkDesktop.
     */
    val scanLauncher: ActivityResultLauncher<ScanOptions> = registerForActivityResult(
        ScanContract()
    ) { r ->
        if (r.contents == null) {
            Toast.makeText(
                requireContext(),
                "Unknown error",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            viewModel.linkDesktop(r.contents)
        }
    }

    /**
     * Called from both the settings and user observers because either may arrive first. A missing
     * value counts as false, so a null user with qrCodeScanner "release" still shows the card.
     */
    fun updateBannerVisibility() {
        val user = viewModel.user.value
        val settings = viewModel.settings.value
        val show = user?.isBeta == true || "release" == settings?.qrCodeScanner
        binding?.infoCard?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun updateLoggedInState() {
        if (appHelper.isActivated) {
            binding?.bannerCard?.visibility = View.VISIBLE
            binding?.actionRow?.visibility = View.GONE
            // The loaded code arrives through the referralCode observer into lastText.
            viewModel.loadReferralCode()
        } else {
            binding?.bannerCard?.visibility = View.GONE
            binding?.actionRow?.visibility = View.VISIBLE
            binding?.actionButton?.setOnClickListener(SettingsMenuClickListener(this, 4))
            binding?.sheetText?.setOnClickListener(SettingsSignInClickListener(this, 3))
            // Each call installs a fresh adapter, so paging restarts from the adapter's first
            // item.
            binding?.pager?.adapter = SettingsPagerAdapter(requireActivity())
            // If the reflective swap fails, the error is only logged and the pager keeps its
            // default scroll timing.
            try {
                // Swap the pager's private scroller for one with a fixed scroll duration
                val field = ViewPager::class.java.getDeclaredField("r")
                field.isAccessible = true
                field.set(
                    binding?.pager,
                    FixedDurationScroller(context, LinearInterpolator())
                )
            } catch (e: Exception) {
                Timber.e(e)
            }
            binding?.pager?.let { pager ->
                val listener = object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    }

                    // State 0 is ViewPager's idle state. Each time the pager settles, pending
                    // advances are cancelled and one new advance is posted 2000 ms later, so the
                    // pages cycle for as long as the view lives. For example, with 3 pages and the
                    // current item at 2, the next item is (2+1)%3 = 0.
                    override fun onPageScrollStateChanged(i: Int) {
                        if (i == 0) {
                            handler.removeCallbacksAndMessages(null)
                            handler.postDelayed({
                                // Move on to the next page, wrapping around at the end
                                binding?.pager?.let { viewPager ->
                                    val count = viewPager.adapter?.count ?: 0
                                    if (count > 0) {
                                        viewPager.currentItem = (viewPager.currentItem + 1) % count
                                    }
                                }
                            }, 2000L)
                        }
                    }

                    override fun onPageSelected(position: Int) {
                    }

                }
                // Removing the previous listener keeps a single idle handler even after repeated
                // SessionEvents.
                pageChangeListener?.let { pager.removeOnPageChangeListener(it) }
                pageChangeListener = listener
                pager.addOnPageChangeListener(listener)
            }
            // Starts the cycle. Setting currentItem causes a scroll, which ends in an idle state,
            // and the listener above then posts the next step.
            handler.postDelayed({
                // Move on to the next page, wrapping around at the end
                binding?.pager?.let { viewPager ->
                    val count = viewPager.adapter?.count ?: 0
                    if (count > 0) {
                        viewPager.currentItem = (viewPager.currentItem + 1) % count
                    }
                }
            }, 2000L)
        }
    }

    /**
     * Requests a silent sign-in with the email scope and hands the completion to
     * TaskCallbackDispatcher. Any exception, such as requireContext on a detached fragment, is
     * logged to Timber and Crashlytics instead of being thrown.
     */
    fun silentSignIn2() {
        try {
            val context = requireContext()
            val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build()
            val client = GoogleSignIn.getClient(context, options)
            client.silentSignIn().addOnCompleteListener(TaskCallbackDispatcher(this, 0) as com.google.android.gms.tasks.OnCompleteListener<GoogleSignInAccount>)
        } catch (ex: Exception) {
            Timber.e(ex)
            FirebaseCrashlytics.getInstance().log("exception in GoogleFit silentSignIn")
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed sign-in results, and results for other request codes, are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == GOOGLE_FIT_REQUEST_ID) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when sign-in failed; the catch below then skips
                // setGoogleFitConnected.
                val account: GoogleSignInAccount =
                    task.getResult(ApiException::class.java)

                appHelper.setGoogleFitConnected(true)
                // A permission request finishes in onRequestPermissionsResult, which repeats the
                // silent sign-in only when permission is granted.
                if (!GoogleFitHelper.FitPermissions.hasFitPermissions(requireContext())) {
                    GoogleFitHelper.FitPermissions.requestFitPermissions(
                        this,
                        Companion.FIT_PERMISSION_REQUEST_ID
                    )
                } else {
                    silentSignIn2()
                }
            } catch (e: java.lang.Exception) {
                Timber.e(e)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val applicationComponent = (App.appComponent as AppComponent)
        tracker = applicationComponent.trackerProvider.get()
        val connection = applicationComponent.preferencesProvider.get()
        appHelper = applicationComponent.appHelperProvider.get()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        val binding = ProfileTabsBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. The user is reloaded only for an activated session, and the result
        // reaches the user observer.
        silentSignIn2()
        if (appHelper.isActivated) {
            viewModel.loadUser()
        }
        setStatusBarColor(ResourcesCompat.getColor(resources, R.color.main_activity_background, null))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The emitted value is ignored; updateBannerVisibility reads the current settings and user
        // itself.
        viewModel.settings.observe(viewLifecycleOwner) { _ ->
            updateBannerVisibility()
        }

        viewModel.loadSettings()

        // Html.fromHtml renders the app name in bold after the translated prefix.
        binding?.balanceText?.text = Html.fromHtml(
            "${getString(R.string.about)} <b>${getString(R.string.smiles_name)}</b>"
        )
        binding?.contentLayout?.setOnClickListener(SettingsProfileClickListener(this, 0))
        binding?.sheetContainer?.setOnClickListener(SettingsProfileClickListener(this, 1))
        binding?.actionCard?.setOnClickListener(SettingsMenuClickListener(this, 1))
        binding?.rewardCard?.setOnClickListener(SettingsSignInClickListener(this, 1))
        binding?.promoCard?.setOnClickListener(SettingsProfileClickListener(this, 2))
        binding?.balanceCard?.setOnClickListener(SettingsMenuClickListener(this, 2))

        // Every SessionEvent re-runs updateLoggedInState until onDestroyView clears the
        // subscription.
        disposables.add(
            EventBus.createSubjectPair(SessionEvent::class.java).subscribe { updateLoggedInState() }
        )
        binding?.rootLayout?.setOnClickListener(SettingsProfileClickListener(this, 3))
        binding?.headerContainer?.setOnClickListener(SettingsMenuClickListener(this, 3))
        binding?.rewardText?.setOnClickListener(SettingsSignInClickListener(this, 2))
        binding?.infoCard?.setOnClickListener(SettingsMenuClickListener(this, 0))
        binding?.bannerContainer?.setOnClickListener(SettingsSignInClickListener(this, 0))


        // Fills the header from the user and stores the same user in appHelper for other screens.
        viewModel.user.observe(viewLifecycleOwner) { _user ->
            val user = _user
            val _firstname = user.firstname
            binding?.primaryLabel?.text = "${_firstname} ${user.lastname}"
            binding?.nameText?.text = user.username
            binding?.headerText?.text = user.email
            binding?.avatarImage?.setUser(user)
            userName = _firstname ?: ""
            appHelper.user = user


            // A null isPhoneActivated counts as unverified. Once the phone is verified, the banner
            // container is disabled and the label shows the phone number.
            val _phoneVerified = user.isPhoneActivated == true
            binding?.bannerContainer?.isEnabled = !_phoneVerified
            binding?.cornerText?.let {
                if (_phoneVerified) {
                    it.text = getString(R.string.verified)
                    it.setTextColor(ResourcesCompat.getColor(it.resources, R.color.badge_green, null))
                    it.setBackgroundResource(R.drawable.bg_new_hug)
                } else {
                    it.text = getString(R.string.pending)
                    it.setTextColor(ResourcesCompat.getColor(it.resources, R.color.bitcoin_orange, null))
                    it.setBackgroundResource(R.drawable.bg_pending)
                }
            }
            binding?.secondaryLabel?.text =
                if (!_phoneVerified) getString(R.string.verify_phone_number)
                else user.phoneNumber

            updateBannerVisibility()
        }

        viewModel.referralCode.observe(viewLifecycleOwner) { it ->
            lastText = it
        }

        // Every status emission is shown as a toast through appHelper.
        viewModel.status.observe(viewLifecycleOwner) { apiResponseStatus ->
            appHelper.showToast(apiResponseStatus.message)
        }

        viewModel.linked.observe(
            viewLifecycleOwner
        ) {
            Toast.makeText(
                requireContext(),
                R.string.link_desktop_success_message,
                Toast.LENGTH_SHORT
            ).show()
        }

        // Sets the initial layout; later changes come from the SessionEvent subscription.
        updateLoggedInState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        // Stops the auto-advance chain so that no posted runnable keeps the fragment alive after
        // its view is gone.
        handler.removeCallbacksAndMessages(null)
        this.binding = null
    }

    /**
     * firstOrNull handles an empty grantResults array, which arrives when the request is
     * interrupted; in that case no sign-in happens.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == Companion.FIT_PERMISSION_REQUEST_ID
            && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED
        ) {
            silentSignIn2()
        }
    }

    /**
     * Both startScroll overloads ignore the requested duration and use 600 ms, so every page
     * change takes the same time.
     */
    inner class FixedDurationScroller(context: Context?, interpolator: LinearInterpolator) :
        Scroller(context, interpolator, true) {

        private val duration = 600

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
            super.startScroll(startX, startY, dx, dy, duration)
        }

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, d: Int) {
            super.startScroll(startX, startY, dx, dy, duration)
        }
    }
}
