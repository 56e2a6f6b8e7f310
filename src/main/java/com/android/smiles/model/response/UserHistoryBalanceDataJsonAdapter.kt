/*
 * Converts between JSON objects and UserHistoryBalanceData for Moshi. fromJson reads keys in any
 * order and matches each against options by index. It decodes values with the Int,
 * transaction-list and date-map adapters built once in the constructor, and records in a bitmask
 * which of the four Int properties were seen. When all four arrive, the primary constructor is
 * called. Otherwise Kotlin's default-arguments constructor is looked up by reflection, cached in
 * constructorRef and given the mask, so absent Ints take their declared defaults; toJson writes
 * all seven properties back under the same keys.
 */
package com.android.smiles.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.util.Date

class UserHistoryBalanceDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserHistoryBalanceData>() {

  /**
   * Each name's index is its branch number in fromJson's when, so names and branches must be
   * reordered together; an unrecognised key makes selectName return -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rawTransactions",
      "totalBalance", "earnedToday", "earnedThisWeek", "earnedThisMonth",
      "transactionsByDates", "groupedHistoryDataEarned")

  private val rawTransactionsAdapter: JsonAdapter<ArrayList<Transaction>> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java, Transaction::class.java),
      emptySet(), "rawTransactions")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "totalBalance")
  /**
   * Serves both transactionsByDates and groupedHistoryDataEarned, which share the same
   * date-to-transaction-list map type.
   */
  private val transactionsByDatesAdapter: JsonAdapter<LinkedHashMap<Date, ArrayList<Transaction>>> =
      moshi.adapter(Types.newParameterizedType(LinkedHashMap::class.java, Date::class.java,
          Types.newParameterizedType(ArrayList::class.java, Transaction::class.java)), emptySet(),
          "transactionsByDates")

  /**
   * Caches the reflective constructor lookup; if two threads miss the cache at once, each looks it
   * up and stores its result.
   */
  @Volatile
  private var constructorRef: Constructor<UserHistoryBalanceData>? = null

