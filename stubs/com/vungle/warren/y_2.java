// Stand-in for the video ad SDK (Vungle, com.vungle.warren), which isn't served; it has no ads.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

/** Ad play callback (shrunk name kept as the app imports it). */
public interface y_2 {
    void onAdStart(String placementId);

    /** The ad ended: completed, clicked. */
    void e(String placementId, boolean completed, boolean clicked);

    /** The ad ended. */
    void d(String placementId);

    /** The ad was clicked. */
    void g(String placementId);

    /** The user earned the reward. */
    void h(String placementId);

    void onAdLeave(String placementId);

    /** The creative id of the ad being played. */
    void i(String creativeId);

    void onAdViewed(String placementId);

    /** Playing failed. */
    void a(VungleException exception, String placementId);
}
