package backend

import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random

/**
 * The game endpoints of the backend stand-in: the fortune wheel and Fort Nakamoto (configuration,
 * countdown to the next play, the play itself, credited to the balance). A game can be played once
 * in [GAME_WINDOW_SECONDS]; the result is drawn from the game's configuration.
 */
internal object Games {
    const val GAME_WINDOW_SECONDS = 12 * 60 * 60L

    /** Last play per account token and game, in seconds. */
    val lastPlays = ConcurrentHashMap<String, Long>()

    /** The wheel's 8 sectors in the wheel's order: (amount won, text under it), as the app reads them by position. */
    val wheelChances = mutableListOf(21 to "sats", 0 to "sats", 10 to "sats", 50 to "sats", 100 to "sats", 500 to "sats", 21 to "sats", 0 to "sats")

    /** Fort Nakamoto's prizes: (id, amount, chance). */
    val fortChances = mutableListOf(Triple(1L, 5, "0.5"), Triple(2L, 21, "0.3"), Triple(3L, 100, "0.2"))

    var random = Random(7)
}

private fun now() = System.currentTimeMillis() / 1000

private fun SmilesBackend.remaining(req: SmilesBackend.Request, game: String): Long {
    val last = Games.lastPlays["${req.signedIn().token} $game"] ?: return 0
    return maxOf(0, last + Games.GAME_WINDOW_SECONDS - now())
}

/** A play's `data` is the amount won, as a string (a sponsor's prize would come as its sponsors). */
private fun SmilesBackend.play(req: SmilesBackend.Request, game: String, amount: () -> Int): String {
    val account = req.signedIn()
    captchaCleared(account)
    if (remaining(req, game) > 0) throw SmilesBackend.Failure(400, "Next game is not available yet")
    val won = amount()
    Games.lastPlays["${account.token} $game"] = now()
    synchronized(account) { account.balance += won }
    return won.toString()
}

internal fun SmilesBackend.gamesRoutes() {
    chessRoutes()
    route("GET", "games/fortune_wheel/game_configuration") {
        mapOf("sponsor" to null, "winning_chances" to Games.wheelChances.map { (amount, text) ->
            mapOf("sectors_count" to amount, "point_value" to text)
        })
    }
    route("GET", "games/fort_nakamoto/game_configuration") {
        mapOf("sponsor" to null, "winning_chances" to Games.fortChances.map { (id, amount, chance) ->
            mapOf("id" to id, "amount" to amount, "chance" to chance, "active" to true, "icon" to null, "reward_type" to 1)
        })
    }
    route("GET", "games/next_fortune_wheel") { mapOf("remaining_time" to remaining(it, "fortune_wheel")) }
    route("GET", "games/next_fort_nakamoto") { mapOf("remaining_time" to remaining(it, "fort_nakamoto")) }
    route("POST", "games/sponsored_fortune_wheel") { req ->
        play(req, "fortune_wheel") { Games.wheelChances[Games.random.nextInt(Games.wheelChances.size)].first }
    }
    route("POST", "games/fort_nakamoto") { req ->
        play(req, "fort_nakamoto") {
            var draw = Games.random.nextDouble()
            Games.fortChances.firstOrNull { draw -= it.third.toDouble(); draw < 0 }?.second ?: Games.fortChances.last().second
        }
    }
}

/** A chess puzzle: position, solution (the opponent's move first), the player's legal moves at each of their turns. */
internal class ChessPuzzle(val id: Int, val fen: String, val moves: String, val userLegalMoves: List<List<String>>, val reward: Int)

internal object ChessPuzzles {
    val all = mutableListOf(
        ChessPuzzle(
            1, "6k1/p4ppp/8/8/8/8/5PPP/3R2K1 b - - 0 1", "a7a6 d1d8",
            listOf(listOf("d1d2", "d1d3", "d1d4", "d1d5", "d1d6", "d1d7", "d1d8", "d1a1", "d1b1", "d1c1", "d1e1", "d1f1",
                "g1f1", "g1h1", "f2f3", "f2f4", "g2g3", "g2g4", "h2h3", "h2h4")), 10
        )
    )

    /** Puzzles solved per account token. */
    val solved = ConcurrentHashMap<String, MutableSet<Int>>()
}

internal fun SmilesBackend.chessRoutes() {
    route("GET", "games/chess_puzzle") { req ->
        val done = ChessPuzzles.solved[req.signedIn().token].orEmpty()
        val puzzle = ChessPuzzles.all.firstOrNull { it.id !in done } ?: throw SmilesBackend.Failure(404, "No more puzzles")
        mapOf("id" to puzzle.id, "fen" to puzzle.fen, "moves" to puzzle.moves, "user_legal_moves" to puzzle.userLegalMoves)
    }
    route("PUT", "games/chess_puzzle") { req ->
        val account = req.signedIn()
        val body = req.body as? Map<*, *> ?: throw SmilesBackend.Failure(400, "puzzle_id and moves required")
        val puzzle = ChessPuzzles.all.firstOrNull { it.id == (body["puzzle_id"] as? Number)?.toInt() }
            ?: throw SmilesBackend.Failure(404, "No such puzzle")
        val solved = body["moves"] == puzzle.moves && ChessPuzzles.solved.getOrPut(account.token) { mutableSetOf() }.add(puzzle.id)
        if (solved) synchronized(account) { account.balance += puzzle.reward }
        mapOf("reward" to solved, "reward_sum" to if (solved) puzzle.reward else null)
    }
}
