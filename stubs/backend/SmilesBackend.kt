package backend

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID

/**
 * Stand-in for the app's backend server, which can't be had here. A small HTTP server on loopback
 * that keeps accounts, tokens, settings and balances in memory and computes each answer from what
 * the request says and what earlier requests changed. The app is pointed at [url] by the
 * `smiles.base_url` system property (see README). Each job's endpoints are registered in [routes].
 */
class SmilesBackend {
    class Account(val id: Long, val token: String, val created: Long) {
        var username: String? = null
        var email: String? = null
        var activated = false
        var emailActivated = false
        var captchaActivated = false
        var timeZoneInMinutes: Int? = null
        var balance = 0L
        var image: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var phoneNumber: String? = null
        var phoneActivated = false
        val fcmTokens = mutableListOf<String>()
        /** Profile fields the user set (`PUT user/details`), over the defaults in [userJson]. */
        val details = mutableMapOf<String, Any?>()
    }

    class Request(val method: String, val path: String, val account: Account?, val body: Any?, val query: Map<String, String> = emptyMap())

    /** An answer other than 200, with the status the server puts in its body. */
    class Failure(val code: Int, message: String) : Exception(message)

    /** A handler's answer sent as the whole body, for replies with fields beside `data`. */
    class Envelope(val body: Map<String, Any?>)

    val accounts = mutableListOf<Account>()
    val activity = ActivityState()

    /** Server-side settings, sent to the app as key/value pairs; a few are typed into `config`. */
    val settings = linkedMapOf("payout_min_balance_limit" to "5000", "valtatro" to "release", "qr_code_scanner" to "release")

    /** Countries whose phone numbers the server verifies. */
    val countries = mutableListOf(
        mapOf("name" to "United States", "country_code" to "US", "phone" to "+1"),
        mapOf("name" to "Germany", "country_code" to "DE", "phone" to "+49")
    )

    private val moshi = Moshi.Builder().build()
    private val json = moshi.adapter<Any>(Any::class.java)
    private val routes = linkedMapOf<String, (Request) -> Any?>()
    private var server: HttpServer? = null
    val url: String get() = "http://127.0.0.1:${server!!.address.port}/"

    init {
        route("POST", "user") { createAccount() }
        route("GET", "user") { userJson(it.signedIn()) }
        route("GET", "wallet/balance") { it.signedIn().balance }
        route("POST", "fcm/create_token") { req ->
            val token = (req.body as? Map<*, *>)?.get("token") as? String ?: throw Failure(400, "token required")
            req.signedIn().fcmTokens.add(token)
            token
        }
        route("PUT", "user/update_timezone") { req ->
            val offset = (req.body as? Map<*, *>)?.get("time_from_utc") as? Number ?: throw Failure(400, "time_from_utc required")
            req.signedIn().timeZoneInMinutes = offset.toInt()
            userJson(req.signedIn())
        }
        settingsRoutes()
        authRoutes()
        socialRoutes()
        walletRoutes()
        storeRoutes()
        activityRoutes()
        gamesRoutes()
        chessAiRoutes()
        valtatroRoutes()
    }

    /** Registers [handler] for `METHOD path`; a `{}` segment in the path matches any value. */
    fun route(method: String, path: String, handler: (Request) -> Any?) {
        routes["$method $path"] = handler
    }

    fun start(): SmilesBackend {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/") { exchange -> exchange.use { answer(it) } }
        http.start()
        server = http
        return this
    }

    fun stop() {
        server?.stop(0)
    }

    fun accountByToken(token: String?): Account? = synchronized(this) { accounts.firstOrNull { it.token == token } }

    fun Request.signedIn(): Account = account ?: throw Failure(401, "Unauthorized")

    /** A new anonymous account, as `POST user` makes it. */
    fun newAccount(): Account = synchronized(this) {
        Account(accounts.size + 1L, UUID.randomUUID().toString(), System.currentTimeMillis() / 1000).also { accounts.add(it) }
    }

    private fun createAccount(): Map<String, Any?> = newAccount().let { mapOf("token" to it.token, "user" to userJson(it)) }

    fun userJson(account: Account): Map<String, Any?> = mapOf(
        "id" to account.id, "email" to account.email, "firstname" to account.firstName, "lastname" to account.lastName,
        "username" to account.username, "image" to account.image, "city" to null, "bio" to null,
        "instagram" to null, "telegram" to null, "twitter" to null, "website" to null,
        "crdate" to account.created, "private_user" to false, "time_from_utc" to account.timeZoneInMinutes,
        "captcha_activated" to account.captchaActivated, "email_activated" to account.emailActivated,
        "favorite_stores" to account.favoriteStores.toList(), "beta" to false, "phone_activated" to account.phoneActivated,
        "phone_number" to account.phoneNumber, "image_hash" to null
    ) + account.details

    private fun settingsJson(): Map<String, Any?> = mapOf(
        "data" to settings.map { (key, value) -> mapOf("key" to key, "value" to value) },
        "config" to mapOf("payout_min_balance_limit" to settings["payout_min_balance_limit"]?.toInt()),
        "reward_types" to emptyList<Any>(),
        "countries" to countries,
        "status" to status(200, "OK")
    )

    private fun status(code: Int, message: String) = mapOf("code" to code, "message" to message)

    private fun answer(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path.trim('/')
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val text = exchange.requestBody.readBytes().decodeToString()
        val multipart = exchange.requestHeaders.getFirst("Content-Type")?.startsWith("multipart/") == true
        val body = if (text.isBlank()) null else if (multipart) text else json.fromJson(text)
        val query = exchange.requestURI.query?.split('&')?.associate { it.substringBefore('=') to it.substringAfter('=', "") }.orEmpty()
        val request = Request(method, path, accountByToken(token), body, query)
        val (code, reply) = try {
            when {
                method == "GET" && path == "settings" -> 200 to settingsJson()
                else -> {
                    val handler = handlerFor(method, path) ?: throw Failure(404, "No such endpoint")
                    val data = handler(request)
                    200 to ((data as? Envelope)?.body ?: mapOf("data" to data, "rewards" to 0, "status" to status(200, "OK")))
                }
            }
        } catch (failure: Failure) {
            failure.code to mapOf("status" to status(failure.code, failure.message ?: ""))
        }
        val bytes = json.toJson(reply).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun handlerFor(method: String, path: String): ((Request) -> Any?)? {
        routes["$method $path"]?.let { return it }
        val parts = path.split('/')
        return routes.entries.firstOrNull { (key, _) ->
            val (m, p) = key.split(' ', limit = 2)
            val pattern = p.split('/')
            m == method && pattern.size == parts.size &&
                pattern.indices.all { pattern[it] == "{}" || pattern[it] == parts[it] }
        }?.value
    }
}
