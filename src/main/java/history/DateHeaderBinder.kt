/*
 * Binds a date header row by casting the list item to MessageDateHeader and giving it to the
 * layout binding.
 */
package history

import app.databinding.PriceChartItemBinding
import welvolin.MessageListItem

class DateHeaderBinder(binding: PriceChartItemBinding) : ViewBinder(binding) {

    override fun bind(viewModel: MessageListItem<*>) {
        // Any other item type fails this cast with a ClassCastException.
        val vm = viewModel as MessageDateHeader
        (binding as PriceChartItemBinding).setViewModel(vm)
    }

    override fun clear() {
        // No-op
    }
}
