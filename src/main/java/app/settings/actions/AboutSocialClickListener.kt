/*
 * Maps an about-screen tap to one of three fixed external pages, picked once by the action code
 * given at construction and opened through openLinkIfResolvable on the fragment's activity.
 */
package app.settings.actions

import android.view.View
import app.ads2.openLinkIfResolvable
import com.android.smiles.fragment.settings.AboutFragment

class AboutSocialClickListener(
    val fragment: AboutFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the click arrives; any action other than 0 or 1 opens the privacy page.
        when (action) {
            0 -> {
                fragment.requireActivity().openLinkIfResolvable(
                    "https://twitter.com/exampleapp"
                )
            }
            1 -> {
                fragment.requireActivity().openLinkIfResolvable(
                    "https://www.instagram.com/exampleapp"
                )
            }
            else -> {
                fragment.requireActivity().openLinkIfResolvable(
                    "https://www.app.example/privacy-policy"
                )
            }
        }
    }

}
