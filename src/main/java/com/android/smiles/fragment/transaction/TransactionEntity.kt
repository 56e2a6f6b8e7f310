/*
 * Defines the rows a transaction detail screen can show; each row has a fixed default id and a
 * priority that UiEntity sorts on in ascending order, so lower numbers appear first.
 */
package com.android.smiles.fragment.transaction

sealed interface TransactionEntity {

    /**
     * For a step payout the order is date 0, steps 1, rewards 2, boost 3, then boost info at
     * Int.MAX_VALUE; rows with equal priority keep their insertion order because the sort is
     * stable.
     */
    val priority: Int

    /**
     * Default ids differ for each row type.
     */
    val id: String

    data class DateEntity(
        override val id: String = "date",
        override val priority: Int = 0,
        val dateMs: Long,
    ) : TransactionEntity

    data class SurveyEntity(
        override val id: String = "surveys",
        override val priority: Int = 1,
        val surveyCount: Int,
    ) : TransactionEntity

    data class RewardsEntity(
        override val id: String = "rewards",
        override val priority: Int = 2,
        val sats: Int,
        val signed: Boolean
    ) : TransactionEntity

    data class WithdrawInfoEntity(
        override val id: String = "withdrawal",
        override val priority: Int = Int.MAX_VALUE,
        val url: String = "https://www.rewards.example/lightning-network",
    ) : TransactionEntity

    data class FriendsInfoEntity(
        override val id: String = "friends",
        override val priority: Int = Int.MAX_VALUE,
        val url: String = "https://www.rewards.example/lightning-network",
    ) : TransactionEntity

    data class StepsEntity(
        override val id: String = "steps",
        override val priority: Int = 1,
        val stepsCount: Int,
    ) : TransactionEntity

    data class BoostEntity(
        override val id: String = "boost",
        override val priority: Int = 3,
        val boost: Int,
    ) : TransactionEntity

    data class BoostInfoEntity(
        override val id: String = "boostInfo",
        override val priority: Int = Int.MAX_VALUE,
    ) : TransactionEntity
}
