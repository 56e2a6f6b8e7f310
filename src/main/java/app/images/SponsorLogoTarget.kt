/*
 * A Glide target that hands the sponsor logo, once loaded, to a FortuneWheelViewModel. On each
 * change it notifies observers so the bound views redraw.
 */
package app.images

import android.graphics.drawable.Drawable
import com.android.smiles.dialog.bottomsheet.fortunewheel.FortuneWheelViewModel
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Hands the loaded sponsor logo to the fortune wheel's view model. */
class SponsorLogoTarget(private val viewModel: FortuneWheelViewModel) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        viewModel.sponsorLogo = resource
        // Id 0 is data binding's _all id, so every binding on the view model reads all of its
        // properties again.
        viewModel.notifyPropertyChanged(0)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // Swaps in the placeholder, which may be null, so the views stop showing the drawable that
        // Glide has released.
        viewModel.sponsorLogo = placeholder
        viewModel.notifyPropertyChanged(0)
    }
}
