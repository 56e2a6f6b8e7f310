/*
 * Holds a value and on each setValue calls every registered listener with it synchronously, in
 * queue order; the concurrent queue lets listeners be added or removed during notification.
 */
package app.config;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class ObservableValue<T> {
    public T value;
    public final ConcurrentLinkedQueue<Listener<T>> listeners = new ConcurrentLinkedQueue<>();

    public ObservableValue() {
    }

    public ObservableValue(T value) {
        this();
        this.setValue(value);
    }

    public final void setValue(T value) {
        this.value = value;
        for (Listener<T> listener : listeners) {
            listener.onChanged(this.value);
        }
    }

    public interface Listener<T> {
        void onChanged(T t);
    }
}
