package backend

import backend.SmilesBackend.Failure

/**
 * The stand-in's activity area: step history, step-reward claims, achievements and the price API's
 * current price. SocialRoutes answers the leaderboards from these steps, and news, announcements and
 * the price history from its own state.
 * Steps enter through claims (or [ActivityState.steps] set by a test); every answer is computed
 * from that state.
 */
class ActivityState {
    /** Per account id: (epoch seconds, steps). */
    val steps = mutableMapOf<Long, MutableList<Pair<Long, Int>>>()
    /** Per account id: achievements as the server sends them. */
    val achievements = mutableMapOf<Long, MutableList<Map<String, Any?>>>()
}

/** Sats a mile of each activity type, as the app's earning-rates table shows them. */
private val satsPerMile = mapOf("walking" to 10, "running" to 5, "biking" to 3, "driving" to 1)

internal fun SmilesBackend.activityRoutes() {
    route("GET", "activity/list") { req ->
        activity.steps[req.signedIn().id].orEmpty().map { (time, steps) -> mapOf("steps" to steps, "timestamp" to time) }
    }
    route("POST", "activity/claim/reward") { req ->
        val account = req.signedIn()
        captchaCleared(account)
        val body = req.body as? Map<*, *> ?: throw Failure(400, "body required")
        val steps = (body["steps"] as? Number)?.toInt() ?: throw Failure(400, "steps required")
        val feet = (body["distance"] as? Number)?.toInt() ?: throw Failure(400, "distance required")
        val rate = satsPerMile[(body["activity_type"] as? String)?.lowercase()] ?: throw Failure(400, "unknown activity_type")
        if (steps <= 0) throw Failure(400, "no steps to reward")
        val now = System.currentTimeMillis() / 1000
        val doubled = activity.achievements[account.id].orEmpty().any {
            it["ttype"] == "double_sats" && (it["expiry_timestamp"] as Number).toLong() > now
        }
        val sats = feet * rate / 5280 * (if (doubled) 2 else 1)
        activity.steps.getOrPut(account.id) { mutableListOf() }.add(now to steps)
        account.addTransaction(sats.toLong(), "in", (body["activity_type"] as String).lowercase())
        mapOf("cltv_expiry" to null, "description" to "$steps steps", "destination" to null, "expiry" to null,
            "num_satoshis" to sats.toString(), "timestamp" to now.toString())
    }
    route("GET", "user/achievements") { req -> activity.achievements[req.signedIn().id].orEmpty() }
    route("GET", "coindesk/v1/bpi/currentprice/USD.json") {
        val (time, usd) = social.prices.last()
        SmilesBackend.Envelope(mapOf("time" to mapOf("updated" to time.toString(), "updatedISO" to null), "disclaimer" to null,
            "bpi" to mapOf("USD" to mapOf("code" to "USD", "description" to "United States Dollar",
                "rate" to "%,.4f".format(usd), "rate_float" to usd))))
    }
}
