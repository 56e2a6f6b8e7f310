package app.ui.binding2

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.smilesbitcoin.smiles.R

/** Clips a sheet to a rectangle with rounded corners. */
class ClipOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val radius = view.resources.getDimension(R.dimen.margin_16)
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
