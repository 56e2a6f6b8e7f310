/*
 * Binds an InfoPagerAdapter item into a horizontal list with a page indicator. The layout manager
 * and the decoration are each created lazily, once per holder, and reused on every bind.
 */
package com.android.smiles.fragment.activity.adapter.info

import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ImageListBinding
import app.earnings.ClickDispatcher
import app.viewholder.BindingViewHolder
import app.viewholder.ItemViewHolder
import app.widget.PageIndicatorDecoration

class InfoPagerViewHolder(
    binding: ImageListBinding,
) : BindingViewHolder<ImageListBinding, ItemViewHolder>(binding) {

    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(
            binding.listView.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
    }

    private val decoration: PageIndicatorDecoration by lazy {
        PageIndicatorDecoration(
            context = binding.root.context
        )
    }

    init {
        // Image clicks go to a ClickDispatcher built from this binding.
        binding.imageView.setOnClickListener(ClickDispatcher(binding, 21))
    }

    override fun bind(item: ItemViewHolder) {
        // The cast throws if this holder is bound to any other item type.
        val infoPagerAdapter = item as InfoPagerAdapter
        binding.setItem(infoPagerAdapter)

        binding.listView.apply {
            // Removing the decoration before adding it keeps a rebind from stacking a second
            // indicator on the same list.
            removeItemDecoration(decoration)
            addItemDecoration(decoration)
            // The qualified name is needed because inside apply a bare layoutManager would refer
            // to the list's own property.
            layoutManager = this@InfoPagerViewHolder.layoutManager
            adapter = infoPagerAdapter.adapter
        }
    }

    override fun clear() {
        // Nothing to clean
    }

    companion object {
        private const val INITIAL_POSITION = 0
    }
}
