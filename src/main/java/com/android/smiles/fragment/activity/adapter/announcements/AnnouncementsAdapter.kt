/*
 * Turns each Announcement into an AnnouncementItem with plain-text title and body and a
 * relative-URL thumbnail, and forwards list events to a Callback. Click events are matched back to
 * an announcement by id, while selection events use the list position. The adapter also reports
 * itself as the ANNOUNCEMENTS screen item.
 */
package com.android.smiles.fragment.activity.adapter.announcements

import com.android.smiles.fragment.activity.adapter.ActivityScreenAdapter
import com.android.smiles.fragment.activity.adapter.ActivityScreenItem
import com.android.smiles.repository.announcement.model.Announcement
import app.notifications.MappedListAdapter
import pager.AnnouncementItem
import app.widget.ImageModel
import app.widget.TextModel

class AnnouncementsAdapter(
    announcementCallback: ActivityScreenAdapter.ItemCallbacks
) : MappedListAdapter<Announcement>({
    AnnouncementItem(
        id = it.id,
        title = TextModel.PlainText(it.title),
        subtitle = TextModel.PlainText(it.body),
        thumbnail = ImageModel.RelativeUrlImage(it.icon)
    )
}), ActivityScreenItem {

    val callback: Callback = announcementCallback

    override fun createListener(): MappedListAdapter.ItemEventListener {
        return object : MappedListAdapter.ItemEventListener {
            override fun onItemClick(item: AnnouncementItem) {
                // Matches by id rather than position, so an item whose id no longer appears in
                // items reports nothing.
                var dtm = items.firstOrNull { it.id == item.id }
                if (dtm !== null) callback.onAnnouncementSelected(dtm)
            }

            override fun onItemSelected(position: Int) {
                // The position must index into items, or the lookup throws.
                callback.onAnnouncementDismissed(items[position])
            }
        }
    }

    override val type: ActivityScreenAdapter.ItemType
        get() = ActivityScreenAdapter.ItemType.ANNOUNCEMENTS

    interface Callback {
        fun onAnnouncementSelected(announcement: Announcement)
        fun onAnnouncementDismissed(announcement: Announcement)
    }
}
