/*
 * Holds one dated exercise entry with its planned and performed weight, reps and set counts. Gson
 * fills it from the JSON keys named in each @SerializedName, and it is passed between Android
 * components as a Parcelable. An instance comes from Gson through the no-argument constructor,
 * from the all-fields constructor, or from a Parcel, and its values leave through the getters and
 * writeToParcel. A Parcel carries no field names, so the Parcel constructor and writeToParcel must
 * handle the fourteen fields in exactly the same order. The per-set rows in setArray are read back
 * through ExerciseSetArray's class loader so that its CREATOR can be found.
 */
package com.evberio.fitsw.model.exercise;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExerciseData implements Parcelable {
    @SerializedName("shortDate")
    @Expose
    private String shortDate;
    @SerializedName("longDate")
    @Expose
    private String longDate;
    @SerializedName("googleChartsFormatDate")
    @Expose
    private String googleChartsFormatDate;
    /**
     * Per-set values are held as strings, not numbers. The list stays null until Gson, a
     * constructor or a setter fills it, and a null list comes back null after a Parcel round trip.
     */
    @SerializedName("expectedWeight")
    @Expose
    private List<String> expectedWeight = null;
    @SerializedName("expectedReps")
    @Expose
    private List<String> expectedReps = null;
    @SerializedName("actualWeight")
    @Expose
    private List<String> actualWeight = null;
    @SerializedName("actualReps")
    @Expose
    private List<String> actualReps = null;
    /**
     * These text fields sit beside the lists, but nothing in this class derives them from the
     * lists. If only one side is updated, the two no longer match.
     */
    @SerializedName("expectedWeightString")
    @Expose
    private String expectedWeightString;
    @SerializedName("expectedRepsString")
    @Expose
    private String expectedRepsString;
    @SerializedName("actualWeightString")
    @Expose
    private String actualWeightString;
    @SerializedName("actualRepsString")
    @Expose
    private String actualRepsString;
    /**
     * Set counts are strings too, so callers must parse them before doing any arithmetic.
     */
    @SerializedName("expectedSets")
    @Expose
    private String expectedSets;
    @SerializedName("actualSets")
    @Expose
    private String actualSets;
    /**
     * Holds one ExerciseSetArray per set, each pairing the expected and actual weight and reps of
     * that set.
     */
    @SerializedName("setArray")
    @Expose
    private List<ExerciseSetArray> setArray = null;

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. Each read must line up with the
     * matching write, so adding or reordering a field means changing both methods together. A null
     * written with writeValue or writeList is read back as null.
     */
    protected ExerciseData(Parcel in) {
        shortDate = (String) in.readValue(String.class.getClassLoader());
        longDate = (String) in.readValue(String.class.getClassLoader());
        googleChartsFormatDate = (String) in.readValue(String.class.getClassLoader());
        // readArrayList returns a new ArrayList, so the list read back is never the same object
        // that was written.
        expectedWeight = in.readArrayList(String.class.getClassLoader());
        expectedReps = in.readArrayList(String.class.getClassLoader());
        actualWeight = in.readArrayList(String.class.getClassLoader());
        actualReps = in.readArrayList(String.class.getClassLoader());
        expectedWeightString = (String) in.readValue(String.class.getClassLoader());
        expectedRepsString = (String) in.readValue(String.class.getClassLoader());
        actualWeightString = (String) in.readValue(String.class.getClassLoader());
        actualRepsString = (String) in.readValue(String.class.getClassLoader());
        expectedSets = (String) in.readValue(String.class.getClassLoader());
        actualSets = (String) in.readValue(String.class.getClassLoader());
        // The setArray elements were written as Parcelables, so this loader must be able to find
        // ExerciseSetArray and its CREATOR to rebuild them.
        setArray = in.readArrayList(ExerciseSetArray.class.getClassLoader());
    }

    /**
     * Gson uses this constructor and then sets the fields by reflection; until then every field is
     * null.
     */
    public ExerciseData() {
    }

    /**
     * Stores each argument by reference without copying the lists, so later changes to a list
     * passed in show through the getters.
     */
    public ExerciseData(String shortDate, String longDate, String googleChartsFormatDate, List<String> expectedWeight,
                        List<String> expectedReps, List<String> actualWeight, List<String> actualReps,
                        String expectedWeightString, String expectedRepsString, String actualWeightString,
                        String actualRepsString, String expectedSets, String actualSets, List<ExerciseSetArray> setArray) {
        super();
        this.shortDate = shortDate;
        this.longDate = longDate;
        this.googleChartsFormatDate = googleChartsFormatDate;
        this.expectedWeight = expectedWeight;
        this.expectedReps = expectedReps;
        this.actualWeight = actualWeight;
        this.actualReps = actualReps;
        this.expectedWeightString = expectedWeightString;
        this.expectedRepsString = expectedRepsString;
        this.actualWeightString = actualWeightString;
        this.actualRepsString = actualRepsString;
        this.expectedSets = expectedSets;
        this.actualSets = actualSets;
        this.setArray = setArray;
    }

    public String getShortDate() {
        return shortDate;
    }

    public void setShortDate(String shortDate) {
        this.shortDate = shortDate;
    }

    public String getLongDate() {
        return longDate;
    }

    public void setLongDate(String longDate) {
        this.longDate = longDate;
    }

    public String getGoogleChartsFormatDate() {
        return googleChartsFormatDate;
    }

    public void setGoogleChartsFormatDate(String googleChartsFormatDate) {
        this.googleChartsFormatDate = googleChartsFormatDate;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this object.
     */
    public List<String> getExpectedWeight() {
        return expectedWeight;
    }

    public void setExpectedWeight(List<String> expectedWeight) {
        this.expectedWeight = expectedWeight;
    }

    public List<String> getExpectedReps() {
        return expectedReps;
    }

    public void setExpectedReps(List<String> expectedReps) {
        this.expectedReps = expectedReps;
    }

    public List<String> getActualWeight() {
        return actualWeight;
    }

    public void setActualWeight(List<String> actualWeight) {
        this.actualWeight = actualWeight;
    }

    public List<String> getActualReps() {
        return actualReps;
    }

    public void setActualReps(List<String> actualReps) {
        this.actualReps = actualReps;
    }

    public String getExpectedWeightString() {
        return expectedWeightString;
    }

    public void setExpectedWeightString(String expectedWeightString) {
        this.expectedWeightString = expectedWeightString;
    }

    public String getExpectedRepsString() {
        return expectedRepsString;
    }

    public void setExpectedRepsString(String expectedRepsString) {
        this.expectedRepsString = expectedRepsString;
    }

    public String getActualWeightString() {
        return actualWeightString;
    }

    public void setActualWeightString(String actualWeightString) {
        this.actualWeightString = actualWeightString;
    }

    public String getActualRepsString() {
        return actualRepsString;
    }

    public void setActualRepsString(String actualRepsString) {
        this.actualRepsString = actualRepsString;
    }

    public String getExpectedSets() {
        return expectedSets;
    }

    public void setExpectedSets(String expectedSets) {
        this.expectedSets = expectedSets;
    }

    public String getActualSets() {
        return actualSets;
    }

    public void setActualSets(String actualSets) {
        this.actualSets = actualSets;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them; flags are not used.
     * writeValue and writeList record nulls, so absent values stay null on the other side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(shortDate);
        dest.writeValue(longDate);
        dest.writeValue(googleChartsFormatDate);
        dest.writeList(expectedWeight);
        dest.writeList(expectedReps);
        dest.writeList(actualWeight);
        dest.writeList(actualReps);
        dest.writeValue(expectedWeightString);
        dest.writeValue(expectedRepsString);
        dest.writeValue(actualWeightString);
        dest.writeValue(actualRepsString);
        dest.writeValue(expectedSets);
        dest.writeValue(actualSets);
        // Inside writeList, each ExerciseSetArray is written through writeValue, which records its
        // class name ahead of its own fields.
        dest.writeList(setArray);
    }

    /**
     * Android calls createFromParcel to rebuild an ExerciseData and newArray to size arrays of
     * them; newArray returns an array filled with nulls.
     */
    public static final Parcelable.Creator<ExerciseData> CREATOR = new Parcelable.Creator<ExerciseData>() {
        @Override
        public ExerciseData createFromParcel(Parcel in) {
            return new ExerciseData(in);
        }

        @Override
        public ExerciseData[] newArray(int size) {
            return new ExerciseData[size];
        }
    };
}
