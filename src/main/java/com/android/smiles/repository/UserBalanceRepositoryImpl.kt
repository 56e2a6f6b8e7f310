/*
 * Builds a stream of the user's balance history by handing ApiResponseMapper.createFlow two
 * loaders: a database reader, and an API fetcher that loads the server balance, downloads newer
 * transactions, stores them and rereads the whole table. Each emitted resource is mapped from DTOs
 * to Transaction objects, cut down to paid ones, and summarised by makeCalculations into period
 * totals, date groupings and a balance. The server value and the computed balance are kept in
 * fields, so getBalance reflects the last calculation. Each calculation also stores the balance in
 * preferences and may post a review request.
 */
package com.android.smiles.repository

import com.android.smiles.core.DataSource
import com.android.smiles.core.api.SmilesApi
import com.android.smiles.core.database.Database
import com.android.smiles.exception.NotInDatabaseException
import com.android.smiles.helpers.Utils
import com.android.smiles.model.ActivityType
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.Direction
import com.android.smiles.model.Status
import com.android.smiles.model.response.Transaction
import com.android.smiles.model.response.TransactionDTO
import com.android.smiles.model.response.UserHistoryBalanceData
import util.ReviewRequestedEvent
import app.ads2.EventBus
import app.ads2.SessionManager
import app.ads2.addDays
import app.ads2.getStartOfToday
import app.dao.TransactionDao
import domain.UserBalanceRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import app.api.Resource
import java.util.Date
import java.util.Locale

