// Stand-in for the video ad SDK (Vungle, com.vungle.warren), which isn't served; it has no ads.
package com.vungle.warren;

import android.content.Context;

import com.vungle.warren.error.VungleException;

/** The SDK's entry point with only the calls the app makes: init succeeds, no ad ever loads. */
public final class Vungle {
    private static boolean initialized;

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
        callback.a(new VungleException("no ads for " + placementId), placementId);
    }

    public static boolean canPlayAd(String placementId) {
        return false;
    }

    public static void playAd(String placementId, AdConfig config, y_2 callback) {
        callback.a(new VungleException("no ads for " + placementId), placementId);
    }
}
