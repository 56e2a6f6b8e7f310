package ui.transactiondetails

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.android.smiles.fragment.transaction.TransactionEntity

/** A row of the transaction details list, bound to one [TransactionEntity]. */
abstract class TransactionDetailViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(childEntity: TransactionEntity)
}
