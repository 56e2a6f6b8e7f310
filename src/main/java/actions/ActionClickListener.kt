package actions

import android.view.View
import app.ui.dialogs.DialogBuilderHelper

/**
 * Answers a dialog's button. Kind 6: owner is a (Boolean) -> Unit callback that gets true, then
 * the payload's dialog closes.
 */
class ActionClickListener(val kind: Int, val owner: Any, val payload: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            6 -> {
                @Suppress("UNCHECKED_CAST")
                (owner as (Boolean) -> Unit)(true)
                (payload as DialogBuilderHelper).dialog?.dismiss()
            }
        }
    }
}
