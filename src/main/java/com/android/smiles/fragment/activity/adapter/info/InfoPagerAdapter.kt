/*
 * Shows the InfoModel cards as announcement items and passes taps and page selections to a
 * callback. The constructor lambda maps each constant to an AnnouncementItem whose id is its
 * ordinal. The listener turns that id back into a constant with values() and looks up selections
 * by position in items.
 */
package com.android.smiles.fragment.activity.adapter.info

import announcement.AnnouncementItem
import app.notifications.MappedListAdapter
import app.widget.ImageModel
import app.widget.TextModel
import com.android.smiles.fragment.activity.adapter.ActivityScreenAdapter
import com.android.smiles.fragment.activity.adapter.ActivityScreenItem

class InfoPagerAdapter(
    infoPagerCallback: ActivityScreenAdapter.ItemCallbacks
) : MappedListAdapter<InfoModel>(
    { infoModel ->
        AnnouncementItem(
            id = infoModel.ordinal.toLong(),
            title = TextModel.TextRes(infoModel.titleRes),
            subtitle = TextModel.TextRes(infoModel.subtitleRes),
            thumbnail = ImageModel.ImageRes(
                drawableRes = infoModel.iconRes
            )
        )
    }
), ActivityScreenItem {
    // Reports the INFO_PAGER item type for this adapter.
    override val type: ActivityScreenAdapter.ItemType
        get() = ActivityScreenAdapter.ItemType.INFO_PAGER

    interface InfoPagerCallback {
        fun onInfoSelected(infoModel: InfoModel)
        fun onInfoDismissed(infoModel: InfoModel)
    }

    private val callback: InfoPagerCallback = infoPagerCallback

    override fun createListener(): MappedListAdapter.ItemEventListener {
        return object: MappedListAdapter.ItemEventListener {
            override fun onItemClick(item: AnnouncementItem) {
                // The id is the ordinal set in the mapping lambda, so indexing values() gives back
                // the same constant; an id outside the enum would throw.
                callback.onInfoSelected(InfoModel.values()[item.id.toInt()])
            }

            override fun onItemSelected(position: Int) {
                // Selecting a page is reported as a dismissal of the model at that position, so
                // the position must be inside items.
                callback.onInfoDismissed(items[position])
            }
        }
    }

}
