/*
 * Passes a DateEntity's dateMs to the binding's setValue. The safe cast skips any other entity
 * type and leaves the view unchanged.
 */
package ui.transactiondetails

import app.databinding.LongValueBinding
import com.android.smiles.fragment.transaction.TransactionEntity

class DateViewHolder(val binding: LongValueBinding) : TransactionDetailViewHolder(binding) {

    override fun bind(childEntity: TransactionEntity) {
        (childEntity as? TransactionEntity.DateEntity)?.let {
            binding.setValue(it.dateMs)
        }
    }
}
