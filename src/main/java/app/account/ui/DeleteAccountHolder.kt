/*
 * Holds a delete-account row that shows either expanded or collapsed. bind casts the model to
 * DeleteAccountItem, copies its expanded flag, then sets the root height and icon angle for that
 * state. HeightRotationListener and RotationAnimationListener change the same height and rotation
 * through this holder's binding.
 */
package app.account.ui

import android.animation.ValueAnimator
import android.view.ViewGroup
import app.databinding.ItemBinding
import app.model.BaseObservableViewModel
import app.model.DeleteAccountItem
import app.ui.clicks.DialogClickListener
import ui.ClickHandler

class DeleteAccountHolder(binder: ItemBinding, val onDeleteAccountPressed: () -> Unit)
    : DismissCallbackDialog(binder) {

    var expanded = false
    /**
     * Zero means no collapsed height is stored, so bind falls back to WRAP_CONTENT.
     */
    var collapsedHeight = 0

    var animator: ValueAnimator? = null

    init {
        binder.root.setOnClickListener(DialogClickListener(this, 27))
        binder.icon.setOnClickListener(ClickHandler(this, 7))
    }

    override fun bind(model: BaseObservableViewModel) {
        (model as DeleteAccountItem).also {
            (binding as ItemBinding).apply {
                setItem(model)
                expanded = model.expanded
                if (expanded) {
                    // The expanded height is the label's measured height, which stays 0 until
                    // labelText has been through a measure pass.
                    val measuredHeight = labelText.measuredHeight
                    val params = root.layoutParams
                    params.height = measuredHeight
                    root.layoutParams = params
                    icon.rotation = 270F
                } else {
                    val params = root.layoutParams
                    if (collapsedHeight != 0) {
                        params.height = collapsedHeight
                    } else {
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    root.layoutParams = params
                    icon.rotation = 90F
                }
            }
        }
    }
}
