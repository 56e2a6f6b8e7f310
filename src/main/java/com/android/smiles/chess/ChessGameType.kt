/*
 * Session kinds a Chessboard runs; new boards start as puzzle.
 */
package com.android.smiles.chess

enum class ChessGameType {
    puzzle,
    gameAI
}
