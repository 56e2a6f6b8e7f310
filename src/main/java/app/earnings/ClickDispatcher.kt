/*
 * Routes view clicks to one of thirty branches chosen by an integer kind, casting the target to
 * the type that kind expects. Most branches delegate to a fragment, dialog or view holder:
 * dismissing, submitting, navigating, opening a link or starting a captcha. The final branch
 * toggles an expandable list row by animating its height and an arrow's rotation, keeping the
 * expanded flag on the holder and on the bound item in step. The caller must match kind and
 * target, since a wrong pairing only fails when the view is clicked.
 */
package app.earnings

import android.animation.ValueAnimator
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.account.ui.ExpandAnimationListener
import app.account.ui.FriendsListHolder
import app.account.ui.RotationAnimationListener
import app.ads2.openLink
import app.ads2.openLinkIfResolvable
import app.animation.ValtatroRewardDialog
import app.animation.GoogleFitConnectDialog
import app.animation.LoginSignupDialog
import app.animation.PendingRewardsInfoDialog
import app.animation.WhatsNewDialog
import app.chess.ChessPuzzleData
import app.databinding.ImageListBinding
import app.databinding.SimpleActionBinding
import titlebar.TitleBarViewHolder
import app.ui.screen.ActivityScreenHolder
import com.android.smiles.adapter.HistoryAdapter
import com.android.smiles.dialog.ValtatroTimerDialog
import com.android.smiles.dialog.bottomsheet.AboutLightningNetworkFragment
import com.android.smiles.dialog.bottomsheet.BrowserFragment
import com.android.smiles.dialog.bottomsheet.captcha.CaptchaBottomSheetDialog
import com.android.smiles.dialog.bottomsheet.chess.puzzle.ChessPuzzleFragment
import com.android.smiles.dialog.bottomsheet.delete.DeleteAccountConfirmationCodeFragment
import com.android.smiles.dialog.bottomsheet.fortnakamoto.FortNakamotoFragment
import com.android.smiles.dialog.bottomsheet.fortunewheel.FortuneWheelFragment
import com.android.smiles.dialog.bottomsheet.lifetime.LifetimeSatsFragment
import com.android.smiles.fragment.CongratsAccountReadyFragment
import com.android.smiles.fragment.LoginEnterConfirmationFragment
import com.android.smiles.fragment.PermissionsFragment
import com.android.smiles.fragment.SignUpEnterConfirmationFragment
import com.android.smiles.fragment.award.AwardsFragment
import com.android.smiles.fragment.balance.login.BalanceLoginFragment
import com.android.smiles.fragment.valtatro.ValtatroFragment
import com.android.smiles.fragment.captcha.LoginCaptchaFragment
import com.android.smiles.fragment.leaderboard.LeaderboardDetailsFragment
import com.android.smiles.fragment.leaderboard.LeaderboardFragment
import com.android.smiles.service.ValtatroLocationAndStepsForegroundService
import com.smilesbitcoin.smiles.R

/**
 * target is nullable because kind 10 accepts a missing puzzle; every other branch casts to a
 * non-null type and fails if target is null.
 */
