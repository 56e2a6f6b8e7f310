/*
 * Binds NewsItem view models to RewardItemBinding rows and reports taps through NewsClickListener.
 * bind stores the model on the binding, and the click listener set in init reads it back. A tap
 * before any bind therefore fails on the non-null assertion. clear cancels any Glide request
 * targeting the icon.
 */
package app.news

import app.databinding.RewardItemBinding
import app.viewholder.BindingViewHolder
import app.viewholder.ItemViewHolder
import com.android.smiles.model.response.News
import com.bumptech.glide.Glide

class NewsViewHolder(binding: RewardItemBinding, newsCallback: NewsClickListener) : BindingViewHolder<RewardItemBinding, ItemViewHolder>(binding) {

    val callback = newsCallback

    override fun clear() {
        with(binding as RewardItemBinding) {
            Glide.with(icon).clear(icon)
        }
    }

    init {
        // Makes the icon clip its drawing to its outline shape.
        binding.icon.clipToOutline = true
        binding.root.setOnClickListener {
            callback.onNewsClick((binding as RewardItemBinding).viewModel!!.news)
        }
    }

    override fun bind(viewModel: ItemViewHolder) {
        // Throws ClassCastException if the adapter passes any model that is not a NewsItem.
        val model = viewModel as NewsItem
        (binding as RewardItemBinding).viewModel = model
    }

    interface NewsClickListener {
        fun onNewsClick(news: News)
    }

    companion object {
        const val VIEW_TYPE = 0
    }

}
