/*
 * Passes visibility messages on to host.f, with true as the second argument for Shown and false
 * for Hidden. Any other message, and null, is ignored.
 */
package app.config;

import com.pollfish.internal.j2_2;

public final class VisibilityListener implements ObservableValue.Listener {
    public final j2_2 host;

    public VisibilityListener(j2_2 view) {
        this.host = view;
    }

    @Override
    public final void onChanged(Object obj) {
        Message2 message = (Message2)obj;
        if (message instanceof VisibilityEvent.Hidden)
            host.f(false, false);
        else if (message instanceof VisibilityEvent.Shown)
            host.f(false, true);
    }
}
