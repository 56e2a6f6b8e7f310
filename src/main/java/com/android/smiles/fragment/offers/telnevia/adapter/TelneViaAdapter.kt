/*
 * Shows a fixed list of five offer items, picks a holder layout from each item's type, and passes
 * taps to onItemClick with that type. The list is filled once from the shared lazy models in
 * TelneViaItemViewModel, so the sats and active values set through the two setters stay on those
 * shared objects. Sat updates reach bound views through each model's property callbacks, not
 * through adapter notify calls.
 */
package com.android.smiles.fragment.offers.telnevia.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TelneViaBinding
import app.databinding.TelneViaItemBinding
import app.databinding.TelneViaItemBinding3
import app.telnevia.BindingViewHolder
import app.telnevia.TelneViaBannerHolder
import app.telnevia.TelneViaFooterHolder
import app.telnevia.TelneViaItemHolder

class TelneViaAdapter(
    val onItemClick: (TelneViaType) -> Unit,
) : RecyclerView.Adapter<BindingViewHolder<*>>() {

    val viewModels = arrayListOf<TelneViaItemViewModel>()

    init {
        viewModels.add(TelneViaItemViewModel.SURVEY.value)
        viewModels.add(TelneViaItemViewModel.FORT_NAKAMOTO.value)
        viewModels.add(TelneViaItemViewModel.FORTUNE_WHEEL.value)
        viewModels.add(TelneViaItemViewModel.CHESS_PUZZLE.value)
        viewModels.add(TelneViaItemViewModel.CHESS_AI.value)
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is the enum ordinal, so reordering TelneViaType changes which layout each
        // item gets.
        return viewModels[position].type.ordinal
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BindingViewHolder<*> {

        val inflater = LayoutInflater.from(parent.context)

        // Ordinal 1 (FORTUNE_WHEEL) gets the footer layout and 2 (FORT_NAKAMOTO) the banner
        // layout. Ordinals 0, 3 and 4 (SURVEY and both chess items) get the plain item layout.
        return when (viewType) {
            1 -> {
                TelneViaFooterHolder(
                    TelneViaBinding.inflate(inflater, parent, false),
                    { pos: Int ->
                        if (pos >= 0 && pos < viewModels.size) {
                            // Positions outside the list, such as -1, are dropped instead of being
                            // indexed.
                            onItemClick(viewModels[pos].type)
                        }
                    }
                )
            }

            2 -> {
                TelneViaBannerHolder(
                    TelneViaItemBinding3.inflate(inflater, parent, false),
                    { pos: Int ->
                        if (pos >= 0 && pos < viewModels.size) {
                            onItemClick(viewModels[pos].type)
                        }
                    }
                )
            }

            else -> TelneViaItemHolder(
                TelneViaItemBinding.inflate(inflater, parent, false),
                { pos: Int ->
                    if (pos >= 0 && pos < viewModels.size) {
                        onItemClick(viewModels[pos].type)
                    }
                }
            )
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        val item = viewModels[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = viewModels.size

    fun setFortuneWheelSats(sats: Long) {
        // If no model of this type is in the list, existing is null and the call does nothing.
        val existing = viewModels.firstOrNull { it.type == TelneViaType.FORTUNE_WHEEL }
        existing?.updateSats(sats)
        existing?.active = true
        // The setter of active notifies nothing, so field id 40 is announced here by hand after
        // active is set.
        existing?.let { it.callbacks.notifyChange(it, 40) }
    }

    fun setFortNakamotoSats(sats: Long) {
        val existing = viewModels.firstOrNull { it.type == TelneViaType.FORT_NAKAMOTO }
        existing?.updateSats(sats)
        existing?.active = true
        existing?.let { it.callbacks.notifyChange(it, 40) }
    }
}
