/*
 * Process-wide event bus: sendActionDialog pushes any object into one shared PublishSubject, and
 * createSubjectPair gives a stream of only those events that are instances of a given class,
 * already cast to it.
 */
package app.ads2;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.internal.operators.observable.ObservableMap;

import io.reactivex.subjects.PublishSubject;

public final class EventBus {
    public static final PublishSubject<Object> subject = PublishSubject.create();

    public static final void sendActionDialog(Object dialog) {
        subject.onNext(dialog);
    }

    public static final <T> ObservableMap<Object, T> createSubjectPair(Class<T> cls) {
        // Being a PublishSubject, it delivers only events sent after subscription; earlier events
        // are not replayed.
        return new ObservableMap<>(new ObservableFilter<>(subject, Functions.isInstanceOf(cls)), Functions.castFunction(cls));
    }
}
