/*
 * Serves the chess dialog's title and secondary button. Type 0 opens a fixed page through openLink
 * and keeps the dialog open. Any other type reports 2 to onSelected and then dismisses.
 */
package app.animation

import android.view.View
import app.ads2.openLink

class DifficultyButtonClickListener(
    val dialog: ChessDifficultyDialog,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                dialog.context.openLink("https://www.app.example/terms-conditions")
            }
            else -> {
                dialog.onSelected?.invoke(2)
                dialog.dismiss()
            }
        }
    }
}
