// Stand-in for play-services-fitness com.google.android.gms.fitness.data.DataPoint: field values at
// a time.
package com.google.android.gms.fitness.data;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class DataPoint {

    private final long mTimestampMillis;
    private final Map<Field, Value> mValues;

    public DataPoint(long timestampMillis, Map<Field, Value> values) {
        mTimestampMillis = timestampMillis;
        mValues = values;
    }

    /** The value of the field, or null when the point has none. */
    public Value getValue(Field field) {
        return mValues.get(field);
    }

    public long getTimestamp(TimeUnit unit) {
        return unit.convert(mTimestampMillis, TimeUnit.MILLISECONDS);
    }

    @Override
    public String toString() {
        return "DataPoint{" + mValues + " @" + mTimestampMillis + "}";
    }
}
