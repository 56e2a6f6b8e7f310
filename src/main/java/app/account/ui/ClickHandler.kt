/*
 * Routes every click it is attached to through one integer code. onClick picks a branch by kind
 * and casts target to the type that branch needs, so a kind paired with the wrong target type
 * fails with ClassCastException only when the view is clicked. Most branches go back from a
 * screen, dismiss a dialog or call one method on the target. Kinds 1 and 2 animate a row between
 * collapsed and expanded heights with a 300 ms ValueAnimator. They keep expanded, collapsedHeight
 * and animator on the holder, so the holder's bind code can restore the same layout. Kind 16
 * builds an affiliate tracking link and opens it in a BrowserFragment.
 */
package app.account.ui

import com.google.firebase.crashlytics.FirebaseCrashlytics

import timber.log.Timber

import android.animation.ValueAnimator
import android.net.Uri
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import app.ads2.EventBus
import app.ads2.SpinResultEvent
import app.ads2.openLink
import app.common.ListOwner
import app.databinding.FormBinding
import deal.AffiliateCampaignArgs
import app.lists.ListProvider
import app.notifications.MappedListAdapter
import app.rewards.ActivityRewardsHolder
import app.ui.dialogs.DialogBuilderHelper
import app.ui.list.ThreeButtonViewHolder
import util.CursorUtil
import com.android.smiles.dialog.bottomsheet.BrowserFragment
import com.android.smiles.fragment.leaderboard.user.HeaderViewHolder
import com.android.smiles.fragment.leaderboard.user.SocialViewHolder
import com.android.smiles.fragment.leaderboard.user.UserProfileFragment
import com.android.smiles.fragment.message.history.WelvoLinHistoryFragment
import com.android.smiles.fragment.message.send.WelvoLinToUserFragment
import com.android.smiles.fragment.offers.OffersFragment
import com.android.smiles.fragment.search.SearchPeopleFragment
import com.android.smiles.fragment.welvolin.SatsSentFragment
import com.android.smiles.fragment.welvolin.WelvoLinFragment
import com.android.smiles.fragment.settings.AppearanceFragment
import com.android.smiles.fragment.settings.ReferralsFragment
import com.android.smiles.fragment.settings.changeemail.ChangeEmailSuccessFragment
import com.android.smiles.fragment.settings.googlefit.ChangeGoogleFitFragment
import com.android.smiles.fragment.store.deal.AffiliateDealFragment
import com.android.smiles.fragment.transaction.TransactionDetailsFragment
import com.android.smiles.fragment.transaction.TransactionEntity
import com.android.smiles.fragment.verification.phone.activate.ActivatePhoneFragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.pollfish.internal.j2_2
import com.smilesbitcoin.smiles.R

/**
 * Holds no state beyond the pair fixed at construction; ExpandableViewHolder, for example,
 * attaches ClickHandler(this, 1) to its avatar.
 */
