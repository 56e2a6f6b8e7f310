/*
 * Stand-in for Google sign-in's service in Google Play services, which this host hasn't: the
 * descriptor of play-services-auth's local fallback module (DynamiteModule.getLocalVersion finds
 * it by this name). With it, GoogleSignInClient runs in the app's own process as on a device
 * without Play services: signOut() clears the stored account and succeeds, silentSignIn() answers
 * from the stored account, and the sign-in intent opens the library's own sign-in activity.
 */
package com.google.android.gms.dynamite.descriptors.com.google.android.gms.auth.api.fallback;

public final class ModuleDescriptor {
    public static final String MODULE_ID = "com.google.android.gms.auth.api.fallback";
    public static final int MODULE_VERSION = 1;
}
