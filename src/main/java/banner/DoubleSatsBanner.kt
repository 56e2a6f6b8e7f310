package banner

import app.viewholder.ItemViewHolder

/** The store's "double sats from shopping" banner row; it carries no data. */
class DoubleSatsBanner : ItemViewHolder
