package app.notifications.page

import app.widget.ImageModel
import app.widget.TextModel

/** One page of a pager of cards (announcements, info banners): title, subtitle and picture. */
data class AnnouncementItem(
    val id: Long,
    val title: TextModel,
    val subtitle: TextModel,
    val thumbnail: ImageModel,
)
