/*
 * Named stages of a chess view, from initializing to finished.
 */
package com.android.smiles.chess

enum class ChessViewState {
    initializing,
    animation,
    selectChessman,
    selectNewPosition,
    selectNewType,
    finished
}
