/*
 * Lets the pager package use app.notifications.page.AnnouncementItem by its short name.
 */
package pager

typealias AnnouncementItem = app.notifications.page.AnnouncementItem
