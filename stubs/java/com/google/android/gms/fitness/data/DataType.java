// Stand-in for play-services-fitness com.google.android.gms.fitness.data.DataType: a named kind of
// fitness data and the OAuth scope that reads it.
package com.google.android.gms.fitness.data;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.Fitness;

/**
 * Lists no fields, and with no equals override two types match only as the same object, unlike the
 * library's DataType, which compares by value.
 */
public final class DataType {

    public static final DataType TYPE_STEP_COUNT_DELTA = activity("com.google.step_count.delta");
    public static final DataType TYPE_CALORIES_EXPENDED = activity("com.google.calories.expended");
    public static final DataType TYPE_ACTIVITY_SEGMENT = activity("com.google.activity.segment");
    public static final DataType TYPE_HEIGHT = body("com.google.height");
    public static final DataType TYPE_WEIGHT = body("com.google.weight");
    public static final DataType TYPE_BODY_FAT_PERCENTAGE = body("com.google.body.fat.percentage");
    public static final DataType TYPE_HEART_RATE_BPM = body("com.google.heart_rate.bpm");
    public static final DataType AGGREGATE_STEP_COUNT_DELTA = TYPE_STEP_COUNT_DELTA;
    public static final DataType AGGREGATE_CALORIES_EXPENDED = TYPE_CALORIES_EXPENDED;
    public static final DataType AGGREGATE_ACTIVITY_SUMMARY = activity("com.google.activity.summary");
    public static final DataType AGGREGATE_HEIGHT_SUMMARY = body("com.google.height.summary");

    private final String mName;
    private final Scope mReadScope;

    private DataType(String name, Scope readScope) {
        mName = name;
        mReadScope = readScope;
    }

    private static DataType activity(String name) {
        return new DataType(name, Fitness.SCOPE_ACTIVITY_READ);
    }

    private static DataType body(String name) {
        return new DataType(name, Fitness.SCOPE_BODY_READ);
    }

    public String getName() {
        return mName;
    }

    /** The scope that grants reading this type. */
    public Scope getReadScope() {
        return mReadScope;
    }

    @Override
    public String toString() {
        return "DataType{" + mName + "}";
    }
}
