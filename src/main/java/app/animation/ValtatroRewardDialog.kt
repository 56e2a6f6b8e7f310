/*
 * Shows the result of a reward claim. It binds rewardDetails into the layout and loads the
 * sponsor's badge image when the reward carries a logo hash. rewardDetails must be assigned before
 * show, because onCreate reads it unconditionally and reading an unset lateinit throws. A
 * successful image load hides the animation view, and a failed load leaves it showing.
 */
package app.animation

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.RewardClaimBinding
import app.earnings.ClickDispatcher
import app.images.ImageLoadListener
import app.ui.clicks.ActionClickListener
import com.android.smiles.repository.valtatro.ValtatroRewardClaimResult
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.smilesbitcoin.smiles.R

class ValtatroRewardDialog(context: Context) : Dialog(context, R.style.ActionSheet) {

    lateinit var rewardDetails: ValtatroRewardClaimResult

    val binding: RewardClaimBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.dialog_valtatro_reward,
        null,
        false
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)

        binding.run {
            setContentView(root)


            iconImage.setOnClickListener(
                ActionClickListener(
                    this@ValtatroRewardDialog,
                    3
                )
            )
            setRewardClaim(rewardDetails)

            val result = rewardDetails

            val valtatroReward = result.valtatroReward

            // Without a hash nothing is loaded. The else branch clears badgeImage, which cancels
            // any earlier request and drops its image.
            if (valtatroReward.logoHash != null) {
                val imageUrl =
                    "https://be.app.example//valtatro/sponsor_image/${valtatroReward.id}"

                // The logo hash keys the cached image
                val signature = ObjectKey(valtatroReward.logoHash)
                // Glide includes the signature in its cache key. A new hash for the same URL
                // fetches the image again, while an unchanged hash can reuse the cached copy.
                Glide.with(badgeImage.context).load(imageUrl)
                    .signature(signature)
                    .listener(object : ImageLoadListener<Drawable>() {
                        override fun onLoaded(resource: Drawable) {
                            // INVISIBLE keeps the animation view's space in the layout, so the
                            // badge does not shift surrounding views when it appears.
                            binding.animation.visibility = View.INVISIBLE
                        }

                        override fun onFailed() = Unit

                    })
                    .into(badgeImage)
            } else {
                Glide.with(badgeImage.context).clear(badgeImage)
            }

            badgeImage.setOnClickListener(ClickDispatcher(this@ValtatroRewardDialog,
                1
            ))

        }
    }
}
