// Stand-in for the video ad SDK (Vungle, com.vungle.warren), which isn't served; it has no ads.
package com.vungle.warren;

/** Options for playing an ad; the app passes the defaults. */
public class AdConfig {
}
