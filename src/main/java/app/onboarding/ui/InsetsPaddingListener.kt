package app.onboarding.ui

import android.view.View
import android.view.WindowInsets

/**
 * Pads the bottom of the view by the system window inset.
 */
class InsetsPaddingListener : View.OnApplyWindowInsetsListener{
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        val systemBarHeight: Int = insets.systemWindowInsetBottom
        // The bottom padding is replaced rather than added to, so repeated inset passes never pile
        // up.
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, systemBarHeight)
        return insets
    }
}
