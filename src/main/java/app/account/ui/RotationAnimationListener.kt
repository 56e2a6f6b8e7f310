/*
 * Animates the height and arrow rotation of one of four holder kinds, chosen by type: 0 is
 * DeleteAccountHolder, 1 is FriendsListHolder, 2 is ExpandableViewHolder, and any other value is
 * SocialViewHolder. The holder passed in must match its type, or the cast throws
 * ClassCastException. Each frame reads the animator's Float value, then writes the root's layout
 * params and an icon's rotation.
 */
package app.account.ui

import android.animation.ValueAnimator
import app.databinding.FormBinding
import app.databinding.ItemBinding
import app.databinding.ProfileBinding
import app.databinding.SimpleActionBinding
import com.android.smiles.fragment.leaderboard.user.SocialViewHolder

private const val USER_TYPE = 0
private const val FRIENDS_TYPE = 1
private const val EARNED_TYPE = 2

/**
 * endHeight is the first constructor argument and startHeight the second.
 */
class RotationAnimationListener(
    private val holder: DismissCallbackDialog,
    private val endHeight: Int,
    private val startHeight: Int,
    private val startRotation: Float,
    private val endRotation: Float,
    private val type: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(type) {
            USER_TYPE -> {
                (holder as DeleteAccountHolder)
                val animatedValue = animation.animatedValue as Float
                (holder.binding as ItemBinding).apply {
                    val params = root.layoutParams
                    // This branch moves from startHeight to endHeight and from startRotation to
                    // endRotation as the value rises.
                    val newHeight = startHeight + (animatedValue * (endHeight - startHeight))
                    params.height = newHeight.toInt()
                    icon.rotation = startRotation - (animatedValue * (startRotation - endRotation))
                    root.layoutParams = params
                }
            }
            FRIENDS_TYPE -> {
                (holder as FriendsListHolder)
                val animatedValue = animation.animatedValue as Float
                (holder.binding as SimpleActionBinding).apply {
                    val params = root.layoutParams
                    // The other branches run in reverse: with endHeight 400, startHeight 100 and
                    // value 0.5, height is 400 − 150 = 250.
                    val height =  endHeight - (animatedValue * (endHeight - startHeight))
                    params.height = height.toInt()
                    // Rotation likewise starts at endRotation and reaches startRotation at value
                    // 1; with 90 and 270, it is 180 at 0.5.
                    addressImage.rotation = endRotation + (animatedValue * (startRotation - endRotation))
                    root.layoutParams = params
                }
            }
            EARNED_TYPE -> {
                (holder as ExpandableViewHolder)
                val animatedValue = animation.animatedValue as Float
                (holder.binding as ProfileBinding).apply {
                    val params = root.layoutParams
                    val height =  endHeight - (animatedValue * (endHeight - startHeight))
                    params.height = height.toInt()
                    this.avatar.rotation = endRotation + (animatedValue * (startRotation - endRotation))
                    root.layoutParams = params
                }
            }
            else -> {
                (holder as SocialViewHolder)
                val animatedValue = animation.animatedValue as Float
                (holder.binding as FormBinding).apply {
                    val params = root.layoutParams
                    val height =  endHeight - (animatedValue * (endHeight - startHeight))
                    params.height = height.toInt()
                    this.avatar.rotation = endRotation + (animatedValue * (startRotation - endRotation))
                    root.layoutParams = params
                }
            }
        }
    }
}
