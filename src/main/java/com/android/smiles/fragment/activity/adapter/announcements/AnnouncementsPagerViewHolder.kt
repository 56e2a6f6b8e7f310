/*
 * Binds an AnnouncementsAdapter screen item to ImageListBinding and shows its adapter in a
 * horizontal RecyclerView with a page indicator. The layout manager and decoration are each
 * created once per holder, on the first bind, and then reused on every later bind.
 */
package com.android.smiles.fragment.activity.adapter.announcements

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.ActionClickListener
import app.databinding.ImageListBinding
import app.viewholder.BindingViewHolder
import app.viewholder.ItemViewHolder
import app.widget.PageIndicatorDecoration

class AnnouncementsPagerViewHolder(
    binding: ImageListBinding
) : BindingViewHolder<ImageListBinding, ItemViewHolder>(binding) {

    companion object {
        const val ZERO = 0
    }

    private val layoutManager by lazy {
        LinearLayoutManager(
            binding.listView.context,
            RecyclerView.HORIZONTAL, false
        )
    }

    private val decoration by lazy { PageIndicatorDecoration(binding.root.context) }

    init {
        binding.imageView.setOnClickListener(ActionClickListener(binding, 27))
    }

    override fun bind(item: ItemViewHolder) {
        // Any other item type fails here with a ClassCastException.
        val _item = item as AnnouncementsAdapter
        val _binding = binding as ImageListBinding
        _binding.setItem(_item)
        val view = _binding.listView
        // Re-attach the decoration so it is never added twice.
        view.removeItemDecoration(decoration)
        view.addItemDecoration(decoration)
        // Assigns the same lazily built instance on every bind rather than creating a new one.
        view.layoutManager = layoutManager
        view.adapter = _item.adapter
    }

    override fun clear() {}
}
