/*
 * Sends a SurveyEntity's surveyCount to the binding's setSelectedIndex. The safe cast skips any
 * other entity type and leaves the row unchanged.
 */
package ui.transactiondetails

import app.databinding.SelectionBinding
import com.android.smiles.fragment.transaction.TransactionEntity

class SurveysViewHolder(val binding: SelectionBinding) : TransactionDetailViewHolder(binding) {

    override fun bind(childEntity: TransactionEntity) {
        (childEntity as? TransactionEntity.SurveyEntity)?.let {
            binding.setSelectedIndex(it.surveyCount)
        }
    }
}
