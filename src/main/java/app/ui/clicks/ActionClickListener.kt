/*
 * Routes clicks from many screens through one View.OnClickListener whose index, fixed at
 * construction, picks a branch; each branch casts the untyped target to the type it expects and
 * runs one action, such as dismissing a dialog, submitting a form, opening a link, requesting a
 * permission or starting an animation. The caller must pair index and target correctly, because a
 * mismatch only surfaces as a ClassCastException on click. Indices 0 through 28 each have a
 * branch; any other value treats the target as an ActivityScreenHolder. The listener holds no
 * state; its one persistent write is a dismissal counter in shared preferences.
 */
package app.ui.clicks

import android.animation.AnimatorSet
import android.view.View
import app.ads2.openLink
import app.ads2.openLinkIfResolvable
import app.animation.AwardDialog
import app.animation.ValtatroExplanationDialog
import app.animation.ValtatroRewardDialog
import app.animation.ValtatroRewardInfoDialog
import app.animation.ChessDifficultyDialog
import app.animation.CashbackActivatingDialog
import app.animation.DoubleSatsBoostDialog
import app.animation.GoogleFitConnectDialog
import app.animation.LinkDesktopInfoDialog
import app.animation.LoginSignupDialog
import app.animation.WhatsNewDialog
import app.announcements.AnnouncementsFragment
import app.databinding.ImageListBinding
import app.dialog.CaptchaSuccessDialog
import app.picker.DifficultyPicker
import ui.activity.ActivityScreenHolder
import com.android.smiles.chess.ChessView
import com.android.smiles.chess.ChessmanType
import com.android.smiles.dialog.bottomsheet.btcverse.onboarding.ValtatroOnboardingFragment
import com.android.smiles.dialog.bottomsheet.chess.ai.ChessAiFragment
import com.android.smiles.dialog.bottomsheet.chess.puzzle.ChessPuzzleFragment
import com.android.smiles.dialog.bottomsheet.fortnakamoto.FortNakamotoFragment
import com.android.smiles.dialog.bottomsheet.lifetime.LifetimeSatsFragment
import com.android.smiles.fragment.ActivateEmailFragment
import com.android.smiles.fragment.LoginEnterConfirmationFragment
import com.android.smiles.fragment.LoginFragment
import com.android.smiles.fragment.PermissionsFragment
import com.android.smiles.fragment.SignUpFragment
import dialogs.AboutWalletDialog
import dialogs.AboutBitcoinDialog

