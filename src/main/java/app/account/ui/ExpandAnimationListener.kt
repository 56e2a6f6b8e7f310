/*
 * Drives an expand or collapse animation frame by frame. Each update reads the animator's value as
 * a Float and sets the holder's root height and arrow rotation from it. Height moves linearly from
 * startHeight to endHeight, while rotation moves from startRotation to 90 degrees. The type must
 * match the holder passed in, or the cast throws ClassCastException.
 */
package app.account.ui

import android.animation.ValueAnimator
import app.databinding.FormBinding
import app.databinding.ProfileBinding
import app.databinding.SimpleActionBinding
import com.android.smiles.fragment.leaderboard.user.SocialViewHolder

/**
 * endHeight comes before startHeight in the constructor, so callers must pass the end height
 * first.
 */
class ExpandAnimationListener(
    private val holder: DismissCallbackDialog,
    private val endHeight: Int,
    private val startHeight: Int,
    private val startRotation: Float,
    private val type: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // 0: friends list, 1: expandable profile, otherwise social holder
        when(type) {
            0 -> {
                (holder as FriendsListHolder)
                val animatedValue = animation.animatedValue as Float
                (holder.binding as SimpleActionBinding).apply {
                    val params = root.layoutParams
                    // With startHeight 100, endHeight 300 and value 0.5, height is 100 + 0.5 × 200
                    // = 200, and toInt drops any fraction.
                    val newHeight = startHeight + (animatedValue * (endHeight - startHeight))
                    params.height = newHeight.toInt()
                    // Rotation ends at 90 degrees for every start angle; from 270 at value 0.5 it
                    // is 270 − 0.5 × 180 = 180.
                    addressImage.rotation = startRotation - (animatedValue * (startRotation - 90F))
                    root.layoutParams = params
                }
            }
            1 -> {
                (holder as ExpandableViewHolder)
                val animatedValue = animation.animatedValue as Float
                (holder.binding as ProfileBinding).apply {
                    val params = root.layoutParams
                    val height =  startHeight + (animatedValue * (endHeight - startHeight))
                    params.height = height.toInt()
                    avatar.rotation = startRotation - (animatedValue * (startRotation - 90F))
                    root.layoutParams = params
                }
            }
            else -> {
                (holder as SocialViewHolder)
                val animatedValue = animation.animatedValue as Float
                (holder.binding as FormBinding).apply {
                    val params = root.layoutParams
                    val height =  startHeight + (animatedValue * (endHeight - startHeight))
                    params.height = height.toInt()
                    avatar.rotation = startRotation - (animatedValue * (startRotation - 90F))
                    root.layoutParams = params
                }
            }
        }
    }
}
