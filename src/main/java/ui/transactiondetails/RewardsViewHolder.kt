/*
 * Binds a RewardsEntity to the flag binding. The entity's sats, converted to Long, goes to
 * setTimestamp, and signed sets the enabled state. Other entity types are skipped.
 */
package ui.transactiondetails

import app.databinding.AbstractFlagBinding
import com.android.smiles.fragment.transaction.TransactionEntity

class RewardsViewHolder(val binding: AbstractFlagBinding) : TransactionDetailViewHolder(binding) {

    override fun bind(childEntity: TransactionEntity) {
        (childEntity as? TransactionEntity.RewardsEntity)?.let {
            binding.setTimestamp(it.sats.toLong())
            binding.setEnabled(it.signed)
        }
    }
}
