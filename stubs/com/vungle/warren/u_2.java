// Stand-in for the video ad SDK (Vungle, com.vungle.warren), which isn't served; it has no ads.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

/** Ad load callback (shrunk name kept as the app imports it). */
public interface u_2 {
    /** The ad loaded. */
    void b(String placementId);

    /** Loading or playing failed. */
    void a(VungleException exception, String placementId);
}
