package app.ads2;

import app.streams.SubjectPair;
import app.streams.SubjectSource;
import app.streams.functions.ClassFunctions;

import io.reactivex.subjects.PublishSubject;

public final class EventBus {
    /**
     * One process-wide subject; every pair made below reads from the same stream.
     */
    public static final PublishSubject<Object> subject = new PublishSubject<>();

    public static final SubjectPair createSubjectPair(Class cls) {
        return new SubjectPair(new SubjectSource(subject, new ClassFunctions.ClassFilter(cls)), new ClassFunctions.ClassMapper(cls));
    }
}
