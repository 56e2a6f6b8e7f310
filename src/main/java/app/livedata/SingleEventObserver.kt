package app.livedata

import androidx.lifecycle.Observer

/**
 * Wraps an [Observer] and passes a change on to it only while the [SingleLiveEvent] has a
 * pending value, clearing that flag so the change is delivered once.
 */
class SingleEventObserver<T>(
    private val event: SingleLiveEvent<T>,
    private val observer: Observer<in T>
) : Observer<T> {

    override fun onChanged(data: T) {
        // The flag is shared by every wrapper of the same event, so compareAndSet lets only the
        // first observer called receive the change.
        if (event.pending.compareAndSet(true, false)) {
            observer.onChanged(data)
        }
    }
}
