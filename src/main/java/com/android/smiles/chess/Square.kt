/*
 * Maps board coordinates between file and rank pairs, a 0–63 index equal to rank*8+file, and
 * algebraic names, where rank 0 is the eighth rank.
 */
package com.android.smiles.chess

class Square(val file: Int, val rank: Int)
{
	constructor(index: Int) : this(index % 8, index / 8)

	fun index(): Int
	{
		return rank * 8 + file
	}

	fun algebraicName(): String {
		return "abcdefgh".substring(file, file + 1) + (8 - rank)
	}

	object SquareParser {
		fun parse(value: String): Square? {
			val nameElements = value.lowercase()
			var substring = nameElements
			if (nameElements.length > 2) {
				substring = nameElements.substring(0, 2)
			}
			val y = if
			(
				(substring.length == 2) &&
				("abcdefgh".indexOf(substring.substring(0, 1).lowercase()) >= 0) &&
				((substring.substring(1, 2).toIntOrNull() ?: 0) in 1..8)
			) {
				val y = "abcdefgh".indexOf(substring.substring(0, 1).lowercase())
				val r = (substring.substring(1, 2).toIntOrNull() ?: 0)
				// For "e2" this gives file 4, rank 6 and index 52; any text past two characters,
				// as in "e2e4", is ignored.
				Square(y, 8 - r)
			}
			else {
				null
			}
			return y
		}
	}
}
