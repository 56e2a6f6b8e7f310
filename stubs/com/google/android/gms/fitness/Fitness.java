/*
 * Stand-in for the Google Fit service (play-services-fitness), which can't be reached here.
 * It reports the steps it is given: the history client answers from step counts recorded through
 * Fitness.recordSteps(...), or with empty data. Only the members the app calls are present.
 */
package com.google.android.gms.fitness;

import android.content.Context;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataType;
import java.util.ArrayList;
import java.util.List;

public final class Fitness {
    static final List<DataPoint> recorded = new ArrayList<>();

    private Fitness() {}

    public static HistoryClient getHistoryClient(Context context, GoogleSignInAccount account) {
        return new HistoryClient();
    }

    /** The stand-in's own API: records a step-count delta at the given time. */
    public static synchronized void recordSteps(long timestampMillis, int steps) {
        recorded.add(new DataPoint(DataType.TYPE_STEP_COUNT_DELTA, timestampMillis, steps));
    }

    /** The stand-in's own API: forgets all recorded steps. */
    public static synchronized void clearRecordedSteps() {
        recorded.clear();
    }
}
