/*
 * Callable that only runs the given completion when invoked.
 */
package com.android.smiles.chess

class ChessboardMoveBackAction(val onComplete: () -> Unit): () -> Unit {

    override fun invoke() {
        onComplete()
    }
}
