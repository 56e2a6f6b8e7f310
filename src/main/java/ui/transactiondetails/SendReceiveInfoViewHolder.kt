/*
 * Makes the whole row clickable for a FriendsInfoEntity by setting a ClickHandler, built from that
 * entity and the constant 18, on the root view. Any other entity type leaves the listener unset.
 */
package ui.transactiondetails

import app.account.ui.ClickHandler
import app.databinding.PlainRootBindingBase
import com.android.smiles.fragment.transaction.TransactionEntity

class SendReceiveInfoViewHolder(
    val binding: PlainRootBindingBase
) : TransactionDetailViewHolder(binding) {

    companion object {
        const val ZERO_VALUE = 0
    }

    override fun bind(childEntity: TransactionEntity) {
        (childEntity as? TransactionEntity.FriendsInfoEntity)?.let {
            binding.root.apply {
                setOnClickListener(ClickHandler(it, 18))
            }
        }
    }
}
