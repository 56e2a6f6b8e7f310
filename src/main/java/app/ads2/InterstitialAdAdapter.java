/*
 * Gives InterstitialAdListener empty, final bodies for the click, display, impression and load
 * callbacks, so subclasses supply only the listener's remaining methods.
 */
package app.ads2;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;

public abstract class InterstitialAdAdapter implements InterstitialAdListener {
    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }

    @Override
    public final void onAdLoaded(Ad ad) {
    }
}
