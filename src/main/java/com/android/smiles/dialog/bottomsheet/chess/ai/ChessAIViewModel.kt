/*
 * Drives a chess game against an AI opponent by handing requests to two use cases, which report
 * back through this object's ChessAiCallback methods. New-game and move results are published as
 * one-shot events, and each result also stores its game id. makeMove sends that id, so a new game
 * must have returned before the first move is made.
 */
package com.android.smiles.dialog.bottomsheet.chess.ai

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.Resource
import callback.ChessAiCallback
import com.android.smiles.App
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.response.chess.ChessAiGameResponse
import com.android.smiles.usecase.chess.ChessAiMakeMoveUseCase
import com.android.smiles.usecase.chess.ChessAiNewGameUseCase
import app.di.AppComponent
import kotlinx.coroutines.launch
import app.livedata.SingleLiveEvent
import repository.ChessRepository

class ChessAIViewModel : ViewModel(), ChessAiCallback {
    var gameId: String? = null
    var strength: Int = 0

    private val newGameMutable = SingleLiveEvent<ChessAiGameResponse>()
    val newGame: SingleLiveEvent<ChessAiGameResponse> = newGameMutable

    private val moveMutable = SingleLiveEvent<ChessAiGameResponse>()
    val move: SingleLiveEvent<ChessAiGameResponse> = moveMutable

    private val errorMutable = SingleLiveEvent<String>()
    val error: SingleLiveEvent<String> = errorMutable

    /**
     * Lazy creation matters here: property initializers run before the init block, so an eager
     * initializer would read chessRepository before it is assigned.
     */
    private val newGameUseCase by lazy {
        ChessAiNewGameUseCase(this, chessRepository)
    }
    private val makeMoveUseCase by lazy {
        ChessAiMakeMoveUseCase(this, chessRepository)
    }
    var playerColor = "w"

    lateinit var chessRepository: ChessRepository

    init {
        val appComponent = App.AppHolder.getAppComponent() as AppComponent
        chessRepository = ChessRepository(appComponent.commonRestClientProvider.get())
    }

    override fun onMoveResponse(response: ChessAiGameResponse) {
        moveMutable.value = response
        // Each move reply replaces the stored id, so the next move uses the id from the latest
        // reply.
        gameId = response.gameId
    }

    override fun onNewGameResponse(response: ChessAiGameResponse) {
        newGameMutable.value = response
        gameId = response.gameId
    }

    override fun onResponseError(response: Resource<ApiResponse<ChessAiGameResponse>>) {
        // The value is null when the response carries no data or no status.
        errorMutable.value = response.data?.status?.message
    }

    fun startNewGame(difficulty: Int) {
        viewModelScope.launch {
            newGameUseCase.startNewGame(playerColor, difficulty)
        }
    }

    fun makeMove(sanVendor: String, sanApi: String) {
        viewModelScope.launch {
            makeMoveUseCase.makeMove(sanVendor, sanApi, gameId!!, strength)
        }
    }
}
