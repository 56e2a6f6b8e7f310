package app.ads2

/** Sent on [app.ads2.EventBus]; its subscribers react to its type alone. */
class SpinResultEvent

/** Sent on [app.ads2.EventBus]; its subscribers react to its type alone. */
class UpdateEvent

/** Sent on [app.ads2.EventBus]; its subscribers react to its type alone. */
class FinishedWatchingAdsEvent
