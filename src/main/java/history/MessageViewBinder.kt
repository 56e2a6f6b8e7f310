/*
 * Binds a message row by casting the item to MessageItem and passing its sats to the binding's
 * timestamp and its read flag to the binding's enabled state.
 */
package history

import app.databinding.ToggleBinding
import welvolin.MessageListItem

class MessageViewBinder(binding: ToggleBinding) : ViewBinder(binding) {

    override fun bind(viewModel: MessageListItem<*>) {
        val vm = viewModel as MessageItem
        val b = binding as ToggleBinding
        val value = vm.value
        b.setTimestamp(value.sats)
        b.setEnabled(value.isRead)
    }

    override fun clear() {
        // No-op
    }
}
