// Stand-in for play-services-fitness com.google.android.gms.fitness.data.Bucket: the aggregated
// data sets of one time range.
package com.google.android.gms.fitness.data;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class Bucket {

    private final long mStartTimeMillis;
    private final List<DataSet> mDataSets;

    public Bucket(long startTimeMillis, List<DataSet> dataSets) {
        mStartTimeMillis = startTimeMillis;
        mDataSets = dataSets;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(mStartTimeMillis, TimeUnit.MILLISECONDS);
    }

    public List<DataSet> getDataSets() {
        return mDataSets;
    }

    /** The data set of this type, or null when the bucket has none. */
    public DataSet getDataSet(DataType dataType) {
        for (DataSet set : mDataSets) {
            if (set.getDataType().equals(dataType)) return set;
        }
        return null;
    }

    @Override
    public String toString() {
        return "Bucket{start=" + mStartTimeMillis + " " + mDataSets + "}";
    }
}
