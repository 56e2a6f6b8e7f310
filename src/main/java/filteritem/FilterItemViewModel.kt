package filteritem

import app.model.BaseObservableViewModel

/** One chip of the store's filter row: its label and whether it is the chosen filter. */
class FilterItemViewModel(val name: String, var isSelected: Boolean) : BaseObservableViewModel()
