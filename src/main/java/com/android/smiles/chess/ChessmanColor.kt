/*
 * Side of a chessman; Chessboard mirrors its view while black moves.
 */
package com.android.smiles.chess

enum class ChessmanColor {
    white,
    black
}
