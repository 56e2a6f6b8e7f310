/*
 * Shows a list of Award items in a RecyclerView, inflating one AwardCardBinding per row and
 * binding the award at each position into it. The awards property is read by both getItemCount and
 * onBindViewHolder, so it must hold the new list before the adapter is told about a change.
 * Tapping a row opens an AwardDialog, but only for awards marked awarded. AwardDiffCallback
 * compares two award lists, matching items by icon resource id and comparing their contents by
 * equality.
 */
package ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.android.smiles.model.response.Award
import app.databinding.AwardCardBinding
import app.animation.AwardDialog

class AwardsAdapter() : RecyclerView.Adapter<AwardsAdapter.AwardViewHolder>() {
    /**
     * Assigning a new list does not refresh the adapter by itself, so the caller must also notify
     * it of the change.
     */
    var awards: List<Award> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AwardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = AwardCardBinding.inflate(
            inflater, parent, false
        )
        return AwardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AwardViewHolder, position: Int) {
        val award = awards[position]
        holder.binding.setAward(award)
    }

    override fun getItemCount(): Int {
        return awards.size
    }

    class AwardViewHolder(val binding: AwardCardBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The award is read from the binding at click time, so the dialog always shows
            // whatever onBindViewHolder last set; a null or unawarded award does nothing.
            binding.root.setOnClickListener {
                val award = binding.award
                if (award != null && award.awarded) {
                    val dialog = AwardDialog(binding.root.context)
                    dialog.award = award
                    dialog.show()
                }
            }
        }
    }

    class AwardDiffCallback(
        val oldList: List<Award>,
        val newList: List<Award>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Two awards that share an iconResId count as the same entry, so one with a changed
            // icon shows as a removal plus an insertion.
            return oldList[oldItemPosition].iconResId == newList[newItemPosition].iconResId
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
