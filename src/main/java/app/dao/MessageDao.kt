package app.dao

import com.android.smiles.model.response.Message

/**
 * The Message table: a user's conversation, unread messages, messages by id, batch insert and a
 * full wipe (MessageDaoImpl).
 */
interface MessageDao {
  suspend fun deleteAll()

  suspend fun getConversation(userId: Long): List<Message>

  suspend fun getMessagesByIds(ids: LongArray): List<Message>

  suspend fun getUnreadMessages(receiverId: Long): List<Message>

  suspend fun insertAll(list: List<Message>)
}
