/*
 * Completion for a moved piece. When invoked, it removes the captured chessman only if it belongs
 * to the other side, then hands the prepared result to onMoved.
 */
package com.android.smiles.chess

import app.ui.clicks.ChessboardMoveResult

class ChessboardMoveAction(val capturedChessman: Chessman?,
                           val onMoved: (ChessboardMoveResult) -> Unit,
                           val result: ChessboardMoveResult,
                           val movedChessman: Chessman,
                           val chessboard: Chessboard): () -> Unit {

    override fun invoke() {
        if (capturedChessman != null && capturedChessman.color != movedChessman.color) {
            chessboard.removeChessman(capturedChessman)
        }
        onMoved(result)
    }
}
