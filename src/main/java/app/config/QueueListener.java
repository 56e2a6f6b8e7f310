/*
 * Declares an event filter and callbacks taking a Message2 or a Message2 listener.
 */
package app.config;

import com.pollfish.internal.p4_2;

public interface QueueListener {
    public boolean accepts(p4_2.b event);

    public void onAdd(Message2 message);

    public void onClear(ObservableValue.Listener<Message2> listener);

    public void onRemove(ObservableValue.Listener<Message2> listener);
}
