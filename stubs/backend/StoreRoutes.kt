package backend

import java.util.WeakHashMap

/**
 * Backend stand-in: the store's affiliate campaigns, each account's sales (orders) and favourite
 * stores. Campaigns are the store's catalogue ([campaigns], JSON maps as the app reads them);
 * a sale belongs to the account it was made for.
 */
class StoreState {
    val campaigns = mutableListOf<Map<String, Any?>>()
    val sales = mutableListOf<Map<String, Any?>>()
    val favorites = WeakHashMap<SmilesBackend.Account, MutableList<String>>()
}

private val stores = WeakHashMap<SmilesBackend, StoreState>()
val SmilesBackend.store: StoreState get() = synchronized(stores) { stores.getOrPut(this) { StoreState() } }
val SmilesBackend.Account.favoriteStores: MutableList<String> get() = synchronized(stores) { stores.values.firstNotNullOfOrNull { it.favorites[this] } ?: mutableListOf() }

/** A campaign as `affiliate/list_campaigns` lists it. */
fun SmilesBackend.addCampaign(name: String, cashback: Float, status: String = "Active", popular: Boolean = false, feature: String? = null): Map<String, Any?> =
    mapOf("id" to store.campaigns.size + 1L, "campaign_description" to "$name description", "campaign_details" to "$name details",
        "campaign_id" to "c${store.campaigns.size + 1}", "campaign_name" to name, "campaign_url" to "https://$name.example/",
        "cashback_type" to "%", "cashback_value" to cashback, "contract_status" to status, "full_logo" to null,
        "offer_exclusions" to null, "platform" to "impact", "short_description" to name,
        "tracking_link" to "https://track.example/${name.lowercase()}", "is_popular" to popular, "feature_text" to feature,
        "creation_date" to "2026-01-01T00:00:00.000000000000+00:00").also { store.campaigns.add(it) }

/** A sale of [account] at [campaign]; approved ones are paid into the balance, completed a week after the sale (epoch seconds). */
fun SmilesBackend.addSale(account: SmilesBackend.Account, campaign: String, sats: Long, status: String = "PENDING"): Map<String, Any?> =
    mapOf("id" to store.sales.size + 1L, "campaign" to campaign, "completed" to (status == "APPROVED"),
        "confirmation_code" to "C${store.sales.size + 1}", "creation_date" to "2026-03-01T10:00:00.000000000000+00:00", "event_date" to "2026-03-01T10:00:00.000000000000+00:00",
        "payout" to "1.50", "payout_currency" to "USD", "sats_amount" to sats, "completed_sats_amount" to if (status == "APPROVED") sats else 0L,
        "status" to status, "user_id" to account.id, "completed_timestamp" to if (status == "APPROVED") 1772964000L else null).also { store.sales.add(it) }

internal fun SmilesBackend.storeRoutes() {
    route("GET", "affiliate/list_campaigns") { req ->
        req.signedIn()
        store.campaigns.filter { req.query["status"] == null || it["contract_status"] == req.query["status"] }
    }
    route("GET", "affiliate/list_user_sales") { req -> req.signedIn().id.let { id -> store.sales.filter { it["user_id"] == id } } }
    route("GET", "user/add_favorite_store/{}") { req ->
        val list = synchronized(stores) { store.favorites.getOrPut(req.signedIn()) { mutableListOf() } }
        req.path.substringAfterLast('/').let { if (it !in list) list.add(it) }
        list.toList()
    }
    route("GET", "user/remove_favorite_store/{}") { req ->
        val list = synchronized(stores) { store.favorites.getOrPut(req.signedIn()) { mutableListOf() } }
        list.remove(req.path.substringAfterLast('/'))
        list.toList()
    }
}
