package ui.transactiondetails

import app.databinding.ItemTransactionDetailsBoostBinding
import com.android.smiles.fragment.transaction.TransactionEntity

/**
 * Holder for the boost multiplier row.
 */
class BoostViewHolder(val binding: ItemTransactionDetailsBoostBinding) : TransactionDetailViewHolder(binding) {

    override fun bind(childEntity: TransactionEntity) {
        (childEntity as? TransactionEntity.BoostEntity)?.let {
            // Shows the multiplier with an "X" suffix, e.g. boost 2 shows "2X".
            binding.text = "${it.boost}X"
        }
    }
}
