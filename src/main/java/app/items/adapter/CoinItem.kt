package app.items.adapter

import app.model.BaseObservableViewModel
import content.SelectedItem
import storelist.StoreAdapter

/** The store's sponsor row, filled from the settings' sponsor. */
class CoinItem(var sponsor: SelectedItem) : BaseObservableViewModel(), StoreAdapter.DealListItem {
    var title: String? = sponsor.title
    var description: String? = sponsor.description
    var imageUrl: String? = sponsor.imageUrl
}
