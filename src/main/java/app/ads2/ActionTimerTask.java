/*
 * Wraps a Callback as a TimerTask, so a java.util.Timer invokes it on the timer's thread each time
 * the task fires.
 */
package app.ads2;

import app.functions.Callback;

import java.util.TimerTask;

public final class ActionTimerTask extends TimerTask {

    public final Callback action;

    public ActionTimerTask(Callback action) {
        this.action = action;
    }

    @Override
    public final void run() {
        this.action.invoke();
    }
}
