/*
 * Stand-in for the Google Fit service (play-services-fitness), which can't be reached here.
 * It reports the steps it is given: the history client answers from step counts recorded through
 * Fitness.recordSteps(...), or with empty data. Only the members the app calls are present.
 */
package com.google.android.gms.fitness.data;

import androidx.annotation.Nullable;
import java.util.List;

public final class Bucket {
    private final long startMillis;
    private final long endMillis;
    private final List<DataSet> dataSets;

    public Bucket(long startMillis, long endMillis, List<DataSet> dataSets) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.dataSets = dataSets;
    }

    @Nullable
    public DataSet getDataSet(DataType dataType) {
        for (DataSet set : dataSets) {
            if (set.getDataType() == dataType) return set;
        }
        return null;
    }

    public List<DataSet> getDataSets() {
        return dataSets;
    }
}
