package ui.transactiondetails

import app.databinding.ItemTransactionDetailsBoostBoxBinding
import com.android.smiles.fragment.transaction.TransactionEntity

/**
 * Holder for the boost box row. Binding sets nothing per item, so the row shows only what its
 * layout defines.
 */
class BoostBoxViewHolder(binding: ItemTransactionDetailsBoostBoxBinding) : TransactionDetailViewHolder(binding) {

    override fun bind(childEntity: TransactionEntity) {
        if (childEntity is TransactionEntity.BoostInfoEntity) {
            // do nothing
        }
    }
}
