/*
 * Handles touches for two targets chosen by kind: 0 means a ChessView driven as a state machine,
 * and any other value a GestureTarget that gets tap callbacks. On the board, a first lift picks a
 * chessman of the side to move, and a second lift on an available step classifies the move and
 * hands it to chessboard.animateMove. Board touches are always consumed; gesture touches never
 * are.
 */
package com.android.smiles.chess

import android.view.MotionEvent
import android.view.View

import gestures.GestureTarget

import app.ui.clicks.ChessboardMoveResult

class ChessTouchListener(private val target: Any, private val kind: Int) : View.OnTouchListener {
	override fun onTouch(v: View, event: MotionEvent): Boolean {
		when (kind) {
			0 -> {
				val chessView = target as ChessView
				return when (chessView.state) {
					ChessViewState.selectChessman -> {
						when (event.action) {
							MotionEvent.ACTION_UP -> {
								val x = event.x
								val y = event.y
								val markersLayout = chessView.markersLayout
								// Taps map to squares by squareSize = width / 8: with width 800, a
								// lift at (350, 720) gives column 3, row 7 and index 59, and on a
								// flipped board it gives column 4, row 0 and index 4.
								val squareSize = markersLayout.width / 8
								var targetX = (x / squareSize).toInt()
								var targetY = (y / squareSize).toInt()
								if (chessView.chessboard.isFlipped()) {
									targetX = 7 - targetX
									targetY = 7 - targetY
								}
								val targetIndex = targetX + targetY * 8
								val chessman = chessView.chessboard.findChessmanAt(targetIndex)
								if (
									chessman != null &&
									chessman.color == chessView.chessboard.turnColor
								) {
									chessView.selectedChessman = chessman
									chessView.state = ChessViewState.selectNewPosition
								}
								true
							}
							else -> true
						}
					}
					ChessViewState.selectNewPosition -> {
						when (event.action) {
							MotionEvent.ACTION_UP -> {
								val x = event.x
								val y = event.y
								val markersLayout = chessView.markersLayout
								val squareSize = markersLayout.width / 8
								var targetX = (x / squareSize).toInt()
								var targetY = (y / squareSize).toInt()
								if (chessView.chessboard.isFlipped()) {
									targetX = 7 - targetX
									targetY = 7 - targetY
								}
								val targetIndex = targetX + targetY * 8
								// The tapped square must be among chessboard.availableSteps;
								// otherwise the else branch clears markers and highlights and
								// returns to piece selection.
								val filtered = chessView.chessboard.availableSteps.filter {
									it.index() == targetIndex
								}
								if (filtered.isNotEmpty()) {
									val selectedChessman = chessView.selectedChessman
									if (selectedChessman != null) {
										// While the state is animation, the outer else branch
										// ignores further touches.
										chessView.state = ChessViewState.animation
										try {
											markersLayout.removeAllViewsInLayout()
										} catch (e: Exception) {}
										chessView.clearHighlights()
										val gameType = chessView.gameType
										val chessboard = chessView.chessboard
										val callback = AnimateStepResultHandler(selectedChessman, targetIndex, chessView, gameType)
										val m = ChessboardMoveResult(ChessMove(
											selectedChessman,
											selectedChessman.square,
											targetIndex,
										))
										// In puzzle games the move must match game[moveIndex] by
										// its from and to squares, and the stored move then
										// replaces m.move so that its promotion is used.
										val validation = chessboard.gameType == ChessGameType.puzzle
										val game = chessboard.moves
										if (
											!validation ||
											(
												chessboard.moveIndex < game.size &&
												m.move.from.index() == game[chessboard.moveIndex].from.index() &&
												m.move.to.index() == game[chessboard.moveIndex].to.index()
											)
										) {
											if (validation) {
												m.move = game[chessboard.moveIndex]
											}
											chessboard.secondaryFrom = null
											chessboard.secondaryTo = null
											val x1 = targetIndex % 8
											val y1 = targetIndex / 8
											val x2 = selectedChessman.square % 8
											val y2 = selectedChessman.square / 8
											m.type = when (selectedChessman.type) {
												ChessmanType.king -> {
													// Castling is recognised by a king moving two files:
													// going from file 4 to 6, the rook is looked for on
													// file 7 of the target rank and goes to file 5;
													// going to file 2, it comes from file 0 and goes to
													// file 3.
													val secondaryCastle = if (Math.abs(x2 - x1) == 2) chessboard.findChessmanAt((if (x1 < 4) 0 else 7) + y1 * 8) else null
													if (
														secondaryCastle != null &&
														secondaryCastle.type == ChessmanType.rook
													) {
														chessboard.secondaryFrom = Square(secondaryCastle.square)
														chessboard.secondaryTo = Square((if (x1 < 4) x1 + 1 else x1 - 1), y2)
														ChessboardMoveType.actionRook
													} else if (m.move.promotion != null) {
														ChessboardMoveType.actionNewType
													} else {
														ChessboardMoveType.correct
													}
												}
												ChessmanType.pawn -> {
													// En passant is a diagonal pawn step onto an empty
													// square; the passed pawn is looked for in the
													// target's column, on row 3 when moving toward row 0
													// and on row 4 otherwise.
													val inMotionEnPassant = Math.abs(x2 - x1) == 1 && Math.abs(y2 - y1) == 1 && chessboard.findChessmanAt(x1 + y1 * 8) == null
													val opponentEnPassant = if (inMotionEnPassant) chessboard.findChessmanAt(x1 + (if (y1 < 4) 3 else 4) * 8) else null
													if (
														opponentEnPassant != null &&
														opponentEnPassant.type == ChessmanType.pawn
													) {
														chessboard.secondaryFrom = Square(opponentEnPassant.square)
														ChessboardMoveType.actionPawn
													} else {
														// Outside puzzles, a pawn reaching the last row (row
														// 0 for white, row 7 for black) is promoted to a
														// queen.
														if (
															!validation &&
															(
																(
																	selectedChessman.color == ChessmanColor.white &&
																	y2 == 1 &&
																	y1 == 0
																) ||
																(
																	selectedChessman.color == ChessmanColor.black &&
																	y2 == 6 &&
																	y1 == 7
																)
															)
														) {
															m.move.promotion = ChessmanType.queen
														}
														if (m.move.promotion != null) {
															ChessboardMoveType.actionNewType
														} else {
															ChessboardMoveType.correct
														}
													}
												}
												else -> if (m.move.promotion != null) {
													ChessboardMoveType.actionNewType
												} else {
													ChessboardMoveType.correct
												}
											}
										}
										// moveIndex advances and the animation starts even when
										// the puzzle check fails, and m.type is then left as
										// ChessboardMoveResult set it.
										chessboard.moveIndex += 1
										val moveback = if (m.type == ChessboardMoveType.correct) chessboard.findChessmanAt(targetIndex) else null
										chessboard.animateMove(selectedChessman, targetIndex, ChessboardMoveAction(moveback, callback, m, selectedChessman, chessboard))
									}
									true
								} else {
									try {
										markersLayout.removeAllViewsInLayout()
									} catch (e: Exception) {}
									chessView.clearHighlights()
									chessView.state = ChessViewState.selectChessman
									true
								}
							}
							else -> true
						}
					}
					else -> true
				}
			}
			else -> {
				target as GestureTarget
				when (event.action) {
					MotionEvent.ACTION_UP -> {
						// A tap within 300 ms of the previous one counts as a double tap
						val delta = System.currentTimeMillis() - target.lastTapTime
						// Any tap outside that window, including a negative delta after a clock
						// change, clears doubleTap before onTap; doubleTap is then set true so
						// that the next quick tap keeps it.
						if (!(delta >= 0 && delta <= 300)) {
							target.doubleTap = false
						}
						target.onTap()
						target.doubleTap = true
						target.lastTapTime = System.currentTimeMillis()
					}
				}
				return false
			}
		}
	}
}
