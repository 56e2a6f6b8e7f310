/*
 * Wraps an ObservableValue of Message2: onAdd stores an entry and passes it to every registered
 * listener, onClear and onRemove add and remove listeners, and accepts reports whether a key is
 * currently registered.
 */
package app.config;

import com.pollfish.internal.p4_2$b;

public final class ListenerRegistry implements QueueListener {
    public final ObservableValue<Message2> listeners;

    public ListenerRegistry() {
        this.listeners = new ObservableValue<>();
    }

    @Override
    public final boolean accepts(p4_2$b key) {
        return this.listeners.listeners.contains(key);
    }

    @Override
    public final void onAdd(Message2 entry) {
        this.listeners.setValue(entry);
    }

    @Override
    public final void onClear(ObservableValue.Listener<Message2> listener) {
        this.listeners.listeners.add(listener);
    }

    @Override
    public final void onRemove(ObservableValue.Listener<Message2> listener) {
        this.listeners.listeners.remove(listener);
    }
}
