package app.affiliate

import app.viewholder.ItemViewHolder

/** A store row that stands for one campaign: its id, and whether the user can shop it now. */
interface AffiliateItemModel : storelist.StoreAdapter.DealListItem {
    fun isAvailable(): Boolean

    fun getItemId(): String
}
