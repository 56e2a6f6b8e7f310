package util

/** Sent on [app.ads2.EventBus]; its subscribers react to its type alone. */
class BalanceEvent

/** Sent on [app.ads2.EventBus]; its subscribers react to its type alone. */
class RefreshEvent

/** Sent on [app.ads2.EventBus]; its subscribers react to its type alone. */
class ReviewRequestedEvent
