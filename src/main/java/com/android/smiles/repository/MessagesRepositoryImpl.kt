/*
 * Serves the signed-in user's messages by pairing a remote API with a local message table. The two
 * read methods hand ApiResponseMapper.createFlow a database reader and an API fetcher. A
 * successful API fetch that carries a list writes it back through LocalDatasource before the
 * result is returned. Sending a message and marking messages read also touch both sides: a created
 * message is cached, and read flags are set locally before the API call.
 */
package com.android.smiles.repository

import app.api.Resource
import com.android.smiles.core.DataSource
import com.android.smiles.core.api.SmilesApi
import com.android.smiles.core.database.Database
import com.android.smiles.exception.NotInDatabaseException
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.request.CreateMessageRequest
import com.android.smiles.model.request.MessagesReadByIdRequest
import com.android.smiles.model.response.Message
import domain.MessagesRepository
import kotlinx.coroutines.flow.Flow
import app.ads2.SessionManager

class MessagesRepositoryImpl(
    private val api : SmilesApi,
    database: Database,
    private val userSession: SessionManager
) : MessagesRepository{

    /**
     * Wraps the message DAO; the repository also reaches messageDao directly for the unread and
     * by-id queries this class does not offer.
     */
    class LocalDatasource(database: Database){
        val messageDao = database.getMessageDao()

        suspend fun getMessagesWithUser(userId : Long) : Resource<List<Message>>{
            val list = messageDao.getConversation(userId)

            // A null conversation becomes an error with NotInDatabaseException; any list, even an
            // empty one, is returned with loading status rather than success.
            return if(list == null){
                Resource.error(NotInDatabaseException())
            }else{
                Resource.loading(list)
            }
        }

        suspend fun saveMessages(messages : List<Message>){
            messageDao.insertAll(messages)
        }
    }

    private val localDatasource = LocalDatasource(database)

    override fun getAllUnreadMessages(source: DataSource): Flow<Resource<ApiResponse<List<Message>>>> {
        return ApiResponseMapper.createFlow(
            fetchState = { userSession.rewardsValue },
            source = source,
            getFromDatabase = getFromDatabase@{
                // Without a session user id the database branch returns an error instead of
                // querying.
                val userId = userSession.userId ?: return@getFromDatabase Resource.error(IllegalStateException("User id is null"))
                val list = localDatasource.messageDao.getUnreadMessages(userId)

                return@getFromDatabase if (list == null){
                    Resource.error(NotInDatabaseException())
                }else{
                    Resource.loading(list)
                }
            },
            getFromApi = {
                val result = api.listAllUnreadMessages()

                if(result.isSuccess()){
                    // The payload is cast to a message list; a failed response or null data skips
                    // caching, but the API result is still returned unchanged.
                    @Suppress("UNCHECKED_CAST")
                    val data = result.data?.data as List<Message>?
                    if(data != null){
                        localDatasource.saveMessages(data)
                    }
                }
                result
            }
        )
    }

    override fun getMessagesWithUser(userId: Long, source: DataSource): Flow<Resource<ApiResponse<List<Message>>>> {
        // Same pattern as the unread flow, except the database side is keyed by the given userId
        // rather than the session user.
        return ApiResponseMapper.createFlow(
            fetchState = { userSession.rewardsValue },
            source = source,
            getFromDatabase = {
                localDatasource.getMessagesWithUser(userId)
            },
            getFromApi = {
                val result = api.listAllMessagesWithUser(userId = userId)

                if(result.isSuccess()){
                    @Suppress("UNCHECKED_CAST")
                    val data = result.data?.data as List<Message>?
                    if(data != null){
                        localDatasource.saveMessages(data)
                    }
                }

                result
            }
        )
    }

    override suspend fun sendMessage(userId: Long, sats: Long): Resource<ApiResponse<Message>> {
        val request = CreateMessageRequest(userId, sats, null, null)

        val result = api.createMessage(request)

        if(result.isSuccess()){
            // Only a non-null created message is saved, wrapped as a one-element list.
            val message = result.data?.data as Message?
            if(message != null){
                localDatasource.saveMessages(listOf(message))
            }
        }

        return result
    }

    override suspend fun setMessagesRead(messageIds: LongArray): Resource<ApiResponse<Any>> {
        // Set local read
        val localMessages = localDatasource.messageDao.getMessagesByIds(messageIds)
        // Flags are flipped on the loaded objects and re-saved before the API call, so the local
        // read state changes even if that call fails.
        localMessages?.forEach {
            it.isRead = true
        }

        if(localMessages != null){
            localDatasource.saveMessages(localMessages)
        }

        // Send API request to set read
        val request = MessagesReadByIdRequest(messageIds.asList())
        // The API result is returned as is; nothing reverts the local flags on error.
        return api.setMessagesRead(request)
    }
}
