package backend

import java.util.WeakHashMap

/**
 * The backend stand-in's social and feed endpoints: leaderboards from the steps accounts walked,
 * people search, profiles with friendship details, friend requests, news, announcements and
 * bitcoin price history. State lives in [SocialState], one per backend.
 */
class SocialState(private val backend: SmilesBackend) {
    class Friendship(val id: Long, val userId: Long, val foreignUser: Long, val created: Long) {
        var acceptedDate: Long? = null
    }

    val friendships = mutableListOf<Friendship>()
    val news = mutableListOf<Map<String, Any?>>()
    val announcements = mutableListOf<Map<String, Any?>>()
    /** Bitcoin prices in USD, oldest first: epoch seconds, price (answered newest first); the ticker always has one. */
    val prices = mutableListOf(System.currentTimeMillis() / 1000 to 50_000.0)

    fun walk(account: SmilesBackend.Account, count: Int, at: Long = System.currentTimeMillis() / 1000) {
        synchronized(backend) { backend.activity.steps.getOrPut(account.id) { mutableListOf() }.add(at to count) }
    }
}

private val states = WeakHashMap<SmilesBackend, SocialState>()

val SmilesBackend.social: SocialState get() = synchronized(states) { states.getOrPut(this) { SocialState(this) } }

private fun Any?.field(name: String): Any? = (this as? Map<*, *>)?.get(name)

private fun SocialState.Friendship.json() = mapOf(
    "id" to id, "userid" to userId, "foreign_user" to foreignUser, "accepted" to (acceptedDate != null),
    "create_date" to created, "accepted_date" to acceptedDate
)

internal fun SmilesBackend.socialRoutes() {
    fun account(id: Long) = accounts.firstOrNull { it.id == id } ?: throw SmilesBackend.Failure(404, "No such user")
    fun between(a: Long, b: Long) = social.friendships.filter { (it.userId == a && it.foreignUser == b) || (it.userId == b && it.foreignUser == a) }
    fun friendsOf(id: Long) = social.friendships.filter { it.acceptedDate != null && (it.userId == id || it.foreignUser == id) }
        .map { account(if (it.userId == id) it.foreignUser else it.userId) }

    route("GET", "activity/leaderboard/{}") { req ->
        val days = mapOf("DAY" to 1, "WEEK" to 7, "MONTH" to 30)[req.path.substringAfterLast('/')] ?: throw SmilesBackend.Failure(400, "Unknown period")
        val since = System.currentTimeMillis() / 1000 - days * 86_400L
        activity.steps.mapValues { (_, walks) -> walks.filter { it.first >= since }.sumOf { it.second } }
            .filterValues { it > 0 }.entries.sortedByDescending { it.value }
            .map { (id, amount) -> account(id).let { mapOf("username" to it.username, "amount" to amount, "id" to id, "image" to null, "image_hash" to null) } }
    }
    route("POST", "user/search") { req ->
        val query = (req.body.field("query") as? String)?.trim().orEmpty()
        val me = req.signedIn()
        if (query.isEmpty()) emptyList() else accounts.filter { it !== me && it.username?.contains(query, ignoreCase = true) == true }.map { userJson(it) }
    }
    route("GET", "user/detail/{}") { req ->
        val me = req.signedIn()
        val name = req.path.substringAfterLast('/')
        val user = accounts.firstOrNull { it.username == name } ?: throw SmilesBackend.Failure(404, "User not found")
        val links = between(me.id, user.id)
        SmilesBackend.Envelope(mapOf(
            "data" to userJson(user), "rewards" to user.wallet.transactions.filter { it["direction"] == "in" }.sumOf { it["amount"] as Long }, "status" to mapOf("code" to 200, "message" to "OK"),
            "friendship_details" to mapOf(
                "established_friendship" to links.firstOrNull { it.acceptedDate != null }?.json(),
                "incoming_friendship_request" to links.firstOrNull { it.acceptedDate == null && it.foreignUser == me.id }?.json(),
                "outgoing_friendship_request" to links.firstOrNull { it.acceptedDate == null && it.userId == me.id }?.json()
            ),
            "friendship_list" to friendsOf(user.id).map { userJson(it) }
        ))
    }
    route("PUT", "user/details") { req ->
        val me = req.signedIn()
        listOf("city", "bio", "instagram", "telegram", "twitter", "website", "private_user").forEach { key ->
            (req.body as? Map<*, *>)?.takeIf { it.containsKey(key) }?.let { me.details[key] = it[key] }
        }
        userJson(me)
    }
    route("POST", "user/friendship/request_friendship") { req ->
        val me = req.signedIn()
        val other = account((req.body.field("userid") as? Number)?.toLong() ?: throw SmilesBackend.Failure(400, "userid required"))
        if (other === me || between(me.id, other.id).isNotEmpty()) throw SmilesBackend.Failure(400, "Friendship already exists")
        SocialState.Friendship(social.friendships.size + 1L, me.id, other.id, System.currentTimeMillis() / 1000)
            .also { social.friendships.add(it) }.json()
    }
    route("POST", "user/friendship/accept_friendship") { req ->
        val me = req.signedIn()
        val from = (req.body.field("foreign_user") as? Number)?.toLong()
        val request = social.friendships.firstOrNull { it.userId == from && it.foreignUser == me.id && it.acceptedDate == null }
            ?: throw SmilesBackend.Failure(404, "No friend request")
        request.acceptedDate = System.currentTimeMillis() / 1000
        request.json()
    }
    route("POST", "user/friendship/remove_friendship") { req ->
        val me = req.signedIn()
        val other = (req.body.field("foreign_user") as? Number)?.toLong() ?: throw SmilesBackend.Failure(400, "foreign_user required")
        val links = between(me.id, other)
        if (links.isEmpty()) throw SmilesBackend.Failure(404, "No friendship")
        social.friendships.removeAll(links)
        true
    }
    route("POST", "user/friendship/list_requested_friendships") { req ->
        val me = req.signedIn()
        val incoming = req.body.field("direction") == "in"
        social.friendships.filter { it.acceptedDate == null && (if (incoming) it.foreignUser == me.id else it.userId == me.id) }
            .map { mapOf("foreign_user" to userJson(account(if (incoming) it.userId else it.foreignUser)), "friendship" to it.json()) }
    }
    route("GET", "news/list") { social.news.filter { it["published"] == true } }
    route("GET", "announcements/list") { social.announcements.toList() }
    route("POST", "bitcoin_ticker/historic_prices") { req ->
        val nth = (req.body.field("nth") as? Number)?.toInt()?.coerceAtLeast(1) ?: 1
        val limit = (req.body.field("limit") as? Number)?.toInt() ?: 24
        social.prices.asReversed().filterIndexed { i, _ -> i % nth == 0 }.take(limit)
            .map { (time, usd) -> mapOf("crdate" to time, "usd" to usd.toBigDecimal().stripTrailingZeros().toPlainString()) }
    }
}
