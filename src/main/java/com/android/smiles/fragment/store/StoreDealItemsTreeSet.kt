/*
 * Keeps store deals in a sorted set whose comparator ranks them by favourite flag, creation time
 * and id. TreeSet also uses the comparator for membership, so deals with equal flag, time and id
 * count as one entry, and contains and remove match on those keys.
 */
package com.android.smiles.fragment.store

import logging.ErrorLogger
import org.joda.time.format.DateTimeFormat
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TreeSet

// Favourites first, then newest first, then by id
class StoreDealItemsTreeSet : TreeSet<StoreDealItem>(
        compareBy<StoreDealItem>(
                { !it.isFavourite },
                {
                    val dateString = it.affiliateCampaignItem.creationDate
                    val date: Date? = try {
                        // The Joda pattern is tried first. If it fails, the error is logged and a
                        // default-locale SimpleDateFormat is tried.
                        val formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSSSSSSZZ")
                        Date(formatter.parseMillis(dateString))
                    } catch (e: Exception) {
                        ErrorLogger.d(e)
                        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZ", Locale.getDefault())
                        try {
                            format.parse(dateString)
                        } catch (e1: Exception) {
                            ErrorLogger.d(e1)
                            null
                        }
                    }
                    // Negating the millis puts later times first: 2000 becomes -2000, which sorts
                    // before -1000.
                    date!!.time * -1
                },
                { it.affiliateCampaignItem.itemId() },
        )) {
    override val size: Int
        get() = super.size

    override fun contains(element: StoreDealItem): Boolean {
        return super.contains(element)
    }

    override fun remove(element: StoreDealItem): Boolean {
        return super.remove(element)
    }
}
