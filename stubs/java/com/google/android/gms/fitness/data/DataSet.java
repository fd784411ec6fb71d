// Stand-in for play-services-fitness com.google.android.gms.fitness.data.DataSet: the data points of
// one data type.
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.List;

public final class DataSet {

    private final DataType mDataType;
    private final List<DataPoint> mDataPoints = new ArrayList<>();

    /** An empty data set of this type. */
    public DataSet(DataType dataType) {
        mDataType = dataType;
    }

    public DataType getDataType() {
        return mDataType;
    }

    public List<DataPoint> getDataPoints() {
        return mDataPoints;
    }

    @Override
    public String toString() {
        return "DataSet{" + mDataType.getName() + " " + mDataPoints + "}";
    }
}
