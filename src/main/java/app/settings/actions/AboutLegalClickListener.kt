/*
 * Handles taps on the about screen's legal rows. The action code given at construction picks one
 * of three fixed pages, and each click asks the hosting activity to open that page through
 * openLinkIfResolvable.
 */
package app.settings.actions

import android.view.View
import app.ads2.openLinkIfResolvable
import com.android.smiles.fragment.settings.AboutFragment

class AboutLegalClickListener(
    val fragment: AboutFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Actions 0 and 1 each have their own page, and any other value, negative ones included,
        // falls through to the terms page.
        when (action) {
            0 -> {
                fragment.requireActivity().openLinkIfResolvable("https://t.me/exampleapp")
            }
            1 -> {
                fragment.requireActivity().openLinkIfResolvable(
                    "https://www.app.example/questions-and-answers"
                )
            }
            else -> {
                fragment.requireActivity().openLinkIfResolvable(
                    "https://www.app.example/terms-conditions"
                )
            }
        }
    }

}
