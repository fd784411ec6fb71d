// Stand-in for play-services-fitness com.google.android.gms.fitness.data.Value: one field's value.
package com.google.android.gms.fitness.data;

public final class Value {

    private final Number mValue;

    public Value(Number value) {
        mValue = value;
    }

    /**
     * Converts any number, whereas the library's asInt throws unless the value is in int format.
     */
    public int asInt() {
        return mValue.intValue();
    }

    public float asFloat() {
        return mValue.floatValue();
    }

    @Override
    public String toString() {
        return String.valueOf(mValue);
    }
}
