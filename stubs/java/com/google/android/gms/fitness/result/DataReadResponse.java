// Stand-in for play-services-fitness com.google.android.gms.fitness.result.DataReadResponse: the
// answer to a DataReadRequest. With no Google Fit history here it holds no buckets and one empty
// data set per raw type requested.
package com.google.android.gms.fitness.result;

import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;

import java.util.ArrayList;
import java.util.List;

public final class DataReadResponse {

    private final List<Bucket> mBuckets = new ArrayList<>();
    private final List<DataSet> mDataSets = new ArrayList<>();

    public DataReadResponse(DataReadRequest request) {
        for (DataType type : request.getDataTypes()) {
            mDataSets.add(new DataSet(type));
        }
    }

    public List<Bucket> getBuckets() {
        return mBuckets;
    }

    public List<DataSet> getDataSets() {
        return mDataSets;
    }

    /** The data set of this type; an empty one when the response holds none. */
    public DataSet getDataSet(DataType dataType) {
        for (DataSet set : mDataSets) {
            if (set.getDataType().equals(dataType)) return set;
        }
        return new DataSet(dataType);
    }
}
