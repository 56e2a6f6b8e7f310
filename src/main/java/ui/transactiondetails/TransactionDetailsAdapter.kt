/*
 * Drives the transaction details list. Each entity in items picks a layout resource ID as its view
 * type. onCreateViewHolder turns that ID back into the matching binding and holder, and
 * onBindViewHolder passes the entity to that holder's bind. For example, a DateEntity yields
 * item_transaction_details_date, which inflates a LongValueBinding into a DateViewHolder that
 * shows dateMs. The two when blocks must stay in step, because an ID missing from
 * onCreateViewHolder throws IllegalArgumentException. DiffCallback compares two lists for
 * DiffUtil.
 */
package ui.transactiondetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextBinding
import app.databinding.TitleBinding2
import app.databinding.LongValueBinding
import app.databinding.AbstractFlagBinding
import app.databinding.PlainRootBindingBase
import app.databinding.StepsBinding
import app.databinding.SelectionBinding
import app.databinding.SimpleBinding
import com.android.smiles.fragment.transaction.TransactionEntity
import com.smilesbitcoin.smiles.R

class TransactionDetailsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every callback reads this list by position. Assigning it does not notify the RecyclerView,
     * so callers must signal the change, for example with DiffCallback.
     */
    var items: List<TransactionEntity> = emptyList()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        // The cast holds because onCreateViewHolder returns only TransactionDetailViewHolder
        // subclasses. Each bind ignores entities of the wrong type.
        val item = items[pos]
        (holder as TransactionDetailViewHolder).bind(item)
    }

    /**
     * viewType is the layout ID from getItemViewType. Views are inflated with attachToRoot false
     * because RecyclerView attaches them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.item_transaction_details_date -> {
                DateViewHolder(binding = LongValueBinding.inflate(inflater, parent, false))
            }
            R.layout.item_transaction_details_boost -> {
                BoostViewHolder(TextBinding.inflate(inflater, parent, false))
            }
            R.layout.item_transaction_details_withdraw_info -> {
                WithdrawInfoViewHolder(SimpleBinding.inflate(inflater, parent, false))
            }
            R.layout.item_transaction_details_send_receive_info -> {
                SendReceiveInfoViewHolder(PlainRootBindingBase.inflate(inflater, parent, false))
            }
            R.layout.item_transaction_details_boost_box -> {
                BoostBoxViewHolder(TitleBinding2.inflate(inflater, parent, false))
            }
            R.layout.item_transaction_details_steps -> {
                StepsViewHolder(StepsBinding.inflate(inflater, parent, false))
            }
            R.layout.item_transaction_details_surveys -> {
                SurveysViewHolder(SelectionBinding.inflate(inflater, parent, false))
            }
            R.layout.item_transaction_details_rewards -> {
                RewardsViewHolder(AbstractFlagBinding.inflate(inflater, parent, false))
            }
            else -> throw IllegalArgumentException("Viewtype not supported")
        }
    }

    override fun getItemCount() = items.size

    /**
     * This when compiles without an else branch only because its branches cover every
     * TransactionEntity subtype. A new subtype needs a branch here and a matching case in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]

        return when (item) {
            is TransactionEntity.DateEntity -> R.layout.item_transaction_details_date
            is TransactionEntity.BoostEntity -> R.layout.item_transaction_details_boost
            is TransactionEntity.WithdrawInfoEntity -> R.layout.item_transaction_details_withdraw_info
            is TransactionEntity.FriendsInfoEntity -> R.layout.item_transaction_details_send_receive_info
            is TransactionEntity.BoostInfoEntity -> R.layout.item_transaction_details_boost_box
            is TransactionEntity.SurveyEntity -> R.layout.item_transaction_details_surveys
            is TransactionEntity.StepsEntity -> R.layout.item_transaction_details_steps
            is TransactionEntity.RewardsEntity -> R.layout.item_transaction_details_rewards
        }
    }

    /**
     * Compares an old and a new snapshot for DiffUtil. A matching id pairs rows across the lists,
     * and equality decides whether a paired row must be rebound.
     */
    class DiffCallback(
        val oldData: List<TransactionEntity>,
        val newItems: List<TransactionEntity>
    ) : DiffUtil.Callback() {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldData[oldItemPosition].id == newItems[newItemPosition].id

        override fun getNewListSize() = newItems.size

        override fun getOldListSize() = oldData.size

        /**
         * Checked only for pairs already matched by id; a true result means the row keeps its
         * current binding.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldData[oldItemPosition] == newItems[newItemPosition]
    }
}
