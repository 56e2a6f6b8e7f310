/*
 * Click listener for the about screen whose action code chooses between leaving the screen and
 * opening one of two fixed web pages in the hosting activity.
 */
package app.settings.actions

import android.view.View
import app.ads2.openLinkIfResolvable
import com.android.smiles.fragment.settings.AboutFragment

class AboutLinkClickListener(
    val fragment: AboutFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Action 0 opens no link; it passes the tap to the activity's back handling, so
                // the screen closes as if back were pressed.
                fragment.requireActivity().onBackPressed()
            }
            1 -> {
                fragment.requireActivity().openLinkIfResolvable(
                    "https://www.facebook.com/exampleapp"
                )
            }
            else -> {
                fragment.requireActivity().openLinkIfResolvable("https://www.app.example/lightning-backend")
            }
        }
    }

}
