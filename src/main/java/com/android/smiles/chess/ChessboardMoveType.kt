/*
 * Move outcome labels: fail, correct, or a rook, pawn or new-type follow-up.
 */
package com.android.smiles.chess

enum class ChessboardMoveType {
    fail,
    correct,
    actionRook,
    actionPawn,
    actionNewType
}
