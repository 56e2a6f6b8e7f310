/*
 * Context and fragment helpers that open a link in whatever app handles it and tint the hosting
 * window's status bar.
 */
package app.ads2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

fun Context.openLink(link: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
    // When no app can handle the link nothing happens; openLinkIfResolvable below reports that
    // case as false instead.
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    }
}

fun FragmentActivity.openLinkIfResolvable(link: String): Boolean {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
    return if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
        true
    } else {
        false
    }
}

fun Fragment.setStatusBarColor(@ColorInt color: Int) {
    // A detached fragment has no activity, so the call does nothing.
    val window = activity?.window ?: return
    window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    @Suppress("DEPRECATION")
    window.statusBarColor = color
}
