/*
 * Serves the chess dialog's icon and tertiary button. Type 0 reports -1 and any other type reports
 * 1, and both dismiss the dialog after the callback returns.
 */
package app.animation

import android.view.View

class DifficultyChoiceClickListener(
    val dialog: ChessDifficultyDialog,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                dialog.onSelected?.invoke(-1)
                dialog.dismiss()
            }
            else -> {
                dialog.onSelected?.invoke(1)
                dialog.dismiss()
            }
        }
    }
}
