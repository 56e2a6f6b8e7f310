package backend

import java.util.WeakHashMap

/**
 * The backend stand-in's settings-and-account endpoints (referral code and referrals, avatar upload,
 * user details, account removal, change of email, desktop login tokens). Codes the real server
 * sends by email are kept in [AccountState] here, where a test reads them as the user would.
 */
class AccountState {
    var referredBy: SmilesBackend.Account? = null
    var referredAt = 0L
    var removalCode: String? = null
    var pendingEmail: String? = null
    var emailCode: String? = null
    val linkedDesktopTokens = mutableListOf<String>()
}

private val states = WeakHashMap<SmilesBackend.Account, AccountState>()
private val loginTokens = WeakHashMap<SmilesBackend, MutableSet<String>>()

fun SmilesBackend.Account.state(): AccountState = synchronized(states) { states.getOrPut(this) { AccountState() } }

/** The code the server hands out for [account]: derived from its id, the same on every ask. */
fun referralCode(account: SmilesBackend.Account) = "SM" + account.id.toString(36).uppercase() + "X"

/** [friend] signs up with [account]'s code (what `user/set_refered_by` records on the server). */
fun SmilesBackend.refer(account: SmilesBackend.Account, friend: SmilesBackend.Account, at: Long) {
    friend.state().referredBy = account
    friend.state().referredAt = at
}

/** A login token as the desktop app shows it in its QR code. */
fun SmilesBackend.newLoginToken(): String =
    java.util.UUID.randomUUID().toString().also { synchronized(loginTokens) { loginTokens.getOrPut(this) { mutableSetOf() }.add(it) } }

private fun code() = (100000 + java.util.Random().nextInt(900000)).toString()

internal fun SmilesBackend.settingsRoutes() {
    route("GET", "user/referal_code") { referralCode(it.signedIn()) }
    // A referral is paid out once the friend has activated the account.
    route("GET", "user/referals") { req ->
        val me = req.signedIn()
        synchronized(this) { accounts.filter { it.state().referredBy === me } }
            .map { mapOf("referal_date" to it.state().referredAt, "payed_out" to it.activated) }
    }
    route("POST", "user/image") { req ->
        val me = req.signedIn()
        val body = req.body as? String ?: throw SmilesBackend.Failure(400, "file required")
        val name = Regex("filename=\"([^\"]+)\"").find(body)?.groupValues?.get(1) ?: throw SmilesBackend.Failure(400, "file required")
        me.image = "images/${me.id}/$name"
        userJson(me)
    }
    route("GET", "user/request_remove") { req ->
        val me = req.signedIn()
        if (me.email == null) throw SmilesBackend.Failure(400, "No email to send the code to")
        me.state().removalCode = code()
        "Code sent"
    }
    route("DELETE", "user/remove") { req ->
        val me = req.signedIn()
        val given = (req.body as? Map<*, *>)?.get("removal_code") as? String
        if (given == null || given != me.state().removalCode) throw SmilesBackend.Failure(400, "Wrong code")
        synchronized(this) { accounts.remove(me) }
        "Removed"
    }
    route("POST", "user/new_email") { req ->
        val me = req.signedIn()
        val email = (req.body as? Map<*, *>)?.get("email_address") as? String ?: throw SmilesBackend.Failure(400, "email_address required")
        if (synchronized(this) { accounts.any { it.email.equals(email, ignoreCase = true) } }) throw SmilesBackend.Failure(409, "Email already exists")
        me.state().pendingEmail = email
        me.state().emailCode = code()
        "Code sent"
    }
    route("GET", "user/update_email/{}") { req ->
        val me = req.signedIn()
        val state = me.state()
        if (state.emailCode == null || req.path.substringAfterLast('/') != state.emailCode) throw SmilesBackend.Failure(400, "Wrong code")
        me.email = state.pendingEmail
        state.emailCode = null
        userJson(me)
    }
    route("POST", "login_token/validate_login_token") { req ->
        val me = req.signedIn()
        val token = (req.body as? Map<*, *>)?.get("login_token") as? String ?: throw SmilesBackend.Failure(400, "login_token required")
        if (synchronized(loginTokens) { loginTokens[this]?.remove(token) } != true) throw SmilesBackend.Failure(404, "Unknown login token")
        me.state().linkedDesktopTokens.add(token)
        "Linked"
    }
}
