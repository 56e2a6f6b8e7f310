package app.ui.widgets

/** A view or holder that SharedClickListener (index 19) lets handle the click itself. */
interface ClickableWidget {
    fun handleClick()
}
