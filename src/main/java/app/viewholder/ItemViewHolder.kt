package app.viewholder

/** The model of one row that a BindingViewHolder binds. */
interface ItemViewHolder
