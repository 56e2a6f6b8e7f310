/*
 * Passes a StepsEntity's stepsCount to the binding's setCount. The safe cast skips an entity of
 * any other type, so the view stays as it was.
 */
package ui.transactiondetails

import app.databinding.StepsBinding
import com.android.smiles.fragment.transaction.TransactionEntity

class StepsViewHolder(val binding: StepsBinding) : TransactionDetailViewHolder(binding) {

    override fun bind(childEntity: TransactionEntity) {
        (childEntity as? TransactionEntity.StepsEntity)?.let {
            binding.setCount(it.stepsCount)
        }
    }
}
