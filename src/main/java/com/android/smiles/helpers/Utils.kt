/*
 * Classifies wallet transactions by label, direction and activity type, and turns them into
 * per-day history rows and chart points. Raw transactions go first to groupTransactionsByDates,
 * which keys them by local midnight. The result then goes to createHistory, which folds each day
 * into one summary row per category. The category checks are shared by both paths, and their order
 * decides which bucket a transaction lands in. prepareHistoryDataForChart works on the raw list
 * and fills missing days with zero, while the image and count helpers stand alone.
 */
package com.android.smiles.helpers

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.android.smiles.App
import com.android.smiles.model.ActivityType
import com.android.smiles.model.Direction
import com.android.smiles.model.response.Transaction
import com.smilesbitcoin.smiles.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import kotlin.math.abs

class Utils {
    companion object {
        /**
         * A transaction counts as sent only when it goes out and is not a game, so outgoing game
         * fees are kept out of the sent total.
         */
        fun isSentTransaction(transaction: Transaction): Boolean {
            return transaction.direction == Direction.OUT && !isGameTransaction(transaction)
        }

        /**
         * Matching is on exact label text, so any change in case or spelling makes a game
         * transaction fall into another bucket.
         */
        fun isGameTransaction(transaction: Transaction): Boolean {
            return transaction.label == "Paid Fortunewheel"
                    || transaction.label == "Free Fortunewheel"
                    || transaction.label == "Chess Puzzle"
                    || transaction.label == "Games"
        }

        fun isSpecialTransaction(transaction: Transaction): Boolean {
            return transaction.label == "Knock-Knock" || transaction.label == "Apple Watch Special"
        }

        /**
         * Catch-all category: true only when none of the activity, sent, game or special checks
         * match.
         */
        fun isOtherTransaction(transaction: Transaction): Boolean {
            return !ActivityType.values().contains(transaction.activityType) && !isSentTransaction(transaction) && !isGameTransaction(
                transaction
            ) && !isSpecialTransaction(transaction)
        }

        /**
         * A null list gives an empty map; within one day, transactions keep their input order.
         */
        suspend fun groupTransactionsByDates(transactions: List<Transaction>?): LinkedHashMap<Date, ArrayList<Transaction>> {
            return withContext(Dispatchers.Default) {
                val dateTransactionMap: LinkedHashMap<Date, ArrayList<Transaction>> = LinkedHashMap()
                if (transactions != null) {
                    for (t in transactions) {
                        val date = t.date
                        // Time fields are cleared in the device's default time zone, so every
                        // transaction from the same local day shares one Date key.
                        val calendar = Calendar.getInstance()
                        calendar.time = date
                        calendar[Calendar.HOUR_OF_DAY] = 0
                        calendar[Calendar.MINUTE] = 0
                        calendar[Calendar.SECOND] = 0
                        calendar[Calendar.MILLISECOND] = 0
                        val key = calendar.time
                        var list = dateTransactionMap[key]
                        if (list == null) {
                            list = ArrayList()
                        }
                        list.add(t)
                        dateTransactionMap[key] = list
                    }
                }
                // The map is rebuilt in ascending date order, because the insertion order above
                // follows the input and not the calendar.
                LinkedHashMap(dateTransactionMap.toSortedMap())
            }
        }

        /**
         * Each day's input gives zero to eight summary rows. They come out in a fixed order (sent,
         * offers, activity, games, special, friend), and days follow the order of the given map.
         */
        suspend fun createHistory(dateTransactionMap: LinkedHashMap<Date, ArrayList<Transaction>>): MutableList<Transaction> {
            return withContext(Dispatchers.Default) {
                val dataList: MutableList<Transaction> = ArrayList()
                for ((key1, transactions) in dateTransactionMap) {
                    var sentTotal = 0
                    var sentCount = 0
                    var offersTotal = 0
                    var offersCount = 0
                    var activityTotal = 0
                    var activityCount = 0
                    var gamesTotal = 0
                    var gamesCount = 0
                    var specialTotal = 0
                    var specialCount = 0
                    var friendTotal = 0
                    var friendCount = 0
                    for (t in transactions) {
                        // The order of this chain sets the priority. A transaction labelled Friend
                        // is counted only as friend, even when it is outgoing or also matches a
                        // later check.
                        val isFriend = t.label == "Friend"
                        val direction = t.direction
                        val amount = t.amount
                        if (isFriend) {
                            // Friend and game amounts are netted with a sign. For example, friend
                            // IN 50 and OUT 80 give a total of -30, which becomes one OUT row of
                            // 30 with a count of 2.
                            friendTotal += if (direction == Direction.IN) {
                                amount
                            } else {
                                -amount
                            }
                            friendCount++
                        } else if (isGameTransaction(t)) {
                            gamesTotal += if (direction == Direction.IN) {
                                amount
                            } else {
                                -amount
                            }
                            gamesCount++
                        } else if (isSentTransaction(t)) {
                            // Sent amounts are added unsigned, since every transaction here is
                            // outgoing.
                            sentTotal += amount
                            sentCount++
                        } else if (ActivityType.values().contains(t.activityType)) {
                            activityTotal += amount
                            activityCount++
                        } else if (isSpecialTransaction(t)) {
                            specialTotal += amount
                            specialCount++
                        } else {
                            offersTotal += amount
                            offersCount++
                        }
                    }
                    // Any nonzero sent total makes a row. Offers, activity and special totals
                    // below make a row only when positive, and a zero total never makes a row.
                    if (abs(sentTotal) > 0) {
                        val text =
                            App.AppHolder.getAppContext().getString(R.string.sent)
                        val newTransaction =
                            Transaction(sentTotal, text, key1, null, Direction.OUT, true)
                        newTransaction.transactionsCount = sentCount
                        dataList.add(newTransaction)
                    }
                    if (offersTotal > 0) {
                        val text =
                            App.AppHolder.getAppContext().getString(R.string.offers)
                        val newTransaction =
                            Transaction(offersTotal, text, key1, null, Direction.IN, true)
                        newTransaction.transactionsCount = offersCount
                        dataList.add(newTransaction)
                    }
                    if (activityTotal > 0) {
                        val text =
                            App.AppHolder.getAppContext().getString(R.string.activity)
                        val newTransaction =
                            Transaction(activityTotal, text, key1, ActivityType.Running, Direction.IN, true)
                        newTransaction.transactionsCount = activityCount
                        dataList.add(newTransaction)
                    }
                    if (gamesTotal > 0) {
                        val text =
                            App.AppHolder.getAppContext().getString(R.string.games)
                        val newTransaction = Transaction(gamesTotal, text, key1, null, Direction.IN, true)
                        newTransaction.transactionsCount = gamesCount
                        dataList.add(newTransaction)
                    }
                    // A net negative games total becomes an OUT row with the amount made positive
                    // again.
                    if (gamesTotal < 0) {
                        val text =
                            App.AppHolder.getAppContext().getString(R.string.games)
                        val newTransaction =
                            Transaction(-gamesTotal, text, key1, null, Direction.OUT, true)
                        newTransaction.transactionsCount = gamesCount
                        dataList.add(newTransaction)
                    }
                    if (specialTotal > 0) {
                        val text =
                            App.AppHolder.getAppContext().getString(R.string.apple_watch_special)
                        val newTransaction =
                            Transaction(specialTotal, text, key1, null, Direction.IN, true)
                        newTransaction.transactionsCount = specialCount
                        dataList.add(newTransaction)
                    }
                    if (friendTotal > 0) {
                        val text =
                            App.AppHolder.getAppContext().getString(R.string.friend)
                        val newTransaction =
                            Transaction(friendTotal, text, key1, null, Direction.IN, true)
                        newTransaction.transactionsCount = friendCount
                        dataList.add(newTransaction)
                    }
                    if (friendTotal < 0) {
                        val text =
                            App.AppHolder.getAppContext().getString(R.string.friend)
                        val newTransaction =
                            Transaction(-friendTotal, text, key1, null, Direction.OUT, true)
                        newTransaction.transactionsCount = friendCount
                        dataList.add(newTransaction)
                    }
                }
                dataList
            }
        }

        /**
         * Returns one value per local day, sorted ascending. The value is either the day's signed
         * net or, when cumulative, the running balance up to that day.
         */
        suspend fun prepareHistoryDataForChart(
            transactions: ArrayList<Transaction>?,
            cumulative: Boolean = true
        ): LinkedHashMap<Date, Float> {
            return withContext(Dispatchers.Default) {
                val dateTransactionMap = LinkedHashMap<Date, Float>()
                if (transactions != null) {
                    for (t in transactions) {
                        val date = t.date
                        val calendar = Calendar.getInstance()
                        calendar.time = date
                        calendar[Calendar.HOUR_OF_DAY] = 0
                        calendar[Calendar.MINUTE] = 0
                        calendar[Calendar.SECOND] = 0
                        calendar[Calendar.MILLISECOND] = 0
                        val key = calendar.time
                        val direction = t.direction
                        var amount = t.amount
                        // Outgoing amounts are negated, so each day's value is its net change.
                        if (direction == Direction.OUT) {
                            amount = -amount
                        }
                        val value = dateTransactionMap[key] ?: 0f
                        dateTransactionMap[key] = value + amount
                    }
                }

                // The default chart window ends today at local midnight and starts six days
                // earlier, which makes seven days including both ends.
                val calendar = Calendar.getInstance()
                calendar[Calendar.HOUR_OF_DAY] = 0
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.MILLISECOND] = 0
                var endDate = calendar.time
                val calendar1 = Calendar.getInstance()
                calendar1.time = endDate
                calendar1.add(Calendar.DAY_OF_YEAR, -6) // 1 week
                var startDate: Date = calendar1.time
                // Reach back to the oldest transaction when it is older than the default range
                val oldestDate = if (dateTransactionMap.isEmpty()) null else dateTransactionMap.keys.minByOrNull { it.time }
                // For example, if the oldest transaction is 20 days old, the window grows to start
                // on that day, and every day from then to today gets a point.
                if (oldestDate != null && oldestDate.before(startDate)) {
                    startDate = oldestDate
                }
                // Walks back from today and puts 0 on days without transactions, so the chart has
                // no gaps. Days after today from future-dated transactions keep their values but
                // are not gap-filled.
                while (!endDate.before(startDate)) {
                    if (dateTransactionMap[endDate] == null) {
                        dateTransactionMap[endDate] = 0f
                    }
                    val calendar2 = Calendar.getInstance()
                    calendar2.time = endDate
                    calendar2.add(Calendar.DAY_OF_YEAR, -1)
                    endDate = calendar2.time
                }
                val sorted = dateTransactionMap.toSortedMap()
                if (cumulative) {
                    var sum = 0f
                    // Only the values of existing keys are overwritten while iterating, so the key
                    // set does not change. For example, daily values 5, 0 and -2 become 5, 5 and
                    // 3.
                    for ((key, value) in sorted) {
                        sum += value
                        sorted[key] = sum
                    }
                    return@withContext LinkedHashMap(sorted)
                }
                LinkedHashMap(sorted)
            }
        }

