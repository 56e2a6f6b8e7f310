/*
 * Dispatches clicks the same way as ActionClickListener but with its own index table: the index
 * chosen at construction selects a branch that casts the untyped target and runs one action, from
 * dismissing dialogs and invoking callbacks to navigating through NavHostFragment, opening sponsor
 * or puzzle links, starting captcha verification and sending a transfer. Indices 0 through 28 each
 * have a branch and any other value treats the target as a ThreeButtonViewHolder; a target of the
 * wrong type throws ClassCastException on click. Index 18 forwards the clicked view to a lambda
 * target.
 */
package app.ui.clicks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.account.ui.DeleteAccountHolder
import app.activity.StepsTickerViewHolder
import app.animation.AwardDialog
import app.animation.ValtatroRewardInfoDialog
import app.animation.CashbackActivatingDialog
import app.animation.LinkDesktopInfoDialog
import app.animation.LocationPermissionDialog
import app.animation.LoginSignupDialog
import app.animation.PendingRewardsInfoDialog
import app.animation.WhatsNewDialog
import app.ads2.openLink
import app.ads2.openLinkIfResolvable
import androidx.navigation.ActionOnlyNavDirections as NavigationAction
import androidx.navigation.fragment.NavHostFragment
import app.chess.ChessPuzzleData
import app.ui.screen.ActivityScreenHolder
import app.ui.list.ThreeButtonViewHolder
import com.android.smiles.chess.ChessView
import com.android.smiles.chess.ChessmanType
import com.android.smiles.dialog.bottomsheet.BrowserFragment
import com.android.smiles.dialog.bottomsheet.btcverse.onboarding.ValtatroOnboardingFragment
import com.android.smiles.dialog.bottomsheet.chess.ai.ChessAiFragment
import com.android.smiles.dialog.bottomsheet.delete.DeleteAccountConfirmationCodeFragment
import com.android.smiles.dialog.bottomsheet.fortnakamoto.FortNakamotoFragment
import com.android.smiles.dialog.bottomsheet.lifetime.LifetimeSatsFragment
import com.android.smiles.fragment.ActivityDetailsFragment
import com.android.smiles.fragment.PermissionsFragment
import com.android.smiles.fragment.activity.rewardsinfo.RewardsInfoFragment
import com.android.smiles.fragment.valtatro.ValtatroFragment
import com.android.smiles.fragment.captcha.SignUpCaptchaFragment
import com.android.smiles.fragment.leaderboard.LeaderboardFragment
import com.android.smiles.fragment.message.send.WelvoLinToUserFragment
import com.smilesbitcoin.smiles.R
import dialogs.AboutWalletDialog
import dialogs.CongratsCalbeZoDialog

// Shared click listener; index selects how the target is cast and which action runs.
class DialogClickListener(val target: Any?, val index: Int) : View.OnClickListener{
    override fun onClick(v : View?){
        when(index){
            // Knight promotion, alongside the rook at ActionClickListener index 0.
            0 -> (target as ChessView).onTypeSelected(ChessmanType.knight)
            18 -> (target as (View?) -> Unit).invoke(v)
            23 -> NavHostFragment.findNavController(target as RewardsInfoFragment).navigateUp()
            22 -> (target as StepsTickerViewHolder).callback.onActivityStatusClick()
            21 -> (target as ActivityScreenHolder).callback.onLeaderboardClick()
            // Uses action-only directions, so the welcome screen is reached with no arguments.
            20 -> NavHostFragment.findNavController(target as PermissionsFragment).navigate(
                NavigationAction(R.id.action_permissionsFragment_to_showcaseWelcomeFragment)
            )
            19 -> (target as ActivityDetailsFragment).requireActivity().onBackPressed()
            17 -> LifetimeSatsFragment.captureScreenshot(target as LifetimeSatsFragment)
            // Opens the sponsor URL only when the fragment has an activity and the sponsor url is
            // non-null.
            16 -> (target as FortNakamotoFragment).also { fragment ->
                fragment.activity?.also { activity ->
                    fragment.fortNakamotoViewModel.sponsor?.url?.also { url -> activity.openLink(url) }
                }
            }
            15 -> (target as DeleteAccountConfirmationCodeFragment).dismiss()
            // A null puzzle or url does nothing; otherwise the link is opened from the clicked
            // view's context, so v must be non-null here.
            14 -> (target as ChessPuzzleData?)?.url?.also { url -> v!!.context.openLink(url) }
            13 -> (target as ChessAiFragment).requireActivity().openLinkIfResolvable("https://www.company.example/terms-conditions")
            12 -> (target as ValtatroOnboardingFragment).dismiss()
            11 -> (target as CongratsCalbeZoDialog).dismiss()
            10 -> (target as BrowserFragment).also { it.binding?.webView?.reload() }
            9 -> (target as AboutWalletDialog).dismiss()
            8 -> (target as WhatsNewDialog).dismiss()
            7 -> (target as PendingRewardsInfoDialog).dismiss()
            6 -> {
                (target as LoginSignupDialog).also {
                    // Primary callback runs before dismissal, mirroring the secondary action at
                    // ActionClickListener index 10.
                    it.onPrimaryClick?.invoke()
                    it.dismiss()
                }
            }
            5 -> (target as LinkDesktopInfoDialog).dismiss()
            // Only the cancel callback runs; the confirm counterpart is ActionClickListener index
            // 5, and neither dismisses the dialog.
            4 -> (target as CashbackActivatingDialog).also { dialog ->
                dialog.onCancel?.invoke()
            }
            3 -> (target as ValtatroRewardInfoDialog).dismiss()
            2 -> (target as LocationPermissionDialog).dismiss()
            1 -> (target as AwardDialog).dismiss()
            24 -> (target as ValtatroFragment).viewModel.stopTracking()
            25 -> SignUpCaptchaFragment.startCaptchaVerification(target as SignUpCaptchaFragment)
            // The secondary leaders are copied into a new ArrayList and shown under the this-month
            // title string.
            26 -> (target as LeaderboardFragment).also { fragment ->
                fragment.navigateToLeaders(
                    title = fragment.getString(R.string.this_month), leadersList = ArrayList(fragment.secondaryLeaders)
                )
            }
            27 -> (target as DeleteAccountHolder).onDeleteAccountPressed.invoke()
            28 -> (target as WelvoLinToUserFragment).also { f ->
                app.ads2.SessionManager.hideKeyboard(f)
                val viewModel = f.viewModel
                val adapter = f.adapter
                // The amount is read at the adapter's selectedIndex, e.g. amounts 100, 500 with
                // index 1 sends 500 as a Long to the user id from the navigation arguments; an
                // index outside the list throws.
                val amount = adapter.amounts[adapter.selectedIndex]
                viewModel.welvoLin(sats = amount.toLong(), to = f.navArgs.user.id)
            }
            else -> (target as ThreeButtonViewHolder).also {
                // bindingAdapterPosition is NO_POSITION while the holder is not bound to an
                // adapter item, and such clicks are ignored.
                val position = it.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) it.onSecondClick.invoke(position)
            }
        }
    }
}
