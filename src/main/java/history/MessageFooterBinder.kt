/*
 * Binds a message footer row by casting the item to MessageItem and passing its sats to the
 * layout's amount.
 */
package history

import app.databinding.AmountBinding
import welvolin.MessageListItem

class MessageFooterBinder(binding: AmountBinding) : ViewBinder(binding) {

    override fun bind(viewModel: MessageListItem<*>) {
        val vm = viewModel as MessageItem
        (binding as AmountBinding).setAmount(vm.value.sats)
    }

    override fun clear() {
        // No-op
    }
}
