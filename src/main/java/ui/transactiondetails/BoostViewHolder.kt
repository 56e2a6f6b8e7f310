/*
 * Shows a BoostEntity's boost as text with an X suffix; for example, a boost of 3 becomes 3X. The
 * safe cast skips other entity types.
 */
package ui.transactiondetails

import app.databinding.TextBinding
import com.android.smiles.fragment.transaction.TransactionEntity

class BoostViewHolder(val binding: TextBinding) : TransactionDetailViewHolder(binding) {

    override fun bind(childEntity: TransactionEntity) {
        (childEntity as? TransactionEntity.BoostEntity)?.let {
            binding.setText("${it.boost}X")
        }
    }
}
