/*
 * Re-exports app.notifications.page.AnnouncementItem in this package through a type alias.
 */
package announcement

typealias AnnouncementItem = app.notifications.page.AnnouncementItem
