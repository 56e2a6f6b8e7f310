package backend

import java.util.concurrent.ConcurrentHashMap

/**
 * The chess-AI endpoints of the backend stand-in: a game keeps its position; each move sent is checked
 * against the position's legal moves, the AI answers with a legal move of its own (a capture of the most
 * valuable piece, else a random one), and a game the player wins by checkmate is rewarded
 * [REWARD_PER_LEVEL] × (strength + 1) sats, credited to the balance.
 */
internal object ChessAi {
    const val REWARD_PER_LEVEL = 10
    const val START_FEN = "rnbqkbnr/pppppppp/8/8/8/8/PPPPPPPP/RNBQKBNR w KQkq - 0 1"

    class Game(val token: String, val playerWhite: Boolean, val strength: Int, var fen: String, var over: Boolean = false)

    val games = ConcurrentHashMap<String, Game>()

    /** The position a new game starts from, by the player's colour; the AI moves first when it is its turn there. */
    val startFens = mutableMapOf("w" to START_FEN, "b" to START_FEN)
}

/** A position from a FEN. Squares are 0..63, index 0 is a8 and 63 is h1, as the app's `Square` counts. */
internal class ChessPosition(val fen: String) {
    private val fields = fen.split(" ")
    val board = CharArray(64) { '.' }.also { b ->
        var i = 0
        for (ch in fields[0]) if (ch.isDigit()) i += ch.digitToInt() else if (ch != '/') b[i++] = ch
    }
    val white = fields.getOrElse(1) { "w" } == "w"
    private val castling = fields.getOrElse(2) { "-" }
    private val enPassant = fields.getOrElse(3) { "-" }.let { if (it == "-") -1 else square(it) }
    private val halfMoves = fields.getOrElse(4) { "0" }.toInt()
    private val fullMoves = fields.getOrElse(5) { "1" }.toInt()

    private fun own(p: Char, whiteSide: Boolean = white) = p != '.' && p.isUpperCase() == whiteSide

    /** The squares the piece on [from] attacks (a pawn: its two diagonals). */
    private fun attacks(from: Int): List<Int> {
        val p = board[from]
        val r = from / 8
        val c = from % 8
        fun at(dr: Int, dc: Int) = if (r + dr in 0..7 && c + dc in 0..7) (r + dr) * 8 + c + dc else null
        fun rays(dirs: List<Pair<Int, Int>>) = dirs.flatMap { (dr, dc) ->
            val out = mutableListOf<Int>()
            var k = 1
            while (true) { val s = at(dr * k, dc * k) ?: break; out += s; if (board[s] != '.') break; k++ }
            out
        }
        return when (p.lowercaseChar()) {
            'p' -> listOfNotNull(at(if (p == 'P') -1 else 1, -1), at(if (p == 'P') -1 else 1, 1))
            'n' -> KNIGHT.mapNotNull { (dr, dc) -> at(dr, dc) }
            'k' -> (DIAG + ORTHO).mapNotNull { (dr, dc) -> at(dr, dc) }
            'b' -> rays(DIAG)
            'r' -> rays(ORTHO)
            'q' -> rays(DIAG + ORTHO)
            else -> emptyList()
        }
    }

    private fun attacked(square: Int, byWhite: Boolean) = (0..63).any { own(board[it], byWhite) && square in attacks(it) }

    fun inCheck() = attacked(board.indexOf(if (white) 'K' else 'k'), !white)

    private fun pseudoMoves(): List<String> = (0..63).filter { own(board[it]) }.flatMap { from ->
        val p = board[from].lowercaseChar()
        val targets = if (p != 'p') attacks(from).filter { !own(board[it]) } else {
            val step = if (white) -8 else 8
            val home = if (white) 6 else 1
            attacks(from).filter { (board[it] != '.' && !own(board[it])) || it == enPassant } +
                listOfNotNull((from + step).takeIf { board[it] == '.' }) +
                listOfNotNull((from + 2 * step).takeIf { from / 8 == home && board[from + step] == '.' && board[it] == '.' })
        }
        val moves = targets.flatMap { to ->
            if (p == 'p' && (to / 8 == 0 || to / 8 == 7)) "qrbn".map { name(from) + name(to) + it } else listOf(name(from) + name(to))
        }
        val king = if (white) 60 else 4
        val castles = if (p != 'k' || from != king || attacked(king, !white)) emptyList() else listOfNotNull(
            "${name(king)}${name(king + 2)}".takeIf {
                (if (white) 'K' else 'k') in castling && board[king + 1] == '.' && board[king + 2] == '.' && !attacked(king + 1, !white)
            },
            "${name(king)}${name(king - 2)}".takeIf {
                (if (white) 'Q' else 'q') in castling && (1..3).all { board[king - it] == '.' } && !attacked(king - 1, !white)
            }
        )
        moves + castles
    }

    /** The moves of the side to move (UCI) that leave its own king safe. */
    fun legalMoves(): List<String> = pseudoMoves().filter { move ->
        play(move).let { !it.attacked(it.board.indexOf(if (white) 'K' else 'k'), it.white) }
    }

