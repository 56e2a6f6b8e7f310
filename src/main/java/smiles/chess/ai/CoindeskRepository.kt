package smiles.chess.ai

/** The friendship repository, under the name app/di's factory builds it by. */
typealias CoindeskRepository = com.android.smiles.repository.friendship.FriendshipRepositoryImpl
