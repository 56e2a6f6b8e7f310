package app.model

/** A collapsable title row of the profile list. */
class OfferViewModel : BaseObservableViewModel()
