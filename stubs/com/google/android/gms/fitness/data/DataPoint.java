/*
 * Stand-in for the Google Fit service (play-services-fitness), which can't be reached here.
 * It reports the steps it is given: the history client answers from step counts recorded through
 * Fitness.recordSteps(...), or with empty data. Only the members the app calls are present.
 */
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

public final class DataPoint {
    private final DataType dataType;
    private final long timestampMillis;
    private final Value steps;

    public DataPoint(DataType dataType, long timestampMillis, int steps) {
        this.dataType = dataType;
        this.timestampMillis = timestampMillis;
        this.steps = new Value(steps);
    }

    public DataType getDataType() {
        return dataType;
    }

    /** Step points carry the one field FIELD_STEPS. */
    public Value getValue(Field field) {
        return steps;
    }

    public long getTimestamp(TimeUnit unit) {
        return unit.convert(timestampMillis, TimeUnit.MILLISECONDS);
    }

    public long getTimestampMillis() {
        return timestampMillis;
    }
}
