/*
 * Stand-in for the Google Fit service (play-services-fitness), which can't be reached here.
 * It reports the steps it is given: the history client answers from step counts recorded through
 * Fitness.recordSteps(...), or with empty data. Only the members the app calls are present.
 */
package com.google.android.gms.fitness.data;

public final class DataType {
    public static final DataType TYPE_STEP_COUNT_DELTA = new DataType("com.google.step_count.delta");
    /** As in Google Fit, the aggregate of step deltas has the same data type. */
    public static final DataType AGGREGATE_STEP_COUNT_DELTA = TYPE_STEP_COUNT_DELTA;

    private final String name;

    private DataType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
