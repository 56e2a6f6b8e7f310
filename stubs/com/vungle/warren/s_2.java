// Stand-in for the video ad SDK (Vungle, com.vungle.warren), which isn't served; it has no ads.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

/** Initialisation callback (shrunk name kept as the app imports it). */
public interface s_2 {
    void onSuccess();

    /** Initialisation failed. */
    void f(VungleException exception);

    /** An auto-cached ad became available. */
    void k(String placementId);
}
