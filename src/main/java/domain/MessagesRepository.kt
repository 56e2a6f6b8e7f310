package domain

import app.api.Resource
import com.android.smiles.core.DataSource
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.response.Message
import kotlinx.coroutines.flow.Flow

/** Sats messages between users: cached in the database, loaded and sent through the API. */
interface MessagesRepository {
    fun getAllUnreadMessages(source: DataSource): Flow<Resource<ApiResponse<List<Message>>>>

    fun getMessagesWithUser(userId: Long, source: DataSource): Flow<Resource<ApiResponse<List<Message>>>>

    suspend fun sendMessage(userId: Long, sats: Long): Resource<ApiResponse<Message>>

    suspend fun setMessagesRead(messageIds: LongArray): Resource<ApiResponse<Any>>
}
