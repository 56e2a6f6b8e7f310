/*
 * Shows a fixed row of sat amounts that the user can pick from, and keeps one of them marked as
 * selected. items holds one SatsAmountItem per amount. The callback given to each view holder
 * clears the flag on the old position, sets it on the new one, refreshes both rows and records the
 * new index. onBindViewHolder then restyles each row's text and background from that flag.
 */
package com.android.smiles.fragment.message.send

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.smilesbitcoin.smiles.R
import app.databinding.SingleTextBinding2
import welvolin.SatsAmountItem
import app.welvolin.ui.WelvoLinViewHolder

/**
 * Adapter for the list of available satoshi amounts (25, 50, 100, 200 sats), with 50 selected initially.
 *
 * Selection is represented by the [SatsAmountItem.selected] flag and is updated via the callback
 * handed to each [WelvoLinViewHolder] in [onCreateViewHolder].
 */
class SatsAmountAdapter : RecyclerView.Adapter<WelvoLinViewHolder>() {

    val amounts: List<Long> = listOf(25L, 50L, 100L, 200L)
    /**
     * A mutable copy of the amounts, so that entries can be swapped for copy() results; 50 starts
     * selected, in step with selectedIndex.
     */
    val items: ArrayList<SatsAmountItem> = ArrayList(
        amounts.map { amount ->
            SatsAmountItem(amount = amount, selected = amount == 50L)
        }
    )
    /**
     * This is 1 for the list above. It would be -1 (RecyclerView.NO_POSITION) if 50 were missing,
     * which the check before clearing the old item allows for.
     */
    var selectedIndex: Int = amounts.indexOf(50L)

    /**
     * Inflates the list item layout and wires the adapter into the amount selection callback.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WelvoLinViewHolder {
        val holder = WelvoLinViewHolder(
            binding = SingleTextBinding2.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ) onAmountSelected@{ selectedAdapterPosition ->
            if (selectedAdapterPosition == RecyclerView.NO_POSITION) return@onAmountSelected

            val currentPos = selectedIndex
            val newPos = selectedAdapterPosition

            // Tapping the row that is already selected changes nothing and triggers no rebind.
            if (currentPos == newPos) return@onAmountSelected

            if (currentPos != RecyclerView.NO_POSITION) {
                // Example: with index 1 selected, a tap on index 3 copies item 1 with false and
                // rebinds it, copies item 3 with true and rebinds it, then sets selectedIndex to
                // 3.
                items[currentPos] = items[currentPos].copy(selected = false)
                notifyItemChanged(currentPos)
            }
            items[newPos] = items[newPos].copy(selected = true)
            notifyItemChanged(newPos)

            selectedIndex = newPos
        }

        return holder
    }

    /**
     * Binds amount and selection state to the corresponding view.
     */
    override fun onBindViewHolder(holder: WelvoLinViewHolder, position: Int) {
        val item = items[position]
        holder.selected = item.selected

        with(holder.binding) {
            messageText.text = item.amount.toString()

            val res = root.resources
            val bgColor = ResourcesCompat.getColor(
                res,
                if (item.selected) R.color.item_send_sats_amount_bg_color_selected else R.color.item_send_sats_amount_bg_color_default,
                null
            )
            val radius = res.getDimension(
                if (item.selected) R.dimen.item_send_sats_amount_radius_selected else R.dimen.item_send_sats_amount_radius_default
            )
            val textColor = ResourcesCompat.getColor(res, if (item.selected) R.color.white else R.color.primary_titles, null)

            // mutate() gives this view its own drawable state, so setting the radius and color
            // does not restyle other views that share the loaded drawable.
            val bg = ResourcesCompat.getDrawable(res, R.drawable.bg_send_sats_amount, null)!!.mutate() as GradientDrawable
            bg.cornerRadius = radius
            bg.setColor(bgColor)
            messageText.background = bg
            messageText.setTextColor(textColor)
        }
    }

    /**
     * Matches the size of items, because items is built one-to-one from amounts.
     */
    override fun getItemCount() = amounts.size

    /**
     * Clears the recycled holder.
     */
    override fun onViewRecycled(holder: WelvoLinViewHolder) {
        holder.clear()
    }
}
