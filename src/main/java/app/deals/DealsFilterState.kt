package app.deals

import app.model.BaseObservableViewModel
import app.viewholder.ItemViewHolder

/** The store's filter row: the filter labels and the index of the chosen one (1, "All deals", at first). */
class DealsFilterState : BaseObservableViewModel(), ItemViewHolder {
    var filterLabels: List<String> = emptyList()
    var selectedIndex = 1
}
