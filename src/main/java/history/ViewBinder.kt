package history

import androidx.databinding.ViewDataBinding
import ui.diff.BaseViewHolder
import welvolin.MessageListItem

/** A row of the sats message history list. */
abstract class ViewBinder(binding: ViewDataBinding) : BaseViewHolder<ViewDataBinding, MessageListItem<*>>(binding)
