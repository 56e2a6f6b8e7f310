/*
 * Dispatches one View click to a behaviour chosen by the integer action, casting target to the
 * fragment, view holder, popup, dialog or function that behaviour needs and calling into it. The
 * target's runtime type must match the action given at construction, otherwise the cast throws
 * ClassCastException when the click arrives. The cases navigate up or to new destinations, open
 * the award dialog, animate an expandable row, forward adapter positions to holder callbacks,
 * share a referral code, sign out of Google and submit a phone number. Any action outside 0 to 28
 * falls to the last branch, which treats target as a function with no arguments.
 */
package ui

import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics

import timber.log.Timber

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Build
import android.view.View

import app.account.ui.DeleteAccountHolder
import app.account.ui.HeightRotationListener
import app.account.ui.RotationAnimationListener
import app.ui.list.SingleButtonViewHolder
import app.ui.list.ThreeButtonViewHolder
import androidx.core.app.NotificationManagerCompat
import app.ui.email.ChangeEmailToEnterNewEmailAction
import app.databinding.ItemBinding
import app.animation.AwardDialog
import androidx.navigation.fragment.NavHostFragment
import magicemail.MagicEmailFragment
import app.orderhistory.OrderHistoryViewHolder
import phone.PhoneNumberHelper
import app.welvolin.ui.WelvoLinViewHolder
import history.ActionWelvoLinHistoryToWelvoLinAmountToUser
import app.settings.actions.TaskCallbackDispatcher

import com.android.smiles.activity.MainActivity
import com.android.smiles.fragment.balance.login.BalanceLoginFragment
import com.android.smiles.fragment.valtatro.ValtatroFragment
import com.android.smiles.fragment.captcha.ActivateEmailCaptchaFragment
import com.android.smiles.fragment.delete.DeleteAccountFragment
import com.android.smiles.fragment.earned.CalbeZoHistoryFragment
import com.android.smiles.fragment.leaderboard.LeaderboardFragment
import com.android.smiles.fragment.message.history.WelvoLinHistoryFragment
import com.android.smiles.fragment.search.SearchPeopleAdapter
import com.android.smiles.fragment.welvolin.WelvoLinFragment
import com.android.smiles.fragment.settings.AppearanceFragment
import com.android.smiles.fragment.settings.LimitsFragment
import com.android.smiles.fragment.settings.ReferralsFragment
import com.android.smiles.fragment.settings.changeemail.ChangeEmailFragment
import com.android.smiles.fragment.settings.changeemail.confirmationcode.ChangeEmailConfirmationCodeFragment
import com.android.smiles.fragment.settings.changeemail.newemail.EnterNewEmailFragment
import com.android.smiles.fragment.settings.googlefit.ChangeGoogleFitFragment
import com.android.smiles.fragment.store.deal.AffiliateDealFragment
import com.android.smiles.fragment.store.specials.BitcoinSpecialsFragment
import com.android.smiles.fragment.verification.phone.activate.ActivatePhoneFragment
import com.android.smiles.fragment.withdrawal_success.WithdrawalSuccessFragment
import com.android.smiles.model.NavigationBarStyle
import com.android.smiles.view.ChartDatePopup
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.smilesbitcoin.smiles.R

/**
 * Click listener shared by several screens; [action] selects the behaviour for [target].
 */
