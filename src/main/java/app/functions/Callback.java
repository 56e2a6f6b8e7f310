package app.functions;

/** An action with no arguments, run by ActionTimerTask. */
public interface Callback {
    void invoke();
}