  override fun fromJson(reader: JsonReader): UserHistoryBalanceData {
    var rawTransactions: ArrayList<Transaction>? = null
    // The Int locals start at 0 so a non-null value can be passed when the key is absent; the mask
    // bit still set then makes the constructor use the declared default instead.
    var totalBalance: Int? = 0
    var earnedToday: Int? = 0
    var earnedThisWeek: Int? = 0
    var earnedThisMonth: Int? = 0
    var transactionsByDates: LinkedHashMap<Date, ArrayList<Transaction>>? = null
    var groupedHistoryDataEarned: LinkedHashMap<Date, ArrayList<Transaction>>? = null
    // A cleared bit marks a defaulted property that was present in the JSON
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // rawTransactions and the two maps have no mask bit, so they are required: a JSON null
        // throws here and a missing key throws missingProperty after the loop.
        0 -> rawTransactions = rawTransactionsAdapter.fromJson(reader)
            ?: throw unexpectedNull("rawTransactions", "rawTransactions",
                reader)
        1 -> {
          totalBalance = intAdapter.fromJson(reader)
              ?: throw unexpectedNull("totalBalance", "totalBalance", reader)
          // Bit positions follow constructor parameter order; totalBalance is parameter 1, so bit
          // 1 (0b10) is cleared, and rawTransactions at position 0 never touches the mask.
          mask = mask and 0b10.inv()
        }
        2 -> {
          earnedToday = intAdapter.fromJson(reader)
              ?: throw unexpectedNull("earnedToday", "earnedToday", reader)
          mask = mask and 0b100.inv()
        }
        3 -> {
          earnedThisWeek = intAdapter.fromJson(reader) ?:
          throw unexpectedNull("earnedThisWeek", "earnedThisWeek", reader)
          mask = mask and 0b1000.inv()
        }
        4 -> {
          earnedThisMonth = intAdapter.fromJson(reader) ?:
          throw unexpectedNull("earnedThisMonth", "earnedThisMonth", reader)
          mask = mask and 0b1_0000.inv()
        }
        5 -> transactionsByDates = transactionsByDatesAdapter.fromJson(reader)
            ?: throw unexpectedNull("transactionsByDates", "transactionsByDates", reader)
        6 -> groupedHistoryDataEarned = transactionsByDatesAdapter.fromJson(reader)
          ?: throw unexpectedNull("groupedHistoryDataEarned", "groupedHistoryDataEarned", reader)
        else -> reader.apply {
          // selectName leaves an unrecognised name unread, so both the name and its value must be
          // skipped to stay in step.
          skipName()
          skipValue()
        }
      }
    }
    reader.endObject()

    // All defaulted properties were present: the primary constructor can be called directly
    return if (mask == -31) {
      // -1 with bits 1 to 4 cleared is -1 - 30 = -31; the four Ints are only ever assigned
      // non-null values, so the !! below cannot fail.
      UserHistoryBalanceData(
          rawTransactions
              ?: throw missingProperty("rawTransactions",
                  "rawTransactions",
                  reader),
          totalBalance!!,
          earnedToday!!,
          earnedThisWeek!!,
          earnedThisMonth!!,
          transactionsByDates
              ?: throw missingProperty("transactionsByDates",
                  "transactionsByDates", reader),
          groupedHistoryDataEarned
              ?: throw missingProperty("groupedHistoryDataEarned",
                  "groupedHistoryDataEarned", reader)
      )
    } else {
      // Example: if only totalBalance and earnedToday arrive, mask is -1 & ~2 & ~4 = -7, so bits 3
      // and 4 stay set and the constructor uses defaults for earnedThisWeek and earnedThisMonth.
      // Its parameters are the seven properties, the Int mask and DefaultConstructorMarker.
      val localConstructor = constructorRef ?: UserHistoryBalanceData::class.java
          .getDeclaredConstructor(
              ArrayList::class.java,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              LinkedHashMap::class.java, LinkedHashMap::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorRef = it }

      val result: UserHistoryBalanceData = localConstructor.newInstance(
          rawTransactions ?: throw missingProperty(
              "rawTransactions", "rawTransactions", reader),
          totalBalance, earnedToday, earnedThisWeek, earnedThisMonth,
          transactionsByDates ?: throw missingProperty(
              "transactionsByDates", "transactionsByDates",
              reader),
          groupedHistoryDataEarned ?: throw missingProperty(
              "groupedHistoryDataEarned", "groupedHistoryDataEarned", reader
          ),
          mask,
          null
      )
      result
    }
  }

  override fun toJson(writer: JsonWriter,
      userHistoryBalanceData: UserHistoryBalanceData?
  ) {
    // Null input is rejected; callers must wrap the adapter with nullSafe() to write JSON null.
    if (userHistoryBalanceData == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rawTransactions")
    rawTransactionsAdapter.toJson(writer, userHistoryBalanceData.rawTransactions)
    writer.name("totalBalance")
    intAdapter.toJson(writer, userHistoryBalanceData.totalBalance)
    writer.name("earnedToday")
    intAdapter.toJson(writer, userHistoryBalanceData.earnedToday)
    writer.name("earnedThisWeek")
    intAdapter.toJson(writer, userHistoryBalanceData.earnedThisWeek)
    writer.name("earnedThisMonth")
    intAdapter.toJson(writer, userHistoryBalanceData.earnedThisMonth)
    writer.name("transactionsByDates")
    transactionsByDatesAdapter.toJson(writer,
        userHistoryBalanceData.transactionsByDates)
    writer.name("groupedHistoryDataEarned")
    transactionsByDatesAdapter.toJson(writer,
        userHistoryBalanceData.groupedHistoryDataEarned)
    writer.endObject()
  }

  override fun toString(): String {
    // Capacity 44 is exactly the result's length: 21 for the prefix, 22 for the class name and 1
    // for the closing parenthesis.
    return buildString(44) {
      append("GeneratedJsonAdapter(").append("UserHistoryBalanceData").append(')')
    }
  }

}