class ClickHandler(val target: Any?, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Kinds without a branch of their own, such as 23, fall through to else.
        when (kind) {
            0 -> {
                target as HeaderViewHolder
                target.onEditPicture()
            }
            1 -> {
                target as ExpandableViewHolder
                val binding = target.binding
                // expanded is flipped before the animation starts, so a second click during the
                // 300 ms runs the opposite branch, starting from the row's current measured
                // height.
                if (target.expanded) {
                    // Cancelling first keeps two animators from writing the row height at the same
                    // time.
                    target.animator?.cancel()
                    // Starting from the measured height rather than a stored one lets a collapse
                    // begin wherever an interrupted expand left the row.
                    val startHeight = binding.root.measuredHeight
                    val endHeight = target.collapsedHeight
                    val startAngle = binding.avatar.rotation
                    target.animator = ValueAnimator.ofFloat(0f, 1f).apply {
                        duration = 300L
                        addUpdateListener(ExpandAnimationListener(target, endHeight, startHeight, startAngle, 1))
                    }
                    target.expanded = false
                    // Mirroring the flag into the bound item lets bindViewModel restore the
                    // collapsed state after the row is recycled.
                    val item = binding.selectedItem
                    item?.expanded = false
                    item?.notifyPropertyChanged(22)
                    target.animator?.start()
                } else {
                    target.animator?.cancel()
                    val startHeight = binding.root.measuredHeight
                    // collapsedHeight is 0 until the first expand, which records the row's height
                    // at that moment; later expands keep that first value, and collapses animate
                    // back to it.
                    if (target.collapsedHeight == 0) {
                        target.collapsedHeight = startHeight
                    }
                    // The expand ends at the height of nameText, the same height bindViewModel
                    // gives an expanded row, and it turns the avatar to 270 degrees.
                    val nameHeight = binding.nameText.measuredHeight
                    val startAngle = binding.avatar.rotation
                    val endAngle = 270f
                    target.animator = ValueAnimator.ofFloat(0f, 1f).apply {
                        duration = 300L
                        addUpdateListener(RotationAnimationListener(target, startHeight, nameHeight, endAngle, startAngle, 2))
                    }
                    target.expanded = true
                    val item = binding.selectedItem
                    item?.expanded = true
                    item?.notifyPropertyChanged(22)
                    target.animator?.start()
                }
            }
            2 -> {
                // This is the same expand and collapse logic as kind 1, for a SocialViewHolder:
                // label4 gives the expanded height and photoHandler.loaded mirrors the expanded
                // flag.
                target as SocialViewHolder
                val binding = target.binding as FormBinding
                if (target.expanded) {
                    target.animator?.cancel()
                    val startHeight = binding.root.measuredHeight
                    val endHeight = target.collapsedHeight
                    val startAngle = binding.avatar.rotation
                    target.animator = ValueAnimator.ofFloat(0f, 1f).apply {
                        duration = 300L
                        addUpdateListener(ExpandAnimationListener(target, endHeight, startHeight, startAngle, 2))
                    }
                    target.expanded = false
                    val handler = binding.photoHandler
                    handler?.loaded = false
                    handler?.notifyPropertyChanged(22)
                    target.animator?.start()
                } else {
                    target.animator?.cancel()
                    val startHeight = binding.root.measuredHeight
                    if (target.collapsedHeight == 0) {
                        target.collapsedHeight = startHeight
                    }
                    val nameHeight = binding.label4.measuredHeight
                    val startAngle = binding.avatar.rotation
                    val endAngle = 270f
                    target.animator = ValueAnimator.ofFloat(0f, 1f).apply {
                        duration = 300L
                        addUpdateListener(RotationAnimationListener(target, startHeight, nameHeight, endAngle, startAngle, 3))
                    }
                    target.expanded = true
                    val handler = binding.photoHandler
                    handler?.loaded = true
                    handler?.notifyPropertyChanged(22)
                    target.animator?.start()
                }
            }
            3 -> {
                target as UserProfileFragment
                target.requireActivity().onBackPressed()
            }
            4 -> {
                target as WelvoLinHistoryFragment
                CursorUtil.findNavController(target).navigateUp()
            }
            5 -> {
                target as WelvoLinToUserFragment
                CursorUtil.findNavController(target).navigateUp()
            }
            6 -> {
                target as ThreeButtonViewHolder
                // bindingAdapterPosition is read at click time, so it reflects the holder's
                // current place in the adapter, or RecyclerView.NO_POSITION (-1) if the holder was
                // removed.
                target.onFirstClick(target.bindingAdapterPosition)
            }
            7 -> {
                target as OffersFragment
                val binding = target.binding
                // The toggle state is read as it stands when the listener runs: if secondToggle is
                // checked, firstToggle is unchecked and showTelneVia(true) runs; otherwise
                // secondToggle is set back to checked with no other effect.
                if (binding?.secondToggle?.isChecked == true) {
                    binding?.secondToggle?.isChecked = true
                    binding?.firstToggle?.isChecked = false
                    target.showTelneVia(true)
                } else {
                    binding?.secondToggle?.isChecked = true
                }
            }
            8 -> {
                target as SearchPeopleFragment
                CursorUtil.findNavController(target).navigateUp()
            }
            9 -> {
                target as SatsSentFragment
                // The activity is asked to finish before a SpinResultEvent is pushed to
                // EventBus.subject.
                target.requireActivity().finish()
                EventBus.subject.onNext(SpinResultEvent())
            }
            10 -> WelvoLinFragment.sendPayment(target as WelvoLinFragment)
            11 -> {
                target as AppearanceFragment
                target.requireActivity().onBackPressed()
            }
            12 -> {
                target as ReferralsFragment
                target.requireActivity().onBackPressed()
            }
            13 -> {
                target as ChangeEmailSuccessFragment
                // This navigates by action id rather than with navigateUp, going from the
                // change-email success screen to settings.
                CursorUtil.findNavController(target).navigate(androidx.navigation.ActionOnlyNavDirections(R.id.action_changeEmailFragmentSuccess_to_settingsFragment))
            }
            14 -> {
                target as ChangeGoogleFitFragment
                // The try covers only synchronous failures, such as requireContext throwing when
                // the fragment is detached; a failed sign-out arrives through the task instead.
                try {
                    with(target.requireContext()) {
                        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
                        // Fit counts as disconnected only after a successful sign-out, and a failed
                        // task leaves it as is.
                        GoogleSignIn.getClient(this, options).signOut().addOnCompleteListener { task ->
                            if (task.isSuccessful) target.appHelper.setGoogleFitConnected(false)
                        }
                    }
                } catch (e: java.lang.Exception) {
                    FirebaseCrashlytics.getInstance().log("exception in GoogleFit signOut")
                    FirebaseCrashlytics.getInstance().recordException(e)
                    Timber.e(e)
                }
            }
            15 -> {
                target as ActivityRewardsHolder
                target.binding.reset()
            }
            16 -> {
                target as AffiliateDealFragment
                // Users who are not activated are sent to checkForLogin, and no link is built.
                if (target.appHelper.isActivated) {
                    val args: AffiliateCampaignArgs = target.navArgs
                    // The user id goes under customid when the platform is exactly ebay and under
                    // subId1 otherwise, so with userId 42 a link ending in ?a=1 becomes
                    // ?a=1&subId1=42. Putting the literal first keeps a null platform on the
                    // subId1 path.
                    val builder = if ("ebay" == args.affiliateCampaignItem.platform) {
                        with(Uri.parse(args.affiliateCampaignItem.trackingLink).buildUpon()) {
                            // userId must be non-null once the user is activated, because !!
                            // throws otherwise.
                            val userId = target.appHelper.userId!!
                            appendQueryParameter("customid", userId.toString())
                        }
                    } else {
                        with(Uri.parse(args.affiliateCampaignItem.trackingLink).buildUpon()) {
                            val userId = target.appHelper.userId!!
                            appendQueryParameter("subId1", userId.toString())
                        }
                    }
                    val trackingUrl = builder.build().toString()
                    val item = args.affiliateCampaignItem
                    val fragment = BrowserFragment()
                    // BrowserFragment receives the campaign item under campaign_key and the built
                    // URL under link, and it is shown on the child fragment manager without a tag.
                    fragment.arguments = Bundle().also {
                        it.putParcelable("campaign_key", item)
                        it.putString("link", trackingUrl)
                    }
                    fragment.show(target.childFragmentManager, null)
                } else {
                    target.checkForLogin()
                }
            }
            17 -> {
                target as TransactionDetailsFragment
                CursorUtil.findNavController(target).navigateUp()
            }
            18 -> {
                target as TransactionEntity
                // Only the FriendsInfoEntity subtype passes the second cast. An empty url does
                // nothing, and view must be non-null because of the !!.
                val url = (target as TransactionEntity.FriendsInfoEntity).url
                if (url.isNotEmpty()) {
                    view!!.context.openLink(url)
                }
            }
            19 -> {
                target as ActivatePhoneFragment
                // activity may be null once the fragment is detached, and then nothing happens;
                // the other back branches use requireActivity and would throw in that case.
                target.activity?.onBackPressed()
            }
            20 -> {
                target as DialogBuilderHelper
                target.dialog?.dismiss()
            }
            21 -> {
                // Here target is a callback with no arguments, and it is invoked directly with
                // nothing else done.
                @Suppress("UNCHECKED_CAST")
                val freeButtonListener = target as () -> Unit
                freeButtonListener()
            }
            22 -> {
                target as MappedListAdapter<*>
                val position = target.g()
                // The owner must be a ListOwner whose listProvider is a ListProvider, or these
                // casts throw; the value from g() is passed to select on the provider's factory.
                val algorithm = (target.owner as ListOwner).listProvider as ListProvider
                val factory = algorithm.factory()
                factory.select(position)
            }
            24 -> {
                target as fa.d_2
                target.i?.let {
                    it.text?.clear()
                    target.q()
                }
            }
            25 -> {
                target as fa.i_2
                target.u()
            }
            26 -> {
                target as fa.q
                val textView = target.f
                if (textView != null) {
                    // selectionEnd is -1 when there is no selection, so the cursor is restored
                    // only when it was non-negative, which keeps it in place across the change of
                    // transformation method.
                    val cursorPos = textView.selectionEnd
                    // A text view masked by PasswordTransformationMethod gets null, which shows
                    // plain text, and any other text view gets the mask back.
                    val isVisible = (textView != null && textView.transformationMethod is PasswordTransformationMethod)
                    target.f?.transformationMethod = if (isVisible) null else PasswordTransformationMethod.getInstance()
                    if (cursorPos >= 0) {
                        target.f?.setSelection(cursorPos)
                    }
                    target.q()
                }
            }
            else -> {
                // Every kind without its own branch lands here, so target must then be a j2_2.
                target as j2_2
                target.webView?.a("javascript:window.location.reload(true)")
            }
        }
    }
}
