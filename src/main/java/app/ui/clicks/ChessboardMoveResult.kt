/*
 * Holds a chess move with its outcome type; equality and hashing cover both fields, so two results
 * compare by value.
 */
package app.ui.clicks

import com.android.smiles.chess.ChessMove
import com.android.smiles.chess.ChessboardMoveType

class ChessboardMoveResult (var move: ChessMove){
  /**
   * Stays fail until a caller assigns another ChessboardMoveType.
   */
  var type = ChessboardMoveType.fail

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChessboardMoveResult) return false

    if (type != other.type) return false
    if (move != other.move) return false

    return true
  }

  override fun hashCode(): Int {
    var result = type.hashCode()
    result = 31 * result + move.hashCode()
    return result
  }

  override fun toString(): String {
    return "ChessboardMoveResult(type=$type, move=$move)"
  }
}
