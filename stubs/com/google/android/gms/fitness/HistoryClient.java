/*
 * Stand-in for the Google Fit service (play-services-fitness), which can't be reached here.
 * It reports the steps it is given: the history client answers from step counts recorded through
 * Fitness.recordSteps(...), or with empty data. Only the members the app calls are present.
 */
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.List;

/**
 * Answers readData from the steps recorded through Fitness.recordSteps in [start, end), with no
 * service call. With bucketing, each bucket holds one summed point, or its raw points when empty
 * or not aggregating. The real client reads the user's Google Fit history instead.
 */
public class HistoryClient {
    HistoryClient() {}

    public Task<DataReadResponse> readData(DataReadRequest request) {
        List<DataPoint> inRange = new ArrayList<>();
        synchronized (Fitness.class) {
            for (DataPoint p : Fitness.recorded) {
                if (p.getTimestampMillis() >= request.startMillis && p.getTimestampMillis() < request.endMillis) {
                    inRange.add(p);
                }
            }
        }
        List<DataSet> dataSets = new ArrayList<>();
        List<Bucket> buckets = new ArrayList<>();
        if (request.bucketMillis <= 0) {
            for (DataType type : request.types) dataSets.add(new DataSet(type, inRange));
        } else {
            for (long start = request.startMillis; start < request.endMillis; start += request.bucketMillis) {
                long end = Math.min(start + request.bucketMillis, request.endMillis);
                List<DataPoint> points = new ArrayList<>();
                int sum = 0;
                for (DataPoint p : inRange) {
                    if (p.getTimestampMillis() >= start && p.getTimestampMillis() < end) {
                        points.add(p);
                        sum += p.getValue(null).asInt();
                    }
                }
                List<DataSet> sets = new ArrayList<>();
                for (DataType type : request.types) {
                    if (request.aggregate && !points.isEmpty()) {
                        List<DataPoint> total = new ArrayList<>();
                        total.add(new DataPoint(type, start, sum));
                        sets.add(new DataSet(type, total));
                    } else {
                        sets.add(new DataSet(type, points));
                    }
                }
                buckets.add(new Bucket(start, end, sets));
            }
        }
        return Tasks.forResult(new DataReadResponse(dataSets, buckets));
    }
}