// Shared click listener; index selects how the target is cast and which action runs.
class ActionClickListener(val target: Any?, val index: Int) : View.OnClickListener{
    /**
     * The clicked view is ignored except by index 20, which forwards it to a lambda target.
     */
    override fun onClick(v : View?){
        when(index){
            // Rook promotion; DialogClickListener index 0 picks the knight and
            // ChessPromotionClickListener covers queen and bishop.
            0 -> (target as ChessView).onTypeSelected(ChessmanType.rook)
            28 -> (target as AnnouncementsFragment).callback.onDismiss()
            27 -> (target as ImageListBinding).also { binding ->
                binding.item?.also { page ->
                    val position = page.firstVisiblePosition
                    val adapter = page.adapter
                    // The entry at the first visible position is removed before notifyItemRemoved
                    // so the adapter count already matches, then the selection listener gets that
                    // position, which now holds the next item; a null item binding does nothing.
                    val removed = adapter.items.removeAt(position)
                    adapter.notifyItemRemoved(position)
                    page.createListener().onItemSelected(position)
                }
            }
            26 -> (target as SignUpFragment).updateUser()
            25 -> (target as PermissionsFragment).also { fragment ->
                if(fragment.hasActivityRecognition()){
                    fragment.setActivityRecognitionChecked(true)
                }else{
                    fragment.requestPermissions(arrayOf("android.permission.ACTIVITY_RECOGNITION"), 223)
                }
            }
            24 -> (target as LoginFragment).submit()
            23 -> (target as LoginEnterConfirmationFragment).requireActivity().onBackPressed()
            22 -> (target as ActivateEmailFragment).submit()
            21 -> (target as CaptchaSuccessDialog).dismiss()
            20 -> (target as (View?) -> Unit).invoke(v)
            19 -> (target as LifetimeSatsFragment).dismiss()
            18 -> (target as FortNakamotoFragment).also{ fragment ->
                val viewModel = fragment.fortNakamotoViewModel
                // remainingMillis is nullable: with canPlay true, a value of 0 or -5 starts play,
                // while 1200 or null leaves the click without effect.
                val millis = viewModel.remainingMillis
                // Playing is only allowed once the remaining time is known and has run out.
                val canPlay = viewModel.canPlay && millis != null && millis <= 0
                if(canPlay) {
                    // The stored rewards value is reset before play starts and the animation runs.
                    fragment.appHelper.resetRewards()

                    // The end listener is attached and the 1500 ms duration set before start(),
                    // and onPlay() runs just before the animation begins.
                    with(lazyOf(fragment.tadaAnimatorSet)) {
                        (value as AnimatorSet).addListener(FortNakamotoFragment.AnimationEndListener(fragment))
                        fragment.fortNakamotoViewModel.onPlay()
                        (value as AnimatorSet).duration = 1500
                        (value as AnimatorSet).start()
                    }
                }
            }
            17 -> (target as DifficultyPicker).also { f -> f.onSelected(f.selectedDifficulty) }
            16 -> (target as ChessPuzzleFragment).requireActivity().openLinkIfResolvable("https://www.company.example/terms-conditions")
            15 -> (target as ChessAiFragment).showNewGameDialog()
            14 -> (target as ValtatroOnboardingFragment).context?.openLink("http://company.example/valtatro")
            13 -> (target as AboutWalletDialog).also {
                it.requireActivity().openLinkIfResolvable("https://play.google.com/store/apps/details?id=com.livingroomofsatoshi.wallet")
                it.dismiss()
            }
            12 -> (target as AboutBitcoinDialog).dismiss()
            11 -> (target as WhatsNewDialog).also {
                // Dismisses first and then runs the optional onDismiss callback, whereas index 10
                // runs its callback before dismissing.
                it.dismiss()
                it.onDismiss?.invoke()
            }
            10 -> (target as LoginSignupDialog).also {
                it.onSecondaryClick?.invoke()
                it.dismiss()
            }
            9 -> (target as LinkDesktopInfoDialog).dismiss()
            8 -> (target as DoubleSatsBoostDialog).dismiss()
            7 -> (target as GoogleFitConnectDialog).also { dialog ->
                dialog.appHelper.also { helper ->
                    val dismissCount = helper.preferences.getInt("key_dismissed_google_fit_dialog", 0)
                    // Read-modify-write of the dismissal count, defaulting to 0, so the first
                    // dismissal stores 1; apply() writes asynchronously.
                    helper.preferences.edit().putInt("key_dismissed_google_fit_dialog", dismissCount + 1).apply()
                }
                dialog.dismiss()
            }
            // Passes 0 as the selected difficulty; the dialog is dismissed even when onSelected is
            // null.
            6 -> (target as ChessDifficultyDialog).also { dialog ->
                dialog.onSelected?.invoke(0)
                dialog.dismiss()
            }
            // Only the optional confirm callback runs; this branch does not dismiss the dialog.
            5 -> (target as CashbackActivatingDialog).also { dialog ->
                dialog.onConfirm?.invoke()
            }
            4 -> (target as ValtatroRewardInfoDialog).also { dialog ->
                dialog.rewardDetails.sponsorUrl?.also { dialog.context.openLink(it) }
            }
            3 -> (target as ValtatroRewardDialog).dismiss()
            2 -> (target as ValtatroExplanationDialog).dismiss()
            1 -> (target as AwardDialog).dismiss()
            else -> (target as ActivityScreenHolder).also { it.callback.onPhoneVerificationClick() }
        }
    }
}
