/*
 * Groups one exercise's progress under its ID and name, with an optional maximum set count and two
 * history lists, one of ExerciseData and one of ExerciseDataIOS. Gson reads it from JSON, and it
 * is passed between components as a Parcelable. Unlike its element types, it writes strings with
 * writeString and lists with writeTypedList. Reading must therefore use createTypedArrayList with
 * each element type's CREATOR, in the same order the values were written.
 */
package com.evberio.fitsw.model.exercise;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExerciseProgressData implements Parcelable {

    @SerializedName("exerciseID")
    @Expose
    private String exerciseID;
    @SerializedName("exerciseName")
    @Expose
    private String exerciseName;
    /**
     * The count is boxed so it can be null when absent. writeToParcel encodes that null with a
     * flag byte, because writeInt cannot carry it.
     */
    @SerializedName("maxNumberOfSets")
    @Expose
    private Integer maxNumberOfSets;
    @SerializedName("exerciseData")
    @Expose
    private List<ExerciseData> exerciseData = null;
    @SerializedName("exerciseDataIOS")
    @Expose
    private List<ExerciseDataIOS> exerciseDataIOS = null;

    /**
     * Mirrors writeToParcel: the flag byte decides whether an int follows. For example, a null
     * maxNumberOfSets is written as just a 0 byte, and reading 0 sets the field to null without
     * consuming another int.
     */
    protected ExerciseProgressData(Parcel in) {
        exerciseID = in.readString();
        exerciseName = in.readString();
        if (in.readByte() == 0) {
            maxNumberOfSets = null;
        } else {
            maxNumberOfSets = in.readInt();
        }
        // Typed lists carry no class names, so each list is rebuilt by passing the element type's
        // CREATOR; a list written as null comes back null.
        exerciseData = in.createTypedArrayList(ExerciseData.CREATOR);
        exerciseDataIOS = in.createTypedArrayList(ExerciseDataIOS.CREATOR);
    }

    /**
     * Stores the arguments as given, without copying the lists.
     */
    public ExerciseProgressData(String exerciseID, String exerciseName, Integer maxNumberOfSets, List<ExerciseData> exerciseData, List<ExerciseDataIOS> exerciseDataIOS) {
        super();
        this.exerciseID = exerciseID;
        this.exerciseName = exerciseName;
        this.maxNumberOfSets = maxNumberOfSets;
        this.exerciseData = exerciseData;
        this.exerciseDataIOS = exerciseDataIOS;
    }

    public String getExerciseID() {
        return exerciseID;
    }

    public void setExerciseID(String exerciseID) {
        this.exerciseID = exerciseID;
    }

    public String getExerciseName() {
        return exerciseName;
    }

    public void setExerciseName(String exerciseName) {
        this.exerciseName = exerciseName;
    }

    public Integer getMaxNumberOfSets() {
        return maxNumberOfSets;
    }

    public void setMaxNumberOfSets(Integer maxNumberOfSets) {
        this.maxNumberOfSets = maxNumberOfSets;
    }

    public List<ExerciseData> getExerciseData() {
        return exerciseData;
    }

    public void setExerciseData(List<ExerciseData> exerciseData) {
        this.exerciseData = exerciseData;
    }

    public List<ExerciseDataIOS> getExerciseDataIOS() {
        return exerciseDataIOS;
    }

    public void setExerciseDataIOS(List<ExerciseDataIOS> exerciseDataIOS) {
        this.exerciseDataIOS = exerciseDataIOS;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(exerciseID);
        dest.writeString(exerciseName);
        // A leading flag byte marks whether maxNumberOfSets is present
        if (maxNumberOfSets == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(maxNumberOfSets);
        }
        // writeTypedList writes each element's fields directly without its class name, which is
        // why the reader needs the CREATOR.
        dest.writeTypedList(exerciseData);
        dest.writeTypedList(exerciseDataIOS);
    }

    public static final Parcelable.Creator<ExerciseProgressData> CREATOR = new Parcelable.Creator<ExerciseProgressData>() {
        @Override
        public ExerciseProgressData createFromParcel(Parcel in) {
            return new ExerciseProgressData(in);
        }

        @Override
        public ExerciseProgressData[] newArray(int size) {
            return new ExerciseProgressData[size];
        }
    };
}
