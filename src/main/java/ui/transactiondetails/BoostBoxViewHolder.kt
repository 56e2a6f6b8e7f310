/*
 * Holder for BoostInfoEntity rows. Its bind checks the entity type but writes nothing to the
 * binding, so the inflated layout is shown unchanged.
 */
package ui.transactiondetails

import app.databinding.TitleBinding2
import com.android.smiles.fragment.transaction.TransactionEntity

class BoostBoxViewHolder(binding: TitleBinding2) : TransactionDetailViewHolder(binding) {

    override fun bind(childEntity: TransactionEntity) {
        if (childEntity is TransactionEntity.BoostInfoEntity) {
            // do nothing
        }
    }
}
