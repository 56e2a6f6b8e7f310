/*
 * Stand-in for the Google Fit service (play-services-fitness), which can't be reached here.
 * It reports the steps it is given: the history client answers from step counts recorded through
 * Fitness.recordSteps(...), or with empty data. Only the members the app calls are present.
 */
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.List;

public final class DataSet {
    private final DataType dataType;
    private final List<DataPoint> dataPoints;

    public DataSet(DataType dataType, List<DataPoint> dataPoints) {
        this.dataType = dataType;
        this.dataPoints = new ArrayList<>(dataPoints);
    }

    public DataType getDataType() {
        return dataType;
    }

    public List<DataPoint> getDataPoints() {
        return dataPoints;
    }
}
