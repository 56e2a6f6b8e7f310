package com.android.smiles.fragment.activity.adapter

import app.viewholder.ItemViewHolder

/** One row of the Activity screen; its type picks the holder that shows it. */
interface ActivityScreenItem : ItemViewHolder {
    val type: ActivityScreenAdapter.ItemType
}
