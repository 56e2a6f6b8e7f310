/*
 * Makes the root view of a WithdrawInfoEntity row clickable by setting a ClickDispatcher built
 * from that entity and the constant 15. Rows holding any other entity type get no listener.
 */
package ui.transactiondetails

import app.databinding.SimpleBinding
import app.ui.list.SharedClickListener as ClickDispatcher
import com.android.smiles.fragment.transaction.TransactionEntity

class WithdrawInfoViewHolder(val binding: SimpleBinding) : TransactionDetailViewHolder(binding) {

    companion object {
        const val ZERO_VALUE = 0
    }

    override fun bind(childEntity: TransactionEntity) {
        (childEntity as? TransactionEntity.WithdrawInfoEntity)?.let {
            binding.root.apply {
                setOnClickListener(ClickDispatcher(it, 15))
            }
        }
    }
}
