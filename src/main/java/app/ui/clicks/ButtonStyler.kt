package app.ui.clicks

import android.graphics.Color
import android.widget.ImageButton
import android.widget.ImageView

/**
 * Styles the chess promotion buttons: the piece image fills the button on a clear background.
 */
object ButtonStyler {
    fun style(button: ImageButton) {
        button.setBackgroundColor(Color.TRANSPARENT)
        button.scaleType = ImageView.ScaleType.FIT_CENTER
    }
}
