/*
 * A task that turns one PageEvent into a call on the EventSink method chosen by the event type's
 * ordinal, and reports success once that call returns. Null input gives MissingInput.
 */
package app.config;

import app.task.BaseTask;
import app.version.Unit;

/** 페이지 이벤트 종류에 따라 EventSink를 호출 */
public final class PageEventRouter extends BaseTask {
    public final EventSink eventSink;

    public PageEventRouter(EventSink eventSink, TaskRunner taskRunner) {
        super(taskRunner, 3);
        this.eventSink = eventSink;
    }

    @Override
    public final Observable run(Object o) {
        PageEvent event = (PageEvent) o;
        Observable unitAlpha;
        if (event != null) {
            // Ordinals map as 0 to onEcho, 1 to onClose, 2 to onAlpha, 3 to onCharlie and 4 to
            // onDelta; any higher ordinal calls nothing yet still returns Success.
            int ordinal = event.type.ordinal();
            EventSink sink = this.eventSink;
            // The error must be non-null for ordinals 0 to 4, since message() is called on it.
            Observable.ErrorKind kh = event.error;
            switch (ordinal) {
                case 0:
                    sink.onEcho(kh.message(), kh);
                    break;
                case 1:
                    kh.message();
                    sink.onClose();
                    break;
                case 2:
                    sink.onAlpha(kh.message(), kh);
                    break;
                case 3:
                    sink.onCharlie(kh.message(), kh);
                    break;
                case 4:
                    sink.onDelta(kh.message(), kh);
                    break;
            }
            unitAlpha = new Observable.Success<>(Unit.INSTANCE);
        }
        else
            unitAlpha = Observable.ErrorKind.MissingInput.INSTANCE;
        return unitAlpha;
    }
}
