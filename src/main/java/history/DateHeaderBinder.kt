package history

import app.databinding.PriceChartItemBinding
import ui.diff.BaseItemViewModel

class DateHeaderBinder(binding: PriceChartItemBinding) : ViewBinder(binding) {

    override fun bind(viewModel: BaseItemViewModel?) {
        // Throws on null or any non-MessageItem-header view model.
        val vm = viewModel as MessageDateHeader
        (binding as PriceChartItemBinding).setViewModel(vm)
    }

    override fun clear() {
        // No-op
    }
}