        /**
         * Treats the input as seconds since the epoch and multiplies by 1000 for milliseconds.
         * Null, zero or negative input gives null. The output is the full month name and the
         * four-digit year in the default locale.
         */
        fun formatMonthYear(activityCompletedOn: Long?): String? {
            if (activityCompletedOn != null && activityCompletedOn > 0) {
                val date = Date(activityCompletedOn * 1000)
                val format = SimpleDateFormat("MMMM yyyy")
                return format.format(date)
            }
            return null
        }

        fun resizeImage(sourceFile: File): File {
            Timber.d(sourceFile.path)
            // When the file cannot be decoded as a bitmap, the original file is returned
            // unchanged.
            val srcBmp = BitmapFactory.decodeFile(sourceFile.path) ?: return sourceFile
            val height = srcBmp.height
            val width = srcBmp.width
            Timber.d("size $width x $height ")

            val maxDimension = 256

            // Images whose sides are both 256 or smaller are returned as they are.
            return if (height > maxDimension || width > maxDimension) {
                val outputDir = App.AppHolder.getAppContext().filesDir
                val outputFile = File(outputDir, "resized")

                // Scale the longer side down to maxDimension, keeping the aspect ratio
                var destWidth = maxDimension
                val destHeight: Int
                if (width > height) {
                    // Integer division truncates. For example, 1024x512 becomes 256x128 and
                    // 300x600 becomes 128x256. A square image goes to the else branch and becomes
                    // 256x256.
                    destHeight = height * maxDimension / width
                } else {
                    destWidth = width * maxDimension / height
                    destHeight = maxDimension
                }

                // The last argument turns off filtering during scaling.
                val bp = Bitmap.createScaledBitmap(srcBmp, destWidth, destHeight, false)

                // Convert resized bitmap to file

                val bos = ByteArrayOutputStream()
                // The output is always JPEG at quality 70, even when the source was another
                // format.
                bp.compress(Bitmap.CompressFormat.JPEG, 70, bos)
                val bitmapData = bos.toByteArray()

                //write the bytes in file
                FileOutputStream(outputFile).use { it.write(bitmapData) }
                // Every call writes to the same file named "resized" in the app's files directory,
                // so a later resize overwrites the file returned by an earlier one.
                return outputFile
            } else {
                sourceFile
            }
        }

        /**
         * Rounds down and adds a plus sign. For example, 2,500,000 gives "2M+", 1500 gives "1k+"
         * and 1000 gives "1000". Zero or negative counts give null, so callers can hide the count.
         */
        fun formatCompactCount(transactionsCount: Int): String? {
            if (transactionsCount > 1000000) {
                return (transactionsCount / 1000000).toString() + "M+"
            } else if (transactionsCount > 1000) {
                return (transactionsCount / 1000).toString() + "k+"
            } else if (transactionsCount > 0) {
                return transactionsCount.toString()
            }
            return null
        }
    }
}
