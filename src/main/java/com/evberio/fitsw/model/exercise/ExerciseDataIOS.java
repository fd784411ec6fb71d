/*
 * Holds an exercise's history as six string lists, weight values with weightDates and reps values
 * with repsDates. Gson reads it from JSON, and it is passed between Android components as a
 * Parcelable. The constructor and setters keep the lists by reference and the getters return them.
 * writeToParcel and the Parcel constructor move the six lists in one fixed order.
 */
package com.evberio.fitsw.model.exercise;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExerciseDataIOS implements Parcelable {

    @SerializedName("expectedWeight")
    @Expose
    private List<String> expectedWeight = null;
    @SerializedName("actualWeight")
    @Expose
    private List<String> actualWeight = null;
    /**
     * This list is kept separate from repsDates, so the weight series and the reps series can have
     * different dates and lengths. Nothing here checks that either date list matches its value
     * lists.
     */
    @SerializedName("weightDates")
    @Expose
    private List<String> weightDates = null;
    @SerializedName("expectedReps")
    @Expose
    private List<String> expectedReps = null;
    @SerializedName("actualReps")
    @Expose
    private List<String> actualReps = null;
    @SerializedName("repsDates")
    @Expose
    private List<String> repsDates = null;

    /**
     * Reads the six lists in the order writeToParcel wrote them. A list written as null comes back
     * null; any other comes back as a new ArrayList.
     */
    protected ExerciseDataIOS(Parcel in) {
        expectedWeight = in.readArrayList(String.class.getClassLoader());
        actualWeight = in.readArrayList(String.class.getClassLoader());
        weightDates = in.readArrayList(String.class.getClassLoader());
        expectedReps = in.readArrayList(String.class.getClassLoader());
        actualReps = in.readArrayList(String.class.getClassLoader());
        repsDates = in.readArrayList(String.class.getClassLoader());
    }

    /**
     * Gson uses this constructor and then fills the fields by reflection; all lists stay null
     * until then.
     */
    public ExerciseDataIOS() {
    }

    /**
     * Stores the lists as given, without copying them.
     */
    public ExerciseDataIOS(List<String> expectedWeight, List<String> actualWeight, List<String> weightDates,
                           List<String> expectedReps, List<String> actualReps, List<String> repsDates) {
        super();
        this.expectedWeight = expectedWeight;
        this.actualWeight = actualWeight;
        this.weightDates = weightDates;
        this.expectedReps = expectedReps;
        this.actualReps = actualReps;
        this.repsDates = repsDates;
    }

    public List<String> getExpectedWeight() {
        return expectedWeight;
    }

    public void setExpectedWeight(List<String> expectedWeight) {
        this.expectedWeight = expectedWeight;
    }

    public List<String> getActualWeight() {
        return actualWeight;
    }

    public void setActualWeight(List<String> actualWeight) {
        this.actualWeight = actualWeight;
    }

    public List<String> getWeightDates() {
        return weightDates;
    }

    public void setWeightDates(List<String> weightDates) {
        this.weightDates = weightDates;
    }

    public List<String> getExpectedReps() {
        return expectedReps;
    }

    public void setExpectedReps(List<String> expectedReps) {
        this.expectedReps = expectedReps;
    }

    public List<String> getActualReps() {
        return actualReps;
    }

    public void setActualReps(List<String> actualReps) {
        this.actualReps = actualReps;
    }

    public List<String> getRepsDates() {
        return repsDates;
    }

    public void setRepsDates(List<String> repsDates) {
        this.repsDates = repsDates;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match the Parcel constructor. All six entries are string lists, so a
     * swap would not fail; it would silently put weightDates into actualWeight on the other side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(expectedWeight);
        dest.writeList(actualWeight);
        dest.writeList(weightDates);
        dest.writeList(expectedReps);
        dest.writeList(actualReps);
        dest.writeList(repsDates);
    }

    /**
     * Android calls this to rebuild instances from a Parcel; newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<ExerciseDataIOS> CREATOR = new Parcelable.Creator<ExerciseDataIOS>() {

        @Override
        public ExerciseDataIOS createFromParcel(Parcel in) {
            return new ExerciseDataIOS(in);
        }

        @Override
        public ExerciseDataIOS[] newArray(int size) {
            return new ExerciseDataIOS[size];
        }
    };
}
