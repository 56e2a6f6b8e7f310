package app.model

import storelist.StoreAdapter

/** A store section header: title and subtitle string resources. */
data class AmountModel(@JvmField val title: Int, @JvmField val subtitle: Int) :
    BaseObservableViewModel(), StoreAdapter.DealListItem
