package history

import com.android.smiles.model.response.Message
import welvolin.MessageListItem as BaseItem

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MessageDateHeader(message: Message) : BaseItem<String>(
    SimpleDateFormat("EEE, MMMM dd", Locale.getDefault()).format(Date(message.timestamp * 1000)) // Get date only
) {
    /**
     * Seconds to milliseconds, e.g. 1 becomes 1000.
     */
    private val timestamp: Long = message.timestamp * 1000
    /**
     * Every header with the same date string gets the same ID.
     */
    override fun getStableId(): Long {
        // Generate a consistent ID based on the date string
        return value.hashCode().toLong()
    }
    override fun getTimestamp(): Long {
        return timestamp
    }
}