internal class UserBalanceRepositoryImpl(
    api: SmilesApi,
    database: Database,
    preferences: SessionManager,
) : UserBalanceRepository {
    private val api: SmilesApi
    private val localData: LocalData
    private val preferences: SessionManager

    /**
     * Last balance computed by makeCalculations; it stays 0 until a calculation finishes, and
     * getBalance returns it.
     */
    private var balance = 0
    /**
     * Server balance from the last API fetch, or null when that call threw; makeCalculations
     * prefers it over the summed transactions.
     */
    private var latestTimestamp: Long? = null

    override fun invoke(forceRefresh: DataSource): Flow<Resource<UserHistoryBalanceData>> = ApiResponseMapper.createFlow(
        fetchState = { preferences.rewardsValue },
        source = forceRefresh,
        getFromDatabase = { localData.getTransactions() },
        getFromApi = {
            latestTimestamp = try {
                api.service.getBalance().data
            } catch (e: Exception) {
                ErrorLogger.logException(e)
                // A failed balance call is only logged. The null makes the balance fall back to
                // the in-minus-out sum, and the transaction download still runs.
                null
            }

            val maxId = withContext(Dispatchers.IO) {
                // The download cursor is the stored row count minus one, so 5 rows give 4 and an
                // empty table gives -1. A null count gives 0.
                localData.transactionDao.getTransactionCount()?.minus(1) ?: 0L
            }
            val newTransactionsResponse = api.getTransactions(maxId)
            if (newTransactionsResponse.isSuccess()) {
                // store in database
                newTransactionsResponse.data?.data?.let { transactions ->
                    withContext(Dispatchers.IO) {
                        // Only a successful response is stored; on failure the table is left as it
                        // is, and the reread below still returns the older rows.
                        localData.transactionDao.insertAll(transactions)
                    }
                }
            }

            // combine the stored transactions with the server's rewards and status
            withContext(Dispatchers.IO) {
                // Rereading the whole table returns old and new rows together. getTransactions
                // reports them as loading, so they are rewrapped here as success; a failed read
                // leaves data null, which the mapping below turns into a success with no data.
                val transactionsResponse = localData.getTransactions()
                Resource.success(
                    ApiResponse(
                        data = transactionsResponse.data,
                        rewards = newTransactionsResponse.data?.rewards,
                        status = newTransactionsResponse.data?.status
                    )
                )
            }
        }
    ).map {
        // Errors pass through without data. Loading and success both go on to be mapped, so cached
        // rows can be shown while a refresh runs.
        if (!it.isSuccess() && !it.isLoading()) {
            return@map Resource.error(it.error)
        }

        // The DTO timestamp is in seconds, so 90 becomes Date(90000). activityType is the enum
        // entry whose lowercase name equals the label, or null if none matches; any direction
        // other than "out" counts as IN.
        val transactions = it.data?.data?.map { transactionDTO: TransactionDTO ->
            return@map Transaction(
                amount = transactionDTO.amount,
                label = transactionDTO.label,
                date = Date(transactionDTO.timestamp * 1000),
                activityType = ActivityType.values().firstOrNull { it.name.lowercase(Locale.ROOT) == transactionDTO.label },
                direction = when (transactionDTO.direction) {
                    "out" -> Direction.OUT
                    else -> Direction.IN
                },
                isPaid = transactionDTO.ispaid
            )
        }

        // With no list, a loading state stays loading and any other state becomes a success
        // holding no data.
        if (transactions == null) {
            return@map if (it.isLoading()) {
                Resource.loading<UserHistoryBalanceData>(null)
            } else {
                Resource<UserHistoryBalanceData>(Status.SUCCESS, null, null, null)
            }
        }
        val start = System.currentTimeMillis()
        // Only paid transactions feed the period totals, the groupings and the fallback balance.
        val paidTransactions = ArrayList(transactions.filter { it.isPaid })
        val resData = makeCalculations(paidTransactions)
        val time = System.currentTimeMillis() - start
        ErrorLogger.logInfo("downloadTransactions calculations time $time millis")
        // The result keeps the upstream state, so data read only from the database is still marked
        // as loading.
        if (!it.isLoading()) {
            return@map Resource.success(resData)
        }
        Resource.loading(resData)
    }

    private suspend fun makeCalculations(transactions: ArrayList<Transaction>): UserHistoryBalanceData =
        withContext(Dispatchers.Default) {
            // The three windows nest: a transaction from today adds to all three sums, while one
            // from 10 days ago adds only to the 30-day sum. A date equal to a window's start
            // counts in that window.
            var todaySmiles = 0
            var sevenDaysSmiles = 0
            var thirtyDaysSmiles = 0
            val startToday = getStartOfToday()
            val startSeven = startToday.addDays(-7)
            val startThirty = startToday.addDays(-30)
            for (transaction in transactions) {
                // contains is false for a null activityType, so a transaction whose label matched
                // no ActivityType is left out of the period sums but still appears in the
                // groupings and the balance.
                if (ActivityType.values().contains(transaction.activityType)) {
                    if (!transaction.date.before(startToday)) {
                        todaySmiles += transaction.amountValue
                    }
                    if (!transaction.date.before(startSeven)) {
                        sevenDaysSmiles += transaction.amountValue
                    }
                    if (!transaction.date.before(startThirty)) {
                        thirtyDaysSmiles += transaction.amountValue
                    }
                }
            }
            val groupedByDateTransactions = Utils.groupTransactionsByDates(transactions)

            // Transactions with a direction
            val filtered = transactions.filter { t -> t.direction == Direction.IN || t.direction == Direction.OUT }
            // Group by date
            val groupedByDirectionTransactions = Utils.groupTransactionsByDates(ArrayList(filtered))

            // The server value is the balance if present, else incoming minus outgoing
            val tmpBalance = latestTimestamp
            // The server value wins when present. Otherwise, IN amounts of 50 and 30 and an OUT
            // amount of 20 give a balance of 60.
            balance = tmpBalance?.toInt()
                ?: run {
                    val totalIn = transactions.filter { t -> t.direction == Direction.IN }.sumOf { t -> t.amount }
                    val totalOut = transactions.filter { t -> t.direction == Direction.OUT }.sumOf { t -> t.amount }
                    totalIn - totalOut
                }

            // The comparison runs before key_last_balance is overwritten below. A drop from 120 to
            // 100 posts a ReviewRequestedEvent on the main thread.
            if (preferences.preferences.getBoolean("key_should_ask_for_rating", false)) {
                // if we know that user should be asked, then show if balance decreases
                val lastBalance = preferences.lastBalance
                if (lastBalance != null && lastBalance > balance) {
                    withContext(Dispatchers.Main) {
                        EventBus.sendActionDialog(ReviewRequestedEvent())
                    }
                }
            }
            // The balance is stored on every calculation, whether or not a review was requested.
            preferences.preferences.edit().putInt("key_last_balance", balance).apply()

            return@withContext UserHistoryBalanceData(
                transactions,
                balance,
                todaySmiles,
                sevenDaysSmiles,
                thirtyDaysSmiles,
                groupedByDateTransactions,
                groupedByDirectionTransactions
            )
        }

    /**
     * Returns the cached field without starting a fetch, so it reflects the most recent emission
     * of the flow built by invoke.
     */
    override fun getBalance(): Int {
        return balance
    }

    /**
     * Holds the DAO that both the flow's database reader and the API fetcher use.
     */
    private class LocalData(database: Database) {
        val transactionDao: TransactionDao

        suspend fun getTransactions(): Resource<List<TransactionDTO>> {
            val transactions: List<TransactionDTO>? = try {
                transactionDao.getAllTransactions()
            } catch (e: Exception) {
                ErrorLogger.logException(e)
                null
            }

            ErrorLogger.logDebug("Transactions size: ${transactions?.size}")
            // A read failure becomes an error carrying NotInDatabaseException. Any rows, even an
            // empty list, come back as loading rather than success.
            return if (transactions == null) Resource.error(NotInDatabaseException()) else Resource.loading(transactions)
        }

        init {
            transactionDao = database.getTransactionDao()
        }
    }

    init {
        this.api = api
        this.preferences = preferences
        localData = LocalData(database)
    }
}
