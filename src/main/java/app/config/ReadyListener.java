/*
 * Reacts to a ViewConfig change on the host view. A non-null value is stored in D and one runnable
 * is posted; null clears D and a different runnable is posted.
 */
package app.config;

import com.pollfish.internal.j2_2;
import com.pollfish.internal.l2_2;
import com.pollfish.internal.m2_2;

import app.util.MkLog;
import app.version.Unit;

/** 전달받은 값을 저장하고 Context를 통해 후속 Runnable을 실행 */
public final class ReadyListener implements ObservableValue.Listener {
    public final j2_2 host;

    public ReadyListener(j2_2 view) {
        this.host = view;
    }

    @Override
    public final void onChanged(Object obj) {
        ViewConfig config = (ViewConfig)obj;
        j2_2 view = host;
        Unit handled;
        // Exactly one runnable is posted per change, and each is handed to MkLog.post with the
        // host's context.
        if (config != null) {
            view.D = config;
            m2_2 runnable = new m2_2(view);
            MkLog.post(view.getContext(), runnable);
            handled = Unit.INSTANCE;
        } else {
            handled = null;
        }
        if (handled == null) {
            view.D = null;
            l2_2 runnable = new l2_2(view);
            MkLog.post(view.getContext(), runnable);
        }
    }
}
