/*
 * Piece kinds, each with its lowercase one-letter FEN symbol.
 */
package com.android.smiles.chess

enum class ChessmanType(val symbol: String) {
    pawn("p"),
    knight("n"),
    bishop("b"),
    rook("r"),
    queen("q"),
    king("k")
}
