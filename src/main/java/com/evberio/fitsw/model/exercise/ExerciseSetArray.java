/*
 * Holds one set's expected and actual weight and reps as strings, and serves as the element type
 * of ExerciseData's setArray. Gson reads it from JSON, and it is passed between components as a
 * Parcelable. Each value goes through writeValue and readValue in the order expectedWeight,
 * expectedReps, actualWeight, actualReps. Nulls therefore survive a round trip, and the two
 * methods must be changed together.
 */
package com.evberio.fitsw.model.exercise;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExerciseSetArray implements Parcelable {

    @SerializedName("expectedWeight")
    @Expose
    private String expectedWeight;
    @SerializedName("expectedReps")
    @Expose
    private String expectedReps;
    @SerializedName("actualWeight")
    @Expose
    private String actualWeight;
    @SerializedName("actualReps")
    @Expose
    private String actualReps;

    /**
     * Reads the four values in the order writeToParcel wrote them; a value written as null comes
     * back null.
     */
    protected ExerciseSetArray(Parcel in) {
        expectedWeight = (String) in.readValue(String.class.getClassLoader());
        expectedReps = (String) in.readValue(String.class.getClassLoader());
        actualWeight = (String) in.readValue(String.class.getClassLoader());
        actualReps = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Gson uses this constructor and then fills the fields by reflection; all four values are null
     * until then.
     */
    public ExerciseSetArray() {
    }

    /**
     * Stores the strings as given; nothing checks that they hold numbers.
     */
    public ExerciseSetArray(String expectedWeight, String expectedReps, String actualWeight, String actualReps) {
        this.expectedWeight = expectedWeight;
        this.expectedReps = expectedReps;
        this.actualWeight = actualWeight;
        this.actualReps = actualReps;
    }

    public String getExpectedWeight() {
        return expectedWeight;
    }

    public void setExpectedWeight(String expectedWeight) {
        this.expectedWeight = expectedWeight;
    }

    public String getExpectedReps() {
        return expectedReps;
    }

    public void setExpectedReps(String expectedReps) {
        this.expectedReps = expectedReps;
    }

    public String getActualWeight() {
        return actualWeight;
    }

    public void setActualWeight(String actualWeight) {
        this.actualWeight = actualWeight;
    }

    public String getActualReps() {
        return actualReps;
    }

    public void setActualReps(String actualReps) {
        this.actualReps = actualReps;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keep this order in step with the Parcel constructor. All four values are strings, so a swap
     * would not fail; it would silently exchange, for example, expectedReps and actualWeight.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(expectedWeight);
        dest.writeValue(expectedReps);
        dest.writeValue(actualWeight);
        dest.writeValue(actualReps);
    }

    /**
     * ExerciseData's readArrayList finds this CREATOR to rebuild each set from a Parcel; newArray
     * returns an array of nulls.
     */
    public static final Parcelable.Creator<ExerciseSetArray> CREATOR = new Parcelable.Creator<ExerciseSetArray>() {
        @Override
        public ExerciseSetArray createFromParcel(Parcel in) {
            return new ExerciseSetArray(in);
        }

        @Override
        public ExerciseSetArray[] newArray(int size) {
            return new ExerciseSetArray[size];
        }
    };
}
