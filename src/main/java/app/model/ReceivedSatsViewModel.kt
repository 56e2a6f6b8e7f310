/*
 * Activity item for received sats, with a fixed icon and the related message.
 */
package app.model

import com.android.smiles.model.response.Message
import com.smilesbitcoin.smiles.R

class ReceivedSatsViewModel(text: String, timestamp: Long?, val message: Message) :
    ActivityUpdateViewModel(R.drawable.ic_friends_sats_history, text, timestamp) {

    /**
     * Fixed at true for every instance, so it never tells two instances apart in equals.
     */
    val received: Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class check, then the base fields, then the message.
        if (other?.javaClass != ReceivedSatsViewModel::class.java) return false
        if (!super.equals(other)) return false

        other as ReceivedSatsViewModel

        if (received != other.received) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + received.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }
}