class ClickDispatcher(val target: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val holder = target as HistoryAdapter.HistoryViewHolder
                // The holder passes its own position back, so the handler works from the row's
                // position at click time.
                holder.onPositionClick(holder.position)
            }

            1 -> {
                val dialog = target as ValtatroRewardDialog
                // A reward without a sponsor url turns the click into a no-op.
                val link: String? = dialog.rewardDetails.valtatroReward.sponsorUrl
                if (link != null) {
                    dialog.context.openLink(link)
                }
            }

            2 -> {
                val dialog = target as ValtatroTimerDialog
                dialog.dismiss()
            }

            3 -> {
                val dialog = target as GoogleFitConnectDialog
                // The callback runs before dismissal, and the dialog is dismissed even when no
                // callback is set; kind 4 follows the same order.
                dialog.onConnect?.invoke()
                dialog.dismiss()
            }

            4 -> {
                val dialog = target as LoginSignupDialog
                dialog.onTertiaryClick?.invoke()
                dialog.dismiss()
            }

            5 -> {
                val dialog = target as PendingRewardsInfoDialog
                dialog.dismiss()
            }

            6 -> {
                val dialog = target as WhatsNewDialog
                dialog.dismiss()
                // The dialog is dismissed first, then the store link is opened through that
                // dialog's context.
                dialog.context.openLink("http://vendor.example/store")
            }

            7 -> {
                val fragment = target as AboutLightningNetworkFragment
                fragment.dismiss()
            }

            8 -> {
                val fragment = target as BrowserFragment
                // A null binding or web view makes this click a no-op.
                fragment.binding?.webView?.goForward()
            }

            9 -> {
                val dialog = target as CaptchaBottomSheetDialog
                dialog.startCaptcha()
            }

            10 -> {
                val puzzle = target as ChessPuzzleData?
                if (puzzle != null && puzzle.url != null) {
                    // The clicked view's context opens the link, since this branch has only the
                    // puzzle data and no fragment.
                    view.context.openLink(puzzle.url)
                }
            }

            11 -> {
                val fragment = target as ChessPuzzleFragment
                // The board is hidden before the next puzzle is requested.
                fragment.binding?.showChessBoard = false
                fragment.loadPuzzle()
            }

            12 -> {
                val fragment = target as DeleteAccountConfirmationCodeFragment
                fragment.submitConfirmationCode()
            }

            13 -> {
                val fragment = target as FortNakamotoFragment
                // These terms links use openLinkIfResolvable, unlike the dialog branches above
                // that call openLink.
                fragment.requireActivity().openLinkIfResolvable("https://www.vendor.example/terms-conditions")
            }

            14 -> {
                val fragment = target as FortuneWheelFragment
                fragment.requireActivity().openLinkIfResolvable("https://www.vendor.example/terms-conditions")
            }

            15 -> {
                val fragment = target as LifetimeSatsFragment
                fragment.dismiss()
            }

            16 -> {
                val fragment = target as CongratsAccountReadyFragment
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                fragment.appHelper.navigateToMain(flags = 268468224)
            }

            17 -> {
                val fragment = target as LoginEnterConfirmationFragment
                fragment.submit()
            }

            18 -> {
                val fragment = target as PermissionsFragment
                // If fine location is already granted, the toggle is simply checked; otherwise the
                // request goes out and its outcome returns through the fragment's permission
                // callback with request code 489.
                if (fragment.hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
                    fragment.setLocationChecked(true)
                } else fragment.requestPermissions(arrayOf("android.permission.ACCESS_FINE_LOCATION"), 489)
            }

            19 -> {
                val fragment = target as SignUpEnterConfirmationFragment
                fragment.submit()
            }

            20 -> {
                val holder = target as ActivityScreenHolder
                holder.callback.onAwardsClick()
            }

            21 -> {
                val binding = target as ImageListBinding
                // Nothing happens when the binding has no list.
                binding.item?.let { listView ->
                    val position: Int = listView.firstVisiblePosition
                    val adapter = listView.adapter
                    val removed = adapter.items.removeAt(position)
                    adapter.notifyItemRemoved(position)
                    listView.createListener().onItemSelected(position)
                }
            }

            22 -> {
                val holder = target as TitleBarViewHolder
                holder.callback.onNotificationsClick()
            }

            23 -> {
                val fragment = target as AwardsFragment
                // navigateUp pops one destination off the fragment's NavController back stack.
                NavHostFragment.findNavController(fragment).navigateUp()
            }

            24 -> {
                val fragment = target as BalanceLoginFragment
                fragment.appHelper.navigateToLogin()
            }

            25 -> {
                val fragment = target as ValtatroFragment
                val binder: ValtatroLocationAndStepsForegroundService.LocalBinder =
                    fragment.serviceBinder ?: return
                binder.getService().let { service ->
                    val dialog = ValtatroTimerDialog(fragment.requireContext())
                    // The timer dialog reads the service's step events directly rather than a copy
                    // held by the fragment.
                    dialog.flow = service.stepEvents
                    dialog.show()
                }
            }

            26 -> {
                val fragment = target as LoginCaptchaFragment
                LoginCaptchaFragment.startCaptchaVerification(fragment)
            }

            27 -> {
                val fragment = target as LeaderboardDetailsFragment
                // Back is delegated to the activity, so any back handling registered there runs
                // just as for a system back press.
                fragment.requireActivity().onBackPressed()
            }

            28 -> {
                val fragment = target as LeaderboardFragment
                // The leaders are copied into a new ArrayList before navigation, so the
                // destination gets a snapshot labelled with the this-week string.
                fragment.navigateToLeaders(fragment.getString(R.string.this_week), ArrayList(fragment.primaryLeaders))
            }

            else -> {
                // Every kind above 28 lands here, and target must be a FriendsListHolder whose
                // binding is a SimpleActionBinding.
                val holder = target as FriendsListHolder
                val expanded = holder.expanded
                val binding = holder.binding
                if (expanded) {
                    // Any running animation is cancelled first so two animators never drive the
                    // row at once.
                    holder.animator?.cancel()
                    binding as SimpleActionBinding
                    // Collapsing animates between the current measured height and the recorded
                    // collapsed height, starting from the arrow's current rotation.
                    val collapsedHeight = holder.collapsedHeight
                    val measuredHeight = binding.root.measuredHeight
                    val rotation = binding.addressImage.rotation
                    holder.animator = ValueAnimator.ofFloat(0.0f, 1.0f)
                    // Both directions run for 300 ms on a 0 to 1 fraction handed to the update
                    // listener.
                    holder.animator?.duration = 300
                    holder.animator?.addUpdateListener(
                        ExpandAnimationListener(holder, collapsedHeight, measuredHeight, rotation, 0)
                    )
                    // The flags flip before the animation starts, so a click mid-animation reads
                    // the new state and reverses it.
                    holder.expanded = false
                    binding.actionItem?.expanded = false
                    holder.animator?.start()
                } else {
                    holder.animator?.cancel()
                    binding as SimpleActionBinding
                    val measuredHeight = binding.root.measuredHeight
                    // The collapsed height is captured once, on the first expansion, and reused by
                    // every later collapse; zero marks it as not yet recorded.
                    if (holder.collapsedHeight == 0) {
                        holder.collapsedHeight = measuredHeight
                    }
                    // Expansion passes the row height, the details text height, the constant 270
                    // and the arrow's current rotation to the listener.
                    val labelHeight = binding.detailsText.measuredHeight
                    val rotation = binding.addressImage.rotation
                    holder.animator = ValueAnimator.ofFloat(0.0f, 1.0f)
                    holder.animator?.duration = 300
                    holder.animator?.addUpdateListener(
                        RotationAnimationListener(holder, measuredHeight, labelHeight, 270.0f, rotation, 1)
                    )
                    holder.expanded = true
                    binding.actionItem?.expanded = true
                    holder.animator?.start()
                }
            }
        }
    }
}
