package backend

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Valtatro in the backend stand-in: reward spots on the map ([place]), the spots inside the bounds
 * the app asks for, and the claim of a spot from a walk the app sends. A walk earns the spot's sats
 * once per account if its fixes span at least [MIN_WALK_MILLIS] and its last fix lies within
 * [MAX_DISTANCE_METERS] of the spot (the app's own rules: 5 of the walk's 60 minutes, half a mile).
 */
object Valtatro {
    const val MIN_WALK_MILLIS = 5 * 60_000L
    const val MAX_DISTANCE_METERS = 804.672

    class Spot(val id: Long, val title: String, val sats: Long, val lat: Double, val lon: Double)

    private val ids = AtomicLong()
    val spots = CopyOnWriteArrayList<Spot>()

    /** Spot ids claimed, per account token. */
    val claimed = ConcurrentHashMap<String, MutableSet<Long>>()

    fun place(title: String, lat: Double, lon: Double, sats: Long) = Spot(ids.incrementAndGet(), title, sats, lat, lon).also { spots.add(it) }

    /** Great-circle distance in metres. */
    fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        fun rad(d: Double) = Math.toRadians(d)
        val h = sin(rad(lat2 - lat1) / 2).pow(2) + cos(rad(lat1)) * cos(rad(lat2)) * sin(rad(lon2 - lon1) / 2).pow(2)
        return 2 * 6_371_008.8 * asin(sqrt(h))
    }
}

private fun Valtatro.Spot.json(details: Boolean): Map<String, Any?> =
    mapOf("id" to id, "title" to title, "sats_amount" to sats, "location_lat" to lat, "location_lon" to lon) +
        if (details) mapOf("sponsor_logo_hash" to null, "winning_text" to "You found $title", "sponsor_url" to null) else emptyMap()

private fun SmilesBackend.Request.number(key: String) =
    ((body as? Map<*, *>)?.get(key) as? Number)?.toDouble() ?: throw SmilesBackend.Failure(400, "$key required")

internal fun SmilesBackend.valtatroRoutes() {
    route("POST", "valtatro/locations") { req ->
        req.signedIn()
        val (latMin, latMax) = req.number("lat_min") to req.number("lat_max")
        val (lonMin, lonMax) = req.number("lon_min") to req.number("lon_max")
        Valtatro.spots.filter { it.lat in latMin..latMax && it.lon in lonMin..lonMax }.map { it.json(false) }
    }
    route("GET", "valtatro/location/{}") { req ->
        req.signedIn()
        val id = req.path.substringAfterLast('/').toLongOrNull()
        (Valtatro.spots.firstOrNull { it.id == id } ?: throw SmilesBackend.Failure(404, "No such reward")).json(true)
    }
    route("POST", "valtatro/reward_session") { req ->
        val account = req.signedIn()
        captchaCleared(account)
        val id = req.number("valtatro_reward_id").toLong()
        val spot = Valtatro.spots.firstOrNull { it.id == id } ?: throw SmilesBackend.Failure(404, "No such reward")
        // Each fix is [time in ms, latitude, longitude].
        val fixes = ((req.body as Map<*, *>)["l_data"] as? List<*>).orEmpty().map { (it as List<*>).map { v -> (v as Number).toDouble() } }
        val walked = if (fixes.isEmpty()) 0.0 else fixes.maxOf { it[0] } - fixes.minOf { it[0] }
        if (walked < Valtatro.MIN_WALK_MILLIS) throw SmilesBackend.Failure(400, "Walk longer to claim this reward")
        val last = fixes.maxBy { it[0] }
        if (Valtatro.distance(last[1], last[2], spot.lat, spot.lon) > Valtatro.MAX_DISTANCE_METERS) {
            throw SmilesBackend.Failure(400, "You are too far from this reward")
        }
        synchronized(account) {
            if (!Valtatro.claimed.getOrPut(account.token) { mutableSetOf() }.add(id)) throw SmilesBackend.Failure(400, "Reward already claimed")
            account.balance += spot.sats
        }
        mapOf("transaction" to mapOf("num_satoshis" to spot.sats), "valtatro_reward" to spot.json(true))
    }
}
