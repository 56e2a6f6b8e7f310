/*
 * Routes profile-screen taps by action code: open the bio text as a link, mark the fragment as
 * checked, or open a profile link built from the username field.
 */
package app.settings.actions

import android.view.View
import com.android.smiles.fragment.settings.ProfileFragment

class ProfileSaveClickListener(
    val fragment: ProfileFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val bioLink = fragment.binding?.bioInput?.text?.toString()
                if (!bioLink.isNullOrEmpty()) {
                    fragment.openLink(bioLink)
                }
            }
            1 -> {
                fragment.setChecked(true)
            }
            else -> {
                // Every @ is removed, so "@name" becomes "name" before it is appended; input made
                // only of @ signs ends up empty and opens nothing.
                val tLink = fragment.binding?.usernameInput?.text?.toString()?.replace("@", "")
                if (!tLink.isNullOrEmpty()) {
                    fragment.openLink("https://t.me/$tLink")
                }
            }
        }
    }

}
