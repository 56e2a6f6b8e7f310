package utils

/** Sent on [app.ads2.EventBus]; its subscribers react to its type alone. */
class LoginEvent

/** Sent on [app.ads2.EventBus]; its subscribers react to its type alone. */
class SessionEvent
