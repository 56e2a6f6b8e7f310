// Stand-in for the video ad SDK (Vungle, com.vungle.warren), which isn't served; it has no ads.
package com.vungle.warren.error;

/** An SDK failure. */
public class VungleException extends Exception {
    public VungleException(String message) {
        super(message);
    }
}
