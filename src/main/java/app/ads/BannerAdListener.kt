package app.ads

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import logging.ErrorLogger

/** The game sheets' banner listener: the banner needs no handling beyond logging its errors. */
class BannerAdListener : AdListener {
    override fun onError(ad: Ad?, adError: AdError?) {
        ErrorLogger.log("banner onError placementId: ${ad?.placementId} error message: ${adError?.errorMessage}")
    }

    override fun onAdLoaded(ad: Ad?) {}

    override fun onAdClicked(ad: Ad?) {}

    override fun onLoggingImpression(ad: Ad?) {}
}