    /** The position after [move] (UCI, not checked): captures, en passant, castling, promotion. */
    fun play(move: String): ChessPosition {
        val from = square(move.substring(0, 2))
        val to = square(move.substring(2, 4))
        val b = board.copyOf()
        val piece = b[from]
        val capture = b[to] != '.'
        if (piece.lowercaseChar() == 'p' && to == enPassant) b[(from / 8) * 8 + to % 8] = '.'
        if (piece.lowercaseChar() == 'k' && kotlin.math.abs(to - from) == 2) {
            val rook = if (to > from) from + 3 else from - 4
            b[(from + to) / 2] = b[rook]; b[rook] = '.'
        }
        b[to] = move.getOrNull(4)?.let { if (white) it.uppercaseChar() else it } ?: piece
        b[from] = '.'
        val lost = mapOf(60 to "KQ", 4 to "kq", 63 to "K", 56 to "Q", 7 to "k", 0 to "q")
        val rights = castling.filter { right -> listOf(from, to).none { lost[it]?.contains(right) == true } }.ifEmpty { "-" }
        val passed = if (piece.lowercaseChar() == 'p' && kotlin.math.abs(to - from) == 16) name((from + to) / 2) else "-"
        val placement = (0..7).joinToString("/") { r ->
            String(b, r * 8, 8).replace(Regex("\\.+")) { it.value.length.toString() }
        }
        val half = if (capture || piece.lowercaseChar() == 'p') 0 else halfMoves + 1
        return ChessPosition("$placement ${if (white) "b" else "w"} $rights $passed $half ${if (white) fullMoves else fullMoves + 1}")
    }

    companion object {
        val KNIGHT = listOf(1 to 2, 2 to 1, -1 to 2, -2 to 1, 1 to -2, 2 to -1, -1 to -2, -2 to -1)
        val DIAG = listOf(1 to 1, 1 to -1, -1 to 1, -1 to -1)
        val ORTHO = listOf(1 to 0, -1 to 0, 0 to 1, 0 to -1)
        val VALUES = mapOf('q' to 9, 'r' to 5, 'b' to 3, 'n' to 3, 'p' to 1)
        fun square(name: String) = (8 - name[1].digitToInt()) * 8 + (name[0] - 'a')
        fun name(square: Int) = "${'a' + square % 8}${8 - square / 8}"
    }
}

/** The AI's reply: a capture of the most valuable piece, else a random legal move. */
private fun ChessPosition.aiMove(legal: List<String>): String =
    legal.shuffled(Games.random).maxBy { ChessPosition.VALUES[board[ChessPosition.square(it.substring(2, 4))].lowercaseChar()] ?: 0 }

internal fun SmilesBackend.chessAiRoutes() {
    /** The answer for a position: its legal moves, the AI's move that led to it, whether the game is over. */
    fun answer(game: ChessAi.Game, position: ChessPosition, aiMove: String?, account: SmilesBackend.Account, id: String): Map<String, Any?> {
        val legal = position.legalMoves()
        val kings = position.board.all { it == '.' || it.lowercaseChar() == 'k' }
        val mate = legal.isEmpty() && position.inCheck()
        game.fen = position.fen
        game.over = legal.isEmpty() || kings
        val playerWon = mate && position.white != game.playerWhite
        val result = when { mate -> if (position.white) "0-1" else "1-0"; game.over -> "1/2-1/2"; else -> "*" }
        val reward = if (!playerWon) null else ((game.strength + 1) * ChessAi.REWARD_PER_LEVEL).let { amount ->
            synchronized(account) { account.balance += amount }
            mapOf("amount" to amount, "callback_id" to id, "description" to "Chess AI win", "id" to System.nanoTime(),
                "timestamp" to System.currentTimeMillis() / 1000, "userid" to account.id)
        }
        val misc = mapOf("checkmate" to mate, "game_over" to game.over, "insufficient_material" to kings, "result" to result,
            "stalemate" to (legal.isEmpty() && !mate))
        return mapOf("game_id" to id, "reward" to reward, "chess_ai_data" to mapOf("fen_after_move" to game.fen,
            "legal_moves" to if (game.over) emptyList() else legal, "misc_data" to misc, "uci" to aiMove))
    }

    route("POST", "games/chess_ai/new_game") { req ->
        val account = req.signedIn()
        val body = req.body as? Map<*, *> ?: throw SmilesBackend.Failure(400, "color and strength required")
        val color = body["color"] as? String
        if (color != "w" && color != "b") throw SmilesBackend.Failure(400, "color must be w or b")
        val strength = (body["strength"] as? Number)?.toInt()?.takeIf { it in 0..2 } ?: throw SmilesBackend.Failure(400, "strength must be 0..2")
        val id = java.util.UUID.randomUUID().toString()
        var position = ChessPosition(ChessAi.startFens.getValue(color))
        val game = ChessAi.Game(account.token, color == "w", strength, position.fen).also { ChessAi.games[id] = it }
        val aiMove = if (position.white == game.playerWhite) null else position.aiMove(position.legalMoves()).also { position = position.play(it) }
        answer(game, position, aiMove, account, id)
    }
    route("POST", "games/chess_ai/make_move") { req ->
        val account = req.signedIn()
        val body = req.body as? Map<*, *> ?: throw SmilesBackend.Failure(400, "fen, move and game_id required")
        val id = body["game_id"] as? String ?: throw SmilesBackend.Failure(400, "game_id required")
        val game = ChessAi.games[id]?.takeIf { it.token == account.token } ?: throw SmilesBackend.Failure(404, "No such game")
        if (game.over) throw SmilesBackend.Failure(400, "The game is over")
        if (body["fen"] != game.fen) throw SmilesBackend.Failure(400, "The position is not the game's")
        val sent = ChessPosition(game.fen)
        val move = body["move"] as? String
        if (move == null || move !in sent.legalMoves()) throw SmilesBackend.Failure(400, "Illegal move")
        val afterPlayer = sent.play(move)
        val legal = afterPlayer.legalMoves()
        if (legal.isEmpty() || afterPlayer.board.all { it == '.' || it.lowercaseChar() == 'k' }) return@route answer(game, afterPlayer, null, account, id)
        val aiMove = afterPlayer.aiMove(legal)
        answer(game, afterPlayer.play(aiMove), aiMove, account, id)
    }
}
