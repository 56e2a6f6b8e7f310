package backend

import java.util.WeakHashMap

/**
 * Backend stand-in: the wallet (history, Lightning invoices, LNURL withdrawals) and sats messages
 * between users. State is kept per account in [WalletState]; each answer is computed from it.
 *
 * Invoices are read as BOLT11 text: the amount from the human-readable part (`lnbc<amount><unit>`,
 * units m/u/n/p of a bitcoin), the destination is the part after the last `1`. An LNURL withdraw
 * code is paid when the wallet app claims it ([claimLnurl], what an external wallet would do).
 */
class WalletState {
    val transactions = mutableListOf<Map<String, Any?>>()
    val lnurlCodes = linkedMapOf<String, Map<String, Any?>>()
}

private val wallets = WeakHashMap<SmilesBackend.Account, WalletState>()
val SmilesBackend.Account.wallet: WalletState get() = synchronized(wallets) { wallets.getOrPut(this) { WalletState() } }

/** Messages of all accounts, in the order they were sent. */
private val messageLists = WeakHashMap<SmilesBackend, MutableList<MutableMap<String, Any?>>>()
val SmilesBackend.messages: MutableList<MutableMap<String, Any?>> get() = synchronized(messageLists) { messageLists.getOrPut(this) { mutableListOf() } }

/** Adds a paid transaction to the account's history and balance. */
fun SmilesBackend.Account.addTransaction(amount: Long, direction: String, label: String, timestamp: Long = System.currentTimeMillis() / 1000) {
    wallet.transactions.add(mapOf("id" to wallet.transactions.size + 1L, "amount" to amount, "direction" to direction,
        "ispaid" to true, "label" to label, "timestamp" to timestamp, "ttype" to label))
    balance += if (direction == "out") -amount else amount
}

/** Sats of a BOLT11 invoice, or null when its prefix holds no amount. */
fun invoiceSats(invoice: String): Long? {
    val match = Regex("^ln[a-z]+?(\\d+)([munp]?)1").find(invoice.lowercase()) ?: return null
    val (amount, unit) = match.destructured
    val picoBtc = amount.toLong() * when (unit) { "m" -> 1_000_000_000L; "u" -> 1_000_000L; "n" -> 1_000L; "p" -> 1L; else -> 1_000_000_000_000L }
    return picoBtc / 10_000
}

/** The wallet app claims an LNURL withdraw code: the sats leave the account. */
fun SmilesBackend.claimLnurl(code: String): Boolean = synchronized(this) {
    val account = accounts.firstOrNull { code in it.wallet.lnurlCodes } ?: return false
    val entry = account.wallet.lnurlCodes.getValue(code)
    if (entry["payment_successful"] == true) return false
    account.addTransaction((entry["amount"] as Long), "out", "withdraw")
    account.wallet.lnurlCodes[code] = entry + ("payment_successful" to true)
    true
}

internal fun SmilesBackend.walletRoutes() {
    fun SmilesBackend.Request.field(name: String) = (body as? Map<*, *>)?.get(name) ?: throw SmilesBackend.Failure(400, "$name required")

    // The app sends the newest stored timestamp minus one and stores what comes back by id.
    route("GET", "wallet/gettxs") { req ->
        val after = req.query["timestamp"]?.toLongOrNull() ?: 0
        req.signedIn().wallet.transactions.filter { (it["timestamp"] as Long) > after }
    }
    route("POST", "wallet/decodeinvoice") { req ->
        val invoice = req.field("invoice") as String
        val sats = invoiceSats(invoice) ?: throw SmilesBackend.Failure(400, "Invalid invoice")
        mapOf("num_satoshis" to sats, "destination" to invoice.substringAfterLast('1'))
    }
    route("POST", "wallet/payinvoice") { req ->
        val invoice = req.field("invoice") as String
        val account = req.signedIn()
        val sats = invoiceSats(invoice) ?: throw SmilesBackend.Failure(400, "Invalid invoice")
        synchronized(this) {
            if (sats > account.balance) throw SmilesBackend.Failure(400, "Insufficient balance")
            account.addTransaction(sats, "out", "withdraw")
        }
        mapOf("decoded" to mapOf("description" to "Payment to ${invoice.substringAfterLast('1')}", "num_satoshis" to sats))
    }
    route("GET", "wallet/lnurl_code") { req ->
        val account = req.signedIn()
        val amount = req.query["amount"]?.toLongOrNull() ?: throw SmilesBackend.Failure(400, "amount required")
        if (amount <= 0 || amount > account.balance) throw SmilesBackend.Failure(400, "Insufficient balance")
        val code = "LNURL" + java.util.UUID.randomUUID().toString().replace("-", "").uppercase()
        account.wallet.lnurlCodes[code] = mapOf("id" to account.wallet.lnurlCodes.size + 1L, "lnurl" to code, "amount" to amount,
            "payment_successful" to false, "timestamp" to System.currentTimeMillis() / 1000, "token" to account.token, "userid" to account.id)
        code
    }
    route("POST", "wallet/lnurl_check_payment_status") { req ->
        val code = req.field("lnurl_code") as String
        req.signedIn().wallet.lnurlCodes[code]?.minus("amount") ?: throw SmilesBackend.Failure(404, "Unknown code")
    }
    route("POST", "messages/create") { req ->
        val sender = req.signedIn()
        val receiverId = (req.field("receiver_id") as Number).toLong()
        val sats = (req.field("sats") as Number).toLong()
        synchronized(this) {
            val receiver = accounts.firstOrNull { it.id == receiverId } ?: throw SmilesBackend.Failure(404, "No such user")
            if (sats <= 0 || sats > sender.balance) throw SmilesBackend.Failure(400, "Insufficient balance")
            sender.addTransaction(sats, "out", "message")
            receiver.addTransaction(sats, "in", "message")
            mutableMapOf<String, Any?>("id" to messages.size + 1L, "timestamp" to System.currentTimeMillis() / 1000,
                "sender_id" to sender.id, "receiver_id" to receiverId, "message_text" to (req.body as Map<*, *>)["message"],
                "gif" to (req.body as Map<*, *>)["gif"], "sats" to sats, "is_read" to false).also { messages.add(it) }
        }
    }
    route("GET", "messages/list_with_friend/{}") { req ->
        val me = req.signedIn().id
        val friend = req.path.substringAfterLast('/').toLong()
        synchronized(this) {
            messages.filter { (it["sender_id"] == me && it["receiver_id"] == friend) || (it["sender_id"] == friend && it["receiver_id"] == me) }
                .map { it.toMap() }
        }
    }
    route("GET", "messages/list_unread") { req ->
        val me = req.signedIn().id
        synchronized(this) { messages.filter { it["receiver_id"] == me && it["is_read"] == false }.map { it.toMap() } }
    }
    route("POST", "messages/set_messages_as_read") { req ->
        val me = req.signedIn().id
        val ids = (req.field("message_ids") as List<*>).map { (it as Number).toLong() }
        synchronized(this) { messages.filter { it["id"] in ids && it["receiver_id"] == me }.onEach { it["is_read"] = true }.size }
    }
}
