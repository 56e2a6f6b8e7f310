/*
 * Gives app.notifications.page.AnnouncementItem a second name here, adding no type.
 */
package app.announcement

typealias AnnouncementItem = app.notifications.page.AnnouncementItem
