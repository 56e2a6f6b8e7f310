/*
 * Receiver for page events; PageEventRouter calls one method per event, passing the error's
 * message and the error itself.
 */
package app.config;

public interface EventSink {
    void onAlpha(String message, Observable.ErrorKind f);

    void onClose();

    void onCharlie(String message, Observable.ErrorKind f);

    void onDelta(String message, Observable.ErrorKind f);

    void onEcho(String message, Observable.ErrorKind f);
}
