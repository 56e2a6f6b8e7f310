// Stand-in for the video ad SDK (Vungle, com.vungle.warren), which isn't served; it has no ads
// unless one is handed in with offerAd (as the ad network would fill a placement).
package com.vungle.warren;

import android.content.Context;

import com.vungle.warren.error.VungleException;

/** The SDK's entry point with only the calls the app makes: init succeeds, an offered ad loads. */
public final class Vungle {
    private static boolean initialized;
    private static final java.util.Set<String> offered = new java.util.HashSet<>();
    private static final java.util.Set<String> loaded = new java.util.HashSet<>();

    /** Fills [placementId] with one ad, which the next loadAd loads. */
    public static synchronized void offerAd(String placementId) {
        offered.add(placementId);
    }

    private Vungle() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void init(String appId, Context context, s_2 callback) {
        initialized = true;
        callback.onSuccess();
    }

    public static void loadAd(String placementId, u_2 callback) {
        synchronized (Vungle.class) {
            if (!offered.remove(placementId)) {
                callback.a(new VungleException("no ads for " + placementId), placementId);
                return;
            }
            loaded.add(placementId);
        }
        callback.b(placementId);
    }

    public static synchronized boolean canPlayAd(String placementId) {
        return loaded.contains(placementId);
    }

    /** Plays a loaded ad to its end: start, reward, end, the user leaves the ad, viewed. */
    public static void playAd(String placementId, AdConfig config, y_2 callback) {
        synchronized (Vungle.class) {
            if (!loaded.remove(placementId)) {
                callback.a(new VungleException("no ads for " + placementId), placementId);
                return;
            }
        }
        callback.onAdStart(placementId);
        callback.h(placementId);
        callback.e(placementId, true, false);
        callback.d(placementId);
        callback.onAdLeave(placementId);
        callback.onAdViewed(placementId);
    }
}
