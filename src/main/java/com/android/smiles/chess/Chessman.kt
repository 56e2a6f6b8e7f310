/*
 * Represents one piece with a mutable type, a fixed colour and a board index, and draws it as an
 * ImageView placed on a ConstraintLayout board. addToLayout needs a laid-out board with its final
 * width, and changeType later swaps the image that addToLayout created.
 */
package com.android.smiles.chess

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.smilesbitcoin.smiles.R

class Chessman(var type: ChessmanType, val color: ChessmanColor)
{
	var image: ImageView? = null
	var square: Int = 0

	fun addToLayout(
		context: Context,
		layout: ConstraintLayout,
		flipped: Boolean
	)
	{
		// Add the chessman image to the board layout and place it on its square
		val squareSize = layout.width / 8
		val anImage = ImageView(context)
		anImage.layoutParams = ConstraintLayout.LayoutParams(squareSize, squareSize)
		anImage.setImageResource(drawableResource())
		anImage.id = View.generateViewId()

		layout.addView(anImage)
		val constraints = ConstraintSet()
		// The set is cloned after addView so that it contains the new view; applyTo then sets the
		// left and top margins.
		constraints.clone(layout)
		var x = square % 8
		var y = square / 8
		// Square 12 is column 4, row 1; flipped, it becomes column 3, row 6, so with squareSize
		// 100 the margins are 300 and 600.
		if (flipped)
		{
			x = 7 - x
			y = 7 - y
		}
		x *= squareSize
		y *= squareSize
		constraints.connect(anImage.id, ConstraintSet.LEFT, layout.id, ConstraintSet.LEFT, x)
		constraints.connect(
			anImage.id,
			ConstraintSet.TOP,
			layout.id,
			ConstraintSet.TOP,
			y
		)
		constraints.applyTo(layout)
		image = anImage
	}

	fun squareName(): String
	{
		val x = square % 8
		val y = square / 8
		// Row 0 is rank 8, so square 12 is named "e7".
		return "abcdefgh".substring(x, x + 1) + (8 - y)
	}

	fun drawableResource(): Int
	{
		return when (type)
		{
			ChessmanType.pawn -> if (color == ChessmanColor.white) R.drawable.pawn_w else R.drawable.pawn_b
			ChessmanType.knight -> if (color == ChessmanColor.white) R.drawable.knight_w else R.drawable.knight_b
			ChessmanType.bishop -> if (color == ChessmanColor.white) R.drawable.bishop_w else R.drawable.bishop_b
			ChessmanType.rook -> if (color == ChessmanColor.white) R.drawable.rook_w else R.drawable.rook_b
			ChessmanType.queen -> if (color == ChessmanColor.white) R.drawable.queen_w else R.drawable.queen_b
			ChessmanType.king -> if (color == ChessmanColor.white) R.drawable.king_w else R.drawable.king_b
			else -> if (color == ChessmanColor.white) R.drawable.pawn_w else R.drawable.pawn_b
		}
	}

	fun changeType(type: ChessmanType)
	{
		this.type = type
		// Before addToLayout, image is null and only the type changes.
		image?.setImageResource(drawableResource())
	}

	object PieceParser {
		fun parse(value: String): Chessman? {
			val type = ChessmanType.values().firstOrNull { it.symbol == value.lowercase() }
			return if (type == null) {
				null
			}
			else {
				// Uppercase text gives white and lowercase gives black; the symbol itself is
				// matched case-insensitively.
				val color = if (value.uppercase() == value) ChessmanColor.white else ChessmanColor.black
				Chessman(type, color)
			}
		}
	}
}
