/*
 * One View.OnClickListener class is reused across screens. The index fixed at construction picks a
 * branch, and that branch casts target to the type it expects, so a wrong pairing of index and
 * target throws ClassCastException on click. Depending on the branch, a click navigates up, goes
 * back or finishes, forwards to a holder's own handler or button, opens a link, or copies a code
 * to the clipboard.
 */
package app.ui.list

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment as FragmentNavigation
import app.ui.items.CallbackViewHolder
import app.ui.options.OptionViewHolder
import app.ui.sections.ListenerViewHolder
import app.ui.widgets.ClickableWidget
import app.ads2.openLink
import com.android.smiles.fragment.notifications.NotificationsFragment
import com.android.smiles.fragment.offers.OffersFragment
import com.android.smiles.fragment.welvolin.WelvoLinFragment
import com.android.smiles.fragment.settings.LimitsFragment
import com.android.smiles.fragment.settings.ReferralsFragment
import com.android.smiles.fragment.settings.changeemail.ChangeEmailFragment
import com.android.smiles.fragment.settings.changeemail.confirmationcode.ChangeEmailConfirmationCodeFragment
import com.android.smiles.fragment.settings.changeemail.newemail.EnterNewEmailFragment
import com.android.smiles.fragment.settings.googlefit.ChangeGoogleFitFragment
import com.android.smiles.fragment.store.deal.AffiliateDealFragment
import com.android.smiles.fragment.store.order.OrderHistoryFragment
import com.android.smiles.fragment.store.order.details.OrderDetailsFragment
import com.android.smiles.fragment.transaction.TransactionEntity
import com.android.smiles.fragment.verification.phone.activate.ActivatePhoneFragment
import com.android.smiles.fragment.verification.phone.confirmation.ActivatePhoneConfirmationFragment
import com.android.smiles.fragment.withdrawal_success.WithdrawalSuccessFragment
import com.pollfish.internal.j2_2

/** Click listener shared by several screens; [index] picks the action run on [target]. */
class SharedClickListener(val target: Any, val index: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            // Indices 0, 6 to 9 and 12 to 14 all pop the back stack of the fragment's
            // NavController; they differ only in the fragment type they require.
            0 -> FragmentNavigation.findNavController(target as NotificationsFragment).navigateUp()
            1 -> OffersFragment.handleClick(target as OffersFragment)
            2 -> {
                // The holder's position is asked for at click time, not at bind time.
                val holder = target as CallbackViewHolder
                holder.onItemClick(holder.itemPosition())
            }
            3 -> {
                val fragment: Fragment = target as WelvoLinFragment
                fragment.requireActivity().onBackPressed()
            }
            4 -> {
                val fragment: Fragment = target as LimitsFragment
                val context = fragment.context
                // context is null when the fragment is not attached, and the click is then
                // ignored.
                if (context != null) {
                    context.openLink("https://www.support.example/questions-and-answers")
                }
            }
            5 -> {
                val fragment = target as ReferralsFragment
                // The string "clipboard" is the system clipboard service name. The copied clip is
                // labelled "code" and holds the referral code from the fragment's navigation args.
                val clipboard =
                    fragment.requireActivity().getSystemService("clipboard") as ClipboardManager
                clipboard.setPrimaryClip(
                    ClipData.newPlainText("code", fragment.args.code)
                )
            }
            6 -> FragmentNavigation.findNavController(target as ChangeEmailFragment).navigateUp()
            7 -> FragmentNavigation.findNavController(target as ChangeEmailConfirmationCodeFragment).navigateUp()
            8 -> FragmentNavigation.findNavController(target as EnterNewEmailFragment).navigateUp()
            9 -> FragmentNavigation.findNavController(target as ChangeGoogleFitFragment).navigateUp()
            10 -> {
                val holder = target as ListenerViewHolder
                holder.listener.onClicked()
            }
            11 -> {
                val holder = target as OptionViewHolder
                holder.listener.onSelected()
            }
            12 -> FragmentNavigation.findNavController(target as AffiliateDealFragment).navigateUp()
            13 -> FragmentNavigation.findNavController(target as OrderHistoryFragment).navigateUp()
            14 -> FragmentNavigation.findNavController(target as OrderDetailsFragment).navigateUp()
            15 -> {
                val childEntity = target as TransactionEntity
                // Only the WithdrawInfoEntity subtype is accepted; any other TransactionEntity
                // throws ClassCastException.
                val url = (childEntity as TransactionEntity.WithdrawInfoEntity).url
                // Only items that carry a link open it.
                if (url.length > 0) {
                    view.context.openLink(url)
                }
            }
            // Indices 16 and 17 replay a click on the fragment's own submit button and do nothing
            // while binding is null.
            16 -> (target as ActivatePhoneFragment).binding?.submitButton?.performClick()
            17 -> (target as ActivatePhoneConfirmationFragment).binding?.button?.performClick()
            18 -> {
                val fragment: Fragment = target as WithdrawalSuccessFragment
                // activity is null once the fragment is detached, so the click then does nothing.
                fragment.activity?.finish()
            }
            // Any index above 19, or below 0, falls through to the last branch.
            19 -> (target as ClickableWidget).handleClick()
            else -> (target as j2_2).i()
        }
    }
}
