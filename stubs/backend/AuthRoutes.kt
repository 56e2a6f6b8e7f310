/*
 * The backend stand-in's sign-up, log-in, email/phone verification and captcha endpoints
 * (jobs 5-9). The server's mail and text messages aren't sent: the code it would send is kept in
 * [AuthState.mail] / [AuthState.texts] under the address or number and printed to the output,
 * for tests and the person running it to read, not the app. A referral code is the referrer's
 * username; captcha tokens are checked with the SafetyNet stand-in's siteVerify.
 */
package backend

import com.google.android.gms.safetynet.SafetyNet
import java.util.WeakHashMap
import kotlin.random.Random

class AuthState {
    /** Last code mailed to each address. */
    val mail = mutableMapOf<String, String>()
    /** Last code texted to each phone number. */
    val texts = mutableMapOf<String, String>()
    val pendingEmail = mutableMapOf<Long, Pair<String, String>>()
    val recovery = mutableMapOf<String, SmilesBackend.Account>()
    val referredBy = mutableMapOf<Long, Long>()
    /** Ids of accounts the server has flagged: their rewarded actions get 420 until `user/captcha_validate` passes. */
    val flagged = mutableSetOf<Long>()
}

private val states = WeakHashMap<SmilesBackend, AuthState>()

val SmilesBackend.auth: AuthState get() = synchronized(states) { states.getOrPut(this) { AuthState() } }

/** Refuses a rewarded action of a flagged account with 420, the server's captcha demand. */
internal fun SmilesBackend.captchaCleared(account: SmilesBackend.Account) {
    if (account.id in auth.flagged) throw SmilesBackend.Failure(420, "Captcha required")
}

private fun newCode() = Random.nextInt(100000, 1000000).toString()

/** Keeps [code] as sent to [to] and shows it in the stand-in's output, where the mail would be read. */
private fun send(box: MutableMap<String, String>, to: String, code: String) {
    box[to] = code
    println("backend: code $code sent to $to")
}

private fun SmilesBackend.Request.field(name: String): String =
    (body as? Map<*, *>)?.get(name) as? String ?: throw SmilesBackend.Failure(400, "$name required")

internal fun SmilesBackend.authRoutes() {
    fun byUsername(name: String) = synchronized(this) { accounts.firstOrNull { it.username.equals(name, ignoreCase = true) } }
    fun freeUsername(req: SmilesBackend.Request, name: String) {
        val owner = byUsername(name)
        if (owner != null && owner != req.account) throw SmilesBackend.Failure(409, "Username already taken")
    }
    fun referrer(req: SmilesBackend.Request): SmilesBackend.Account =
        byUsername(req.field("referal_code"))?.takeIf { it != req.signedIn() } ?: throw SmilesBackend.Failure(404, "Referral code not found")
    fun captcha(token: String) {
        if (!SafetyNet.siteVerify(token)) throw SmilesBackend.Failure(400, "Captcha not valid")
    }

    route("PUT", "user") { req ->
        val account = req.signedIn()
        account.firstName = (req.body as? Map<*, *>)?.get("firstname") as? String
        account.lastName = req.field("lastname")
        userJson(account)
    }
    route("GET", "user/username/{}") { req -> req.path.substringAfterLast('/').also { freeUsername(req, it) } }
    route("POST", "user/username") { req ->
        val name = req.field("username")
        freeUsername(req, name)
        req.signedIn().username = name
        name
    }
    route("POST", "user/check_refered_by") { req -> referrer(req).username }
    route("POST", "user/set_refered_by") { req ->
        val referrer = referrer(req)
        if (auth.referredBy.putIfAbsent(req.signedIn().id, referrer.id) != null) throw SmilesBackend.Failure(409, "Referral already set")
        referrer.username
    }
    route("POST", "user/requestactivation") { req ->
        val account = req.signedIn()
        val email = req.field("email_address").trim()
        if (!email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) throw SmilesBackend.Failure(400, "Invalid email address")
        if (accounts.any { it != account && it.email.equals(email, ignoreCase = true) }) throw SmilesBackend.Failure(409, "Email already in use")
        val code = newCode()
        auth.pendingEmail[account.id] = email to code
        send(auth.mail, email, code)
        "Activation email sent"
    }
    route("GET", "user/activate/{}") { req ->
        val account = req.signedIn()
        val (email, code) = auth.pendingEmail[account.id] ?: throw SmilesBackend.Failure(400, "No activation requested")
        if (req.path.substringAfterLast('/') != code) throw SmilesBackend.Failure(400, "Invalid activation code")
        auth.pendingEmail.remove(account.id)
        account.email = email
        account.activated = true
        account.emailActivated = true
        userJson(account)
    }
    route("POST", "user/captcha_validate") { req ->
        val account = req.signedIn()
        captcha(req.field("response"))
        account.captchaActivated = true
        auth.flagged.remove(account.id)
        "Captcha solved"
    }
    route("POST", "user/requestrecover_captcha") { req ->
        captcha(req.field("response"))
        val email = req.field("email_address").trim()
        val account = synchronized(this) { accounts.firstOrNull { it.emailActivated && it.email.equals(email, ignoreCase = true) } }
            ?: throw SmilesBackend.Failure(404, "No account with this email")
        val code = newCode()
        auth.recovery[code] = account
        send(auth.mail, email, code)
        "Recovery email sent"
    }
    route("GET", "user/recover/{}") { req ->
        val account = auth.recovery.remove(req.path.substringAfterLast('/')) ?: throw SmilesBackend.Failure(400, "Invalid recovery code")
        mapOf("token" to account.token)
    }
    route("PUT", "user/update_phone_number") { req ->
        val account = req.signedIn()
        account.phoneNumber = req.field("phone_number")
        account.phoneActivated = false
        userJson(account)
    }
    route("POST", "user/verification/request") { req ->
        val phone = req.signedIn().phoneNumber ?: throw SmilesBackend.Failure(400, "No phone number")
        send(auth.texts, phone, newCode())
        "Code sent"
    }
    route("POST", "user/verification/check") { req ->
        val account = req.signedIn()
        val phone = account.phoneNumber ?: throw SmilesBackend.Failure(400, "No phone number")
        if (auth.texts[phone] != req.field("code")) throw SmilesBackend.Failure(400, "Wrong code")
        auth.texts.remove(phone)
        account.phoneActivated = true
        "Phone verified"
    }
}
