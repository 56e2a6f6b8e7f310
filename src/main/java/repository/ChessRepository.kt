package repository

import remote.ChessRemoteDataSource
import smiles.chess.source.ChessAiClient

/** The chess AI data source: every call goes to the client unchanged, in the same order. */
class ChessRepository(private val client: ChessAiClient) : ChessRemoteDataSource {
    override suspend fun fetchAiGame(fen: String, depthLimit: Int) = client.fetchAiGame(fen, depthLimit)

    override suspend fun fetchAiGameWithOptions(fen: String, move: String, history: String, depthLimit: Int) =
        client.fetchAiGameWithOptions(fen, move, history, depthLimit)
}
