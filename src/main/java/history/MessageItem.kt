/*
 * Wraps a Message for the history list. It converts the seconds timestamp to milliseconds and
 * flags the message as own when receiverId equals the current user.
 */
package history

import com.android.smiles.model.response.Message
import welvolin.MessageListItem as BaseItem

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MessageItem(
    message: Message,
    currentUserId: Long
) : BaseItem<Message>(message) {

    /**
     * For example, a timestamp of 1,700 seconds becomes 1,700,000 milliseconds.
     */
    val timestampMillis: Long = message.timestamp * 1000
    val isOwnMessage: Boolean = value.receiverId == currentUserId

    override fun getTimestamp(): Long = timestampMillis
    override fun getStableId() = value.id
    val dateLabel: String = SimpleDateFormat("EEE, MMMM dd", Locale.getDefault())
        .format(Date(message.timestamp * 1000))
}
