package app.settings.actions

import android.view.View

/** Shows the view when [required], else takes it out of the layout. */
fun View.changeVisibility(required: Boolean) {
    visibility = if (required) View.VISIBLE else View.GONE
}
