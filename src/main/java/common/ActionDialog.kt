package common

/**
 * The request UserBalanceRepositoryImpl sends with EventBus.sendActionDialog after a payout lowered
 * the balance: MainActivity answers it with the Play in-app review flow.
 */
typealias ActionDialog = util.ReviewRequestedEvent
