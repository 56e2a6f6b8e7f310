package app.model

/** The observable model of a status row (ListItemBinding2 watches its fields by id). */
class ListItemModel : BaseObservableViewModel()
