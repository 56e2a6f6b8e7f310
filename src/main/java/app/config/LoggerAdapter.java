/*
 * Routes EventSink callbacks to two LogTargets. onAlpha, onCharlie and onDelta send the message
 * and error kind to the error reporter tagged g3_2.ERROR, onEcho sends them to the picker support
 * tagged g3_2.INFO, and onClose is ignored.
 */
package app.config;

import app.image.PickerSupport;
import com.pollfish.internal.g3_2;

public final class LoggerAdapter
implements EventSink {
    public final LogTarget errorLogger;
    public final LogTarget infoLogger;

    /**
     * The first argument becomes infoLogger and the second errorLogger, the reverse of field
     * declaration order.
     */
    public LoggerAdapter(PickerSupport pickerSupport, ErrorReporter errorReporter) {
        this.infoLogger = pickerSupport;
        this.errorLogger = errorReporter;
    }

    @Override
    public final void onAlpha(String message, Observable.ErrorKind errorKind) {
        this.errorLogger.onResult(g3_2.ERROR, message, errorKind);
    }

    @Override
    public final void onCharlie(String message, Observable.ErrorKind errorKind) {
        this.errorLogger.onResult(g3_2.ERROR, message, errorKind);
    }

    @Override
    public final void onClose() {
    }

    @Override
    public final void onDelta(String message, Observable.ErrorKind errorKind) {
        this.errorLogger.onResult(g3_2.ERROR, message, errorKind);
    }

    @Override
    public final void onEcho(String message, Observable.ErrorKind errorKind) {
        this.infoLogger.onResult(g3_2.INFO, message, errorKind);
    }
}
