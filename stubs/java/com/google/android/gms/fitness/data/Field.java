// Stand-in for play-services-fitness com.google.android.gms.fitness.data.Field: a named field of a
// data point.
package com.google.android.gms.fitness.data;

/**
 * Keeps only a name; the library's Field also carries a value format.
 */
public final class Field {

    public static final Field FIELD_HEIGHT = new Field("height");
    public static final Field FIELD_WEIGHT = new Field("weight");
    public static final Field FIELD_PERCENTAGE = new Field("percentage");
    public static final Field FIELD_BPM = new Field("bpm");
    public static final Field FIELD_STEPS = new Field("steps");
    public static final Field FIELD_CALORIES = new Field("calories");
    public static final Field FIELD_DURATION = new Field("duration");
    public static final Field FIELD_ACTIVITY = new Field("activity");
    public static final Field FIELD_NUM_SEGMENTS = new Field("num_segments");

    private final String mName;

    private Field(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    @Override
    public String toString() {
        return mName;
    }
}
