package app.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A SingleLiveEvent is a LiveData that only sends a single change to the
 * subscribers, and does not send the event again upon resume of the
 * [androidx.lifecycle.LifecycleOwner].
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

  /**
   * Internal indicator whether the [androidx.lifecycle.LifecycleOwner] should receive the event.
   */
  val pending = AtomicBoolean(false)

  /**
   * Observes this single event.
   */
  @MainThread
  override fun observe(
    owner: LifecycleOwner,
    observer: Observer<in T>
  ) {
    // Wrap the observer so that it only receives pending changes
    super.observe(owner, SingleEventObserver(this, observer))
  }

  /**
   * Sets a value.
   */
  @MainThread
  override fun setValue(t: T?) {
    // Raised before super.setValue, which dispatches at once to active observers; raised after it,
    // they would find the flag false and drop the change. A null value is still delivered once.
    pending.set(true)
    super.setValue(t)
  }
}
