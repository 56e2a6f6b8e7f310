package backend

import backend.SmilesBackend.Failure
import java.util.concurrent.TimeUnit

/**
 * The stand-in's activity area: step history, step-reward claims, leaderboards, achievements,
 * news, announcements and the bitcoin price (historic prices and the price API's current price).
 * Steps enter through claims (or [ActivityState.steps] set by a test); every answer is computed
 * from that state.
 */
class ActivityState {
    /** Per account id: (epoch seconds, steps). */
    val steps = mutableMapOf<Long, MutableList<Pair<Long, Int>>>()
    /** Per account id: achievements as the server sends them. */
    val achievements = mutableMapOf<Long, MutableList<Map<String, Any?>>>()
    val news = mutableListOf<Map<String, Any?>>()
    val announcements = mutableListOf<Map<String, Any?>>()
    /** (epoch seconds, USD price), one a minute, oldest first. */
    val prices = mutableListOf<Pair<Long, Double>>()
}

/** A server answer sent as it is, without the `data`/`status` wrapper (the price API's answers). */
class Raw(val body: Any?)

/** Sats a mile of each activity type, as the app's earning-rates table shows them. */
private val satsPerMile = mapOf("walking" to 10, "running" to 5, "biking" to 3, "driving" to 1)

internal fun SmilesBackend.activityRoutes() {
    route("GET", "activity/list") { req ->
        activity.steps[req.signedIn().id].orEmpty().map { (time, steps) -> mapOf("steps" to steps, "timestamp" to time) }
    }
    route("POST", "activity/claim/reward") { req ->
        val account = req.signedIn()
        val body = req.body as? Map<*, *> ?: throw Failure(400, "body required")
        val steps = (body["steps"] as? Number)?.toInt() ?: throw Failure(400, "steps required")
        val feet = (body["distance"] as? Number)?.toInt() ?: throw Failure(400, "distance required")
        val rate = satsPerMile[(body["activity_type"] as? String)?.lowercase()] ?: throw Failure(400, "unknown activity_type")
        if (steps <= 0) throw Failure(400, "no steps to reward")
        val now = System.currentTimeMillis() / 1000
        val doubled = activity.achievements[account.id].orEmpty().any {
            it["ttype"] == "DOUBLE_SATS" && (it["expiry_timestamp"] as Number).toLong() > now
        }
        val sats = feet * rate / 5280 * (if (doubled) 2 else 1)
        activity.steps.getOrPut(account.id) { mutableListOf() }.add(now to steps)
        account.balance += sats
        mapOf("cltv_expiry" to null, "description" to "$steps steps", "destination" to null, "expiry" to null,
            "num_satoshis" to sats.toString(), "timestamp" to now.toString())
    }
    route("GET", "activity/leaderboard/{}") { req ->
        val days = when (req.path.substringAfterLast('/')) { "day" -> 1L; "week" -> 7L; "month" -> 30L; else -> 36500L }
        val since = System.currentTimeMillis() / 1000 - TimeUnit.DAYS.toSeconds(days)
        accounts.map { it to activity.steps[it.id].orEmpty().filter { (t, _) -> t >= since }.sumOf { (_, s) -> s } }
            .filter { it.second > 0 }.sortedByDescending { it.second }
            .map { (a, sum) -> mapOf("username" to a.username, "amount" to sum, "id" to a.id, "image" to null, "image_hash" to null) }
    }
    route("GET", "user/achievements") { req -> activity.achievements[req.signedIn().id].orEmpty() }
    route("GET", "news/list") { activity.news }
    route("GET", "announcements/list") { activity.announcements }
    route("POST", "bitcoin_ticker/historic_prices") { req ->
        val body = req.body as? Map<*, *>
        val nth = (body?.get("nth") as? Number)?.toInt() ?: 60
        val limit = (body?.get("limit") as? Number)?.toInt() ?: 24
        // Every nth minute's price, counted back from the newest, at most limit of them, oldest first
        activity.prices.reversed().filterIndexed { i, _ -> i % nth == 0 }.take(limit).reversed()
            .map { (time, usd) -> mapOf("crdate" to time, "usd" to usd.toString()) }
    }
    route("GET", "coindesk/v1/bpi/currentprice/USD.json") {
        val (time, usd) = activity.prices.lastOrNull() ?: throw Failure(503, "no price yet")
        Raw(mapOf("time" to mapOf("updated" to time.toString(), "updatedISO" to null), "disclaimer" to null,
            "bpi" to mapOf("USD" to mapOf("code" to "USD", "description" to "United States Dollar",
                "rate" to "%,.4f".format(usd), "rate_float" to usd))))
    }
}
