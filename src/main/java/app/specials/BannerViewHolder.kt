package app.specials

import app.databinding.AbstractPlainBinding

/** The banner row at the top of the bitcoin specials list; it shows fixed content. */
class BannerViewHolder(binding: AbstractPlainBinding) : BindingViewHolder<AbstractPlainBinding>(binding)
