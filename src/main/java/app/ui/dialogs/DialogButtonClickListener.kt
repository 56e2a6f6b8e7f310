/*
 * Runs a caller's action and then dismisses the dialog that a DialogBuilderHelper is holding.
 */
package app.ui.dialogs

import android.view.View

class DialogButtonClickListener(
    private val listener: () -> Unit,
    private val dialogHelper: DialogBuilderHelper,
    private val clickType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                listener.invoke()
                // The action runs before dismissal; a null dialog means nothing is dismissed.
                dialogHelper.dialog?.dismiss()
            }

            else -> {
                listener.invoke()
                dialogHelper.dialog?.dismiss()
            }
        }
    }
}
