/*
 * Shows a banner ad and an interstitial ad in a bottom sheet, but only while the settings hold no
 * non-blank sponsor image URL. onCreate fetches the session manager, whose preferences store the
 * interstitial counter. onViewCreated builds and loads both ads. maybeShowInterstitial raises the
 * counter and shows the interstitial when it is due. The nested listener resets the counter and
 * reloads the same interstitial after dismissal, and onDestroy releases both ads.
 */
package app.ads

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import app.ads2.InterstitialAdAdapter
import app.ads2.SessionManager
import app.di.AppComponent
import com.android.smiles.App
import com.android.smiles.helpers.Constants
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd
import dialogs.BottomSheetFragment
import logging.ErrorLogger

abstract class AdBaseFragment : BottomSheetFragment() {
    /**
     * Assigned in onCreate. Reading it earlier throws because it is lateinit, and the listener
     * also reads it through host.
     */
    lateinit var appHelper: SessionManager
    private var adView: AdView? = null
    private var interstitialAd: InterstitialAd? = null
    /**
     * One listener instance serves the first load and every reload after dismissal, so its host
     * must be set before the first load.
     */
    private val listener = InterstitialListener()

    companion object {
        private const val INITIAL_COUNTER = 0
    }

    /**
     * If this returns null, the banner is still created and loaded but is never added to the
     * layout.
     */
    abstract fun getAdContainer(): LinearLayout?

    fun maybeShowInterstitial() {
        // When the settings are null, the game counts as unsponsored and the counter runs. A
        // sponsored game never touches the counter.
        if (Constants.settings?.gameSponsorFields?.imageUrl?.isNotBlank() != true) {
            // For example, a stored 8 becomes 9 and the method returns, while a stored 9 becomes
            // 10 and the ad may show.
            val counter = appHelper.preferences.getInt("key_free_chess_puzzle_counter", INITIAL_COUNTER) + 1
            appHelper.preferences.edit().putInt("key_free_chess_puzzle_counter", counter).apply()
            // The interstitial is shown once the counter reaches 10; dismissing it resets the counter.
            if (counter < 10) return
            // If the ad is not loaded yet or was invalidated, the counter stays at 10 or above, so
            // each later call tries again.
            if (interstitialAd?.isAdLoaded == true && interstitialAd?.isAdInvalidated != true) {
                interstitialAd?.show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = App.appComponent as AppComponent
        appHelper = appComponent.sessionManagerProvider.get()
    }

    override fun onDestroy() {
        // Ads exist only if they were created while unsponsored, so only then is there anything to release.
        if (adView != null || interstitialAd != null) {
            adView?.destroy()
            adView = null
            interstitialAd?.destroy()
            interstitialAd = null
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (Constants.settings?.gameSponsorFields?.imageUrl?.isNotBlank() != true) {
            // Set before either load so that dismissal callbacks can reach this fragment's
            // preferences and interstitial.
            listener.host = this@AdBaseFragment
            adView = AdView(requireContext(), "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50)

            val adContainer: LinearLayout? = getAdContainer()
            adContainer?.addView(adView)

            adView?.let {
                val loadAdConfig = it.buildLoadAdConfig()
                    ?.withAdListener(BannerAdListener())
                    ?.build()

                it.loadAd(loadAdConfig)
            }

            interstitialAd = InterstitialAd(requireContext(), "YOUR_INTERSTITIAL_PLACEMENT_ID")
            interstitialAd!!.let {
                val loadAdConfig = it.buildLoadAdConfig()
                    .withAdListener(listener) // Set a listener to get notified on ad events
                    .build()
                it.loadAd(loadAdConfig)
            }
        }
    }

    /**
     * Subtracts the status bar height, looked up by name. For example, 1920 minus 63 gives 1857.
     * Nothing is subtracted when the identifier is 0.
     */
    override val screenHeight: Int get() {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        var result = 0
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }

        return super.screenHeight - result
    }

    @Suppress("NAME_SHADOWING")
    class InterstitialListener : InterstitialAdAdapter() {
        var host: AdBaseFragment? = null

        /**
         * Failures are only logged and no reload is made, so maybeShowInterstitial finds no loaded
         * ad.
         */
        override fun onError(ad: Ad?, adError: AdError?) {
            ErrorLogger.log("+++++ onError placementId: ${ad?.placementId} error message: ${adError?.errorMessage}")
        }

        override fun onInterstitialDismissed(ad: Ad?) {
            // Only this placement resets the counter and reloads, so a fresh ad is ready after ten
            // more calls.
            if (ad?.placementId == "YOUR_INTERSTITIAL_PLACEMENT_ID") {
                host?.let { host ->
                    host.appHelper.preferences.edit().putInt("key_free_chess_puzzle_counter", INITIAL_COUNTER).apply()
                    host.interstitialAd?.loadAd(
                        host.interstitialAd!!.buildLoadAdConfig()
                            .withAdListener(host.listener)
                            .build()
                    )
                }
            }
        }
    }
}
