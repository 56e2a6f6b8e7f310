/*
 * A gate step on a Boolean: true triggers fetchAll through the host's k as a RequestSource, false
 * succeeds at once without a request, and null yields MissingInput.
 */
package app.config;

import app.version.Unit;

public final class ToggleStep extends androidx.work.i_2 {
    public final androidx.appcompat.widget.j_2 host;

    @Override
    public final Observable g(Object o) {
        Boolean bl = (Boolean) o;
        Observable iVar = bl != null ? (bl ? ((RequestSource)host.k).fetchAll() : new Observable.Success<Unit>(Unit.INSTANCE)) : null;
        Observable observable = Observable.ErrorKind.MissingInput.INSTANCE;
        if (iVar != null) {
            return iVar;
        } else {
            return observable;
        }
    }

    public ToggleStep(androidx.appcompat.widget.j_2 host) {
        this.host = host;
    }
}
