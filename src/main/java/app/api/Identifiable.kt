package app.api

/**
 * A list item with a stable id (User, News, AffiliateCampaignItem override [id]; News also
 * overrides [itemId]).
 */
interface Identifiable {
  val id: Long

  fun itemId(): Long = id
}
