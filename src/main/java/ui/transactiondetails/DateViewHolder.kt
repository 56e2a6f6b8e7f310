package ui.transactiondetails

import app.databinding.ItemTransactionDetailsDateBinding
import com.android.smiles.fragment.transaction.TransactionEntity

/**
 * Holder for the date row. The timestamp is passed through as milliseconds.
 */
class DateViewHolder(val binding: ItemTransactionDetailsDateBinding) : TransactionDetailViewHolder(binding) {

    override fun bind(childEntity: TransactionEntity) {
        (childEntity as? TransactionEntity.DateEntity)?.let {
            binding.value = it.dateMs
        }
    }
}
