// Stand-in for play-services-fitness com.google.android.gms.fitness.request.DataReadRequest: which
// types to read raw, which to aggregate, the time range and bucketing.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class DataReadRequest {

    private final List<DataType> mDataTypes;
    private final List<DataType> mAggregatedTypes;
    private final long mStartMillis;
    private final long mEndMillis;
    private final long mBucketMillis;
    private final int mLimit;

    private DataReadRequest(Builder builder) {
        mDataTypes = new ArrayList<>(builder.mDataTypes);
        mAggregatedTypes = new ArrayList<>(builder.mAggregatedTypes);
        mStartMillis = builder.mStartMillis;
        mEndMillis = builder.mEndMillis;
        mBucketMillis = builder.mBucketMillis;
        mLimit = builder.mLimit;
    }

    /** The types read as raw data sets. */
    public List<DataType> getDataTypes() {
        return mDataTypes;
    }

    @Override
    public String toString() {
        return "DataReadRequest{read=" + mDataTypes + " aggregate=" + mAggregatedTypes + " from=" + mStartMillis
                + " to=" + mEndMillis + " bucketMillis=" + mBucketMillis + " limit=" + mLimit + "}";
    }

    public static final class Builder {

        private final List<DataType> mDataTypes = new ArrayList<>();
        private final List<DataType> mAggregatedTypes = new ArrayList<>();
        private long mStartMillis;
        private long mEndMillis;
        private long mBucketMillis;
        private int mLimit;

        public Builder read(DataType dataType) {
            mDataTypes.add(dataType);
            return this;
        }

        public Builder aggregate(DataType dataType) {
            mAggregatedTypes.add(dataType);
            return this;
        }

        /** Aggregates inputType into outputType. */
        public Builder aggregate(DataType inputType, DataType outputType) {
            // inputType is ignored and only outputType is kept, whereas the library aggregates the
            // data of inputType into outputType.
            mAggregatedTypes.add(outputType);
            return this;
        }

        public Builder bucketByTime(int duration, TimeUnit unit) {
            mBucketMillis = unit.toMillis(duration);
            return this;
        }

        public Builder setTimeRange(long start, long end, TimeUnit unit) {
            mStartMillis = unit.toMillis(start);
            mEndMillis = unit.toMillis(end);
            return this;
        }

        public Builder setLimit(int limit) {
            mLimit = limit;
            return this;
        }

        /** Nothing to ask a server for here. */
        public Builder enableServerQueries() {
            return this;
        }

        public DataReadRequest build() {
            // Builds with no checks, whereas the library's build rejects a request with no data
            // types or no valid time range.
            return new DataReadRequest(this);
        }
    }
}