class ClickHandler(
    val target: Any,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // Same rule as AwardViewHolder's own listener: a dialog appears only for a
                // non-null award whose awarded flag is true.
                val holder = target as AwardsAdapter.AwardViewHolder
                val award = holder.binding.award
                if (award != null && award.awarded) {
                    val dialog = AwardDialog(holder.binding.root.context)
                    dialog.award = award
                    dialog.show()
                }
            }
            1 -> {
                val fragment = target as BalanceLoginFragment
                fragment.appHelper.navigateToMain("action_go_to_offers")
            }
            2 -> {
                val fragment = target as ValtatroFragment
                // From Android 13 on, notifications need a runtime permission
                if (Build.VERSION.SDK_INT >= 33 && !NotificationManagerCompat.from(fragment.requireContext()).areNotificationsEnabled()) {
                    // The flag is set right after the launch, and the early return means
                    // toggleWalking is skipped on this click.
                    fragment.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                    fragment.notificationPermissionRequested = true
                    return
                }
                fragment.viewModel.toggleWalking()
            }
            3 -> ActivateEmailCaptchaFragment.onContinueClick(target as ActivateEmailCaptchaFragment)
            // Re-runs whatever listener the action button already has; nothing happens when the
            // binding or the button is null.
            4 -> (target as DeleteAccountFragment).binding?.actionButton?.performClick()
            5 -> {
                val fragment = target as CalbeZoHistoryFragment
                fragment.requireActivity().onBackPressed()
            }
            6 -> {
                // Cases 6, 15, 24 and 26 all just pop the fragment's NavController back stack,
                // while case 5 goes through the activity's back handling instead.
                val fragment = target as LeaderboardFragment
                NavHostFragment.findNavController(fragment).navigateUp()
            }
            7 -> {
                val holder = target as DeleteAccountHolder
                val binding = holder.binding
                if (holder.expanded) {
                    // Cancelling first means at most one animator drives the row; the new one is
                    // stored on the holder so the next click can cancel it in turn.
                    holder.animator?.cancel()
                    val itemBinding = binding as ItemBinding
                    val measuredHeight = itemBinding.root.measuredHeight
                    val collapsedHeight = holder.collapsedHeight
                    val rotation = itemBinding.icon.rotation
                    // The animator runs a fraction from 0 to 1 over 300 ms, and the listener
                    // receives the holder, the stored collapsed height, the row's current measured
                    // height and the icon's current rotation, along with 90f and 0.
                    holder.animator = ValueAnimator.ofFloat(0.0f, 1.0f)
                    holder.animator?.duration = 300L
                    holder.animator?.addUpdateListener(
                        RotationAnimationListener(holder, collapsedHeight, measuredHeight, rotation, 90.0f, 0)
                    )
                    // The state flips before the animation starts, so a second click during the
                    // animation takes the other branch and begins from the row's size at that
                    // moment.
                    holder.expanded = false
                    itemBinding.item?.expanded = false
                    holder.animator?.start()
                } else {
                    holder.animator?.cancel()
                    val itemBinding = binding as ItemBinding
                    val measuredHeight = itemBinding.root.measuredHeight
                    // Remember the collapsed height the first time the item expands
                    if (holder.collapsedHeight == 0) {
                        // Zero means no height has been recorded yet; once stored, the value is
                        // never updated here, so a later change in the collapsed layout is not
                        // picked up.
                        holder.collapsedHeight = measuredHeight
                    }
                    // The expand listener gets the current row height, labelText's measured height
                    // and the icon's starting rotation.
                    val contentHeight = itemBinding.labelText.measuredHeight
                    val rotation = itemBinding.icon.rotation
                    holder.animator = ValueAnimator.ofFloat(0.0f, 1.0f)
                    holder.animator?.duration = 300L
                    holder.animator?.addUpdateListener(
                        HeightRotationListener(holder, measuredHeight, contentHeight, rotation)
                    )
                    holder.expanded = true
                    itemBinding.item?.expanded = true
                    holder.animator?.start()
                }
            }
            8 -> {
                val fragment = target as WelvoLinHistoryFragment
                val navController = NavHostFragment.findNavController(fragment)
                val user = fragment.navArgs.user
                navController.navigate(ActionWelvoLinHistoryToWelvoLinAmountToUser(user))
            }
            9 -> {
                val holder = target as WelvoLinViewHolder
                // The position is passed as it is, which is RecyclerView.NO_POSITION (-1) when the
                // holder has no adapter position; cases 12 and 23 behave the same way.
                holder.onAmountSelected.invoke(holder.bindingAdapterPosition)
            }
            10 -> {
                val holder = target as ThreeButtonViewHolder
                val position = holder.bindingAdapterPosition
                // When the holder has no adapter position, for example after its item was removed,
                // the click is dropped instead of passing -1 to the callback.
                if (position != RecyclerView.NO_POSITION) holder.onThirdClick.invoke(position)
            }
            11 -> {
                val holder = target as SingleButtonViewHolder
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) holder.onClick.invoke(position)
            }
            12 -> {
                val holder = target as SearchPeopleAdapter.PersonViewHolder
                holder.onClick.invoke(holder.bindingAdapterPosition)
            }
            13 -> {
                val fragment = target as WelvoLinFragment
                app.ads2.SessionManager.startBarcodeScanner(fragment)
            }
            14 -> {
                val fragment = target as AppearanceFragment
                // Only LABELED is switched to UNLABELED; any other current style, including
                // UNLABELED, becomes LABELED.
                val currentStyle = fragment.appHelper.navigationBarStyle
                var style = NavigationBarStyle.LABELED
                if (currentStyle == style) {
                    style = NavigationBarStyle.UNLABELED
                }
                // The enum's toString value is stored under navigation_bar_style, and apply()
                // updates the in-memory preferences at once while writing to disk in the
                // background.
                fragment.appHelper.preferences.edit().putString("navigation_bar_style", style.toString()).apply()
                fragment.updateNavBarIcon()
                val activity = fragment.activity
                // The is-check also rules out null, so a detached fragment or any other host
                // activity skips the restyle.
                if (activity != null && activity is MainActivity) {
                    activity.applyNavigationBarStyle()
                }
            }
            15 -> {
                val fragment = target as LimitsFragment
                NavHostFragment.findNavController(fragment).navigateUp()
            }
            16 -> {
                val fragment = target as ReferralsFragment
                val intent = Intent("android.intent.action.SEND")
                // The referral code fills two format arguments of the string resource.
                val text = fragment.getString(R.string.share_referral_code_text, fragment.args.code, fragment.args.code)
                intent.type = "text/plain"
                intent.putExtra("android.intent.extra.SUBJECT", fragment.getString(R.string.share))
                intent.putExtra("android.intent.extra.TEXT", text)
                // Wrapping the intent in createChooser shows the share sheet titled with the share
                // string every time, even if the user has picked a default app.
                fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.share)))
            }
            17 -> {
                val fragment = target as ChangeEmailFragment
                val navController = NavHostFragment.findNavController(fragment)
                val args = fragment.navArgs
                // The new email is taken from the subtitle text; binding!! throws
                // NullPointerException if the binding is null.
                val newEmail = fragment.binding!!.subtitle.text.toString()
                navController.navigate(ChangeEmailToEnterNewEmailAction(args.oldEmail, newEmail))
            }
            18 -> (target as ChangeEmailConfirmationCodeFragment).onConfirmClick()
            19 -> (target as EnterNewEmailFragment).validateEmail()
            20 -> {
                val fragment = target as ChangeGoogleFitFragment
                // The catch only covers exceptions thrown while building the client or starting
                // signOut; failures of the sign-out task itself go to the TaskCallbackDispatcher
                // listener, which is created with the fragment and 1.
                try {
                    val context = fragment.requireContext()
                    val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail()
                        .build()
                    val task = GoogleSignIn.getClient(context, options).signOut()
                    task.addOnCompleteListener(TaskCallbackDispatcher(fragment, 1) as com.google.android.gms.tasks.OnCompleteListener<Void>)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().log("exception in GoogleFit signOut")
                    FirebaseCrashlytics.getInstance().recordException(e)
                    Timber.e(e)
                }
            }
            21 -> {
                val fragment = target as MagicEmailFragment
                fragment.listener.onContinueClicked()
            }
            22 -> {
                val fragment = target as AffiliateDealFragment
                // Safe calls make this a no-op when the binding, the toggle or the icon is null.
                fragment.binding?.favoriteToggle?.favoriteIcon?.toggle()
            }
            23 -> {
                val holder = target as OrderHistoryViewHolder
                holder.onItemClick.invoke(holder.bindingAdapterPosition)
            }
            24 -> {
                val fragment = target as BitcoinSpecialsFragment
                NavHostFragment.findNavController(fragment).navigateUp()
            }
            25 -> {
                val fragment = target as ActivatePhoneFragment
                // With a country selected, every occurrence of its phoneCode is removed from the
                // input; a shorter result means the code was present. For example, input
                // "+12345678" with code "+12" gives "345678", length 9 > 6, and "345678" is
                // submitted. If nothing was removed, the mismatch is logged and the full-number
                // path below runs. With no country selected, that path runs directly.
                var useFullNumber = fragment.selectedCountry == null
                if (fragment.selectedCountry != null) {
                    val length = fragment.binding?.codeInput?.text?.length ?: 0
                    // The number without the selected country's dial code
                    val numberWithoutCode = fragment.binding?.codeInput?.text?.toString()?.let {
                        it.replace(fragment.selectedCountry?.phoneCode ?: "", "")
                    }
                    if (length > (numberWithoutCode?.length ?: 0)) {
                        if (numberWithoutCode != null) {
                            fragment.submitPhoneNumber(numberWithoutCode)
                        }
                    } else {
                        FirebaseCrashlytics.getInstance().log("No flag: " + fragment.binding?.codeInput?.text + "\n" + numberWithoutCode)
                        useFullNumber = true
                    }
                }
                if (useFullNumber) {
                    val text = fragment.binding?.codeInput?.text
                    // Missing '+' is only logged, and processing continues.
                    if (!(text != null && text.contains("+", false))) {
                        FirebaseCrashlytics.getInstance().log("Found phone number without '+'. Text: " + fragment.binding?.codeInput?.text)
                    }
                    // Drop everything in front of the '+'
                    val plusIndex = fragment.binding?.codeInput?.text?.indexOf("+")?.takeIf { it > -1 } ?: 0
                    // For example, "tel +1555" has '+' at index 4 and becomes "+1555". Without a
                    // '+', the index falls back to 0 and the whole text is kept.
                    val number = fragment.binding?.codeInput?.text?.removeRange(0, plusIndex)?.toString()
                    if (number != null) {
                        val input = fragment.binding?.codeInput?.text?.toString()
                        // The helper gets both the trimmed number and the raw input; a null result
                        // means nothing is submitted.
                        val phoneNumber = PhoneNumberHelper.buildPhoneNumber(number, input)
                        if (phoneNumber != null) {
                            fragment.submitPhoneNumber(phoneNumber)
                        }
                    }
                }
            }
            26 -> {
                val fragment = target as WithdrawalSuccessFragment
                NavHostFragment.findNavController(fragment).navigateUp()
            }
            27 -> {
                val popup = target as ChartDatePopup
                val binding = popup.binding
                // Hides the selected-period label and shows the period selector in its place; both
                // are skipped when the binding is null.
                binding?.selectedPeriod?.visibility = View.GONE
                binding?.periodSelector?.visibility = View.VISIBLE
            }
            // Dismisses the dialog.
            28 -> (target as androidx.appcompat.app.AlertDialog).dismiss()
            else -> (target as () -> Unit).invoke()
        }
    }
}
