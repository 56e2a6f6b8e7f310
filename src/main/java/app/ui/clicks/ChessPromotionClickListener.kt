package app.ui.clicks

import android.view.View
import com.android.smiles.chess.ChessView
import com.android.smiles.chess.ChessmanType

// Promotion button listener; index picks the chessman type passed to the view.
class ChessPromotionClickListener(val chessView: ChessView, val index: Int) : View.OnClickListener{
    override fun onClick(v : View?){
        when(index){
            // Index 0 promotes to queen, and every other index promotes to bishop.
            0 -> chessView.onTypeSelected(ChessmanType.queen)
            else -> chessView.onTypeSelected(ChessmanType.bishop)
        }
    }
}
