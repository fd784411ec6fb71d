/*
 * Holds a JSON reply made of a success string and a nested Data block of exercise levels, muscle
 * groups and equipment, filled by Gson through the serialized names, and lets it pass between
 * Android components as a Parcelable. The outer object writes its string and then the nested Data,
 * and its parcel constructor reads them back in that same order. Data in turn parcels only its
 * equipment list.
 */
package com.evberio.fitsw.model.exercise.aditionaldata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdditionalExerciseData implements Parcelable {
    /**
     * Android rebuilds instances through this creator, which hands the parcel to the protected
     * constructor below.
     */
    public static final Creator<AdditionalExerciseData> CREATOR = new Creator<AdditionalExerciseData>() {
        @Override
        public AdditionalExerciseData createFromParcel(Parcel in) {
            return new AdditionalExerciseData(in);
        }

        @Override
        public AdditionalExerciseData[] newArray(int size) {
            return new AdditionalExerciseData[size];
        }
    };
    /**
     * Kept as the raw string from the "success" key, with no conversion to a boolean.
     */
    @Expose
    @SerializedName("success")
    private String success;
    @Expose
    @SerializedName("data")
    private Data data;

    public AdditionalExerciseData() {
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Must read in the order writeToParcel writes: the string first, then the nested Data. Data's
     * class loader lets the parcel find Data's creator.
     */
    protected AdditionalExerciseData(Parcel in) {
        success = in.readString();
        data = in.readParcelable(Data.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(success);
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static class Data implements Parcelable {
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
        @Expose
        @SerializedName("exercise_levels")
        private List<ExerciseLevel> exerciseLevels;
        @Expose
        @SerializedName("muscle_groups")
        private List<MuscleGroups> muscleGroups;
        @Expose
        @SerializedName("equipment")
        private List<Equipment> equipments;

        public List<Equipment> getEquipments() {
            return equipments;
        }

        public List<MuscleGroups> getMuscleGroups() {
            return muscleGroups;
        }

        public void setMuscleGroups(List<MuscleGroups> muscleGroups) {
            this.muscleGroups = muscleGroups;
        }

        public List<ExerciseLevel> getExerciseLevels() {
            return exerciseLevels;
        }

        public void setExerciseLevels(List<ExerciseLevel> exerciseLevels) {
            this.exerciseLevels = exerciseLevels;
        }

        public void setEquipments(List<Equipment> equipments) {
            this.equipments = equipments;
        }

        /**
         * Reads only the equipment list, matching writeToParcel below, so a Data rebuilt from a
         * parcel has null exercise levels and muscle groups.
         */
        protected Data(Parcel in) {
            // Each element is rebuilt through Equipment's own creator.
            equipments = in.createTypedArrayList(Equipment.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(equipments);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
