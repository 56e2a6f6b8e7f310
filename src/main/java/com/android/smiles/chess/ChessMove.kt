/*
 * Holds one move as source and target squares with an optional mover colour and promotion type,
 * and parses coordinate text such as "e7e8q" into a move whose colour is null.
 */
package com.android.smiles.chess

class ChessMove(val color: ChessmanColor?, val from: Square, val to: Square, var promotion: ChessmanType?)
{
	constructor(from: Square, to: Square, promotion: ChessmanType?) : this(null, from, to, promotion)

	constructor(chessman: Chessman, from: Int, to: Int) : this(chessman.color, Square(from), Square(to), null)

	object MoveParser
	{
		fun parse(value: String): ChessMove?
		{
			if (value.length < 4)
			{
				return null
			}
			val from = value.substring(0, 2)
			val rest = value.substring(2)
			val to = rest.substring(0, 2)
			// Only a fifth character is read as the promotion symbol, matched in lowercase; any
			// other length past four leaves promotion null.
			val promotion = if (rest.length == 3) {
				val promotionName = rest.substring(2)
				ChessmanType.values().firstOrNull { it.symbol == promotionName.lowercase()}
			}
			else {
				null
			}
			val f = Square.SquareParser.parse(from)
			val t = Square.SquareParser.parse(to)
			return if (f == null || t == null) {
				null
			}
			else {
				ChessMove(f, t, promotion)
			}
		}
	}
}
