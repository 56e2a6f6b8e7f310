package app.notifications.page

import app.widget.ImageModel
import app.widget.TextModel

/** One page of an announcements-style pager: a title, a subtitle and an image, found again by id. */
data class AnnouncementItem(
    val id: Long,
    val title: TextModel,
    val subtitle: TextModel,
    val rewardImage: ImageModel?
)
