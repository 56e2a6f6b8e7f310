/*
 * Open base class for activity-feed items with an icon, text and optional timestamp; the relative
 * time text is computed once at construction, and subclasses extend equals and hashCode.
 */
package app.model

import android.text.format.DateUtils

open class ActivityUpdateViewModel(@JvmField val iconRes: Int, @JvmField val text: String, val timestamp: Long?) : BaseObservableViewModel() {
    @JvmField var relativeTime: String = ""

    init {
        // Seconds are scaled to milliseconds, so 90 becomes 90000; a null timestamp gives an empty
        // string.
        relativeTime = timestamp?.let {
            DateUtils.getRelativeTimeSpanString(it * 1000, System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE).toString()
        } ?: ""
        // Data-binding property id of the relative time
        notifyPropertyChanged(106)
    }

    override fun hashCode(): Int {
        var result = iconRes
        result = 31 * result + text.hashCode()
        result = 31 * result + (timestamp?.hashCode() ?: 0)
        return result
    }

    /**
     * relativeTime is left out, so items built at different moments from the same data still
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ActivityUpdateViewModel

        if (iconRes != other.iconRes) return false
        if (text != other.text) return false
        if (timestamp != other.timestamp) return false

        return true
    }
}
