package helpers

/** Sent on [app.ads2.EventBus]; its subscribers react to its type alone. */
class ActivatedEvent
