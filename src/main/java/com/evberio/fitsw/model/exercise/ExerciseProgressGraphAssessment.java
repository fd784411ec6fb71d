/*
 * Wraps a response that holds a success value, a list of ExerciseProgressData entries and an
 * ExerciseUserData object. Gson reads it from JSON, and it is passed between components as a
 * Parcelable. writeToParcel and the Parcel constructor both use the order success, data, userData,
 * which differs from the order the fields are declared in. The Parcel order is the one that must
 * be kept the same in both methods.
 */
package com.evberio.fitsw.model.exercise;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExerciseProgressGraphAssessment implements Parcelable {
    @SerializedName("userData")
    @Expose
    private ExerciseUserData userData;
    /**
     * success is kept as a string, not a boolean, so callers check its text.
     */
    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("data")
    @Expose
    private List<ExerciseProgressData> data = null;

    /**
     * Reads in write order: success, then the entry list, then userData. Each comes back null if
     * it was written as null.
     */
    protected ExerciseProgressGraphAssessment(Parcel in) {
        success = (String) in.readValue(String.class.getClassLoader());
        data = in.readArrayList(ExerciseData.class.getClassLoader());
        userData = (ExerciseUserData) in.readValue(ExerciseUserData.class.getClassLoader());
    }

    /**
     * Gson uses this constructor and then fills the fields by reflection; all fields stay null
     * until then.
     */
    public ExerciseProgressGraphAssessment() {
    }

    /**
     * Stores the arguments as given; the list is not copied.
     */
    public ExerciseProgressGraphAssessment(String success, List<ExerciseProgressData> data, ExerciseUserData userData) {
        super();
        this.success = success;
        this.data = data;
        this.userData = userData;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public List<ExerciseProgressData> getData() {
        return data;
    }

    public void setData(List<ExerciseProgressData> data) {
        this.data = data;
    }

    public ExerciseUserData getUserData() {
        return userData;
    }

    public void setUserData(ExerciseUserData userData) {
        this.userData = userData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(success);
        // writeList writes each entry through writeValue, which records the entry's class name so
        // the reader can find its CREATOR.
        dest.writeList(data);
        // writeValue chooses how to encode userData from the object's runtime type.
        dest.writeValue(userData);
    }

    public static final Parcelable.Creator<ExerciseProgressGraphAssessment> CREATOR = new Parcelable.Creator<ExerciseProgressGraphAssessment>() {
        @Override
        public ExerciseProgressGraphAssessment createFromParcel(Parcel in) {
            return new ExerciseProgressGraphAssessment(in);
        }

        @Override
        public ExerciseProgressGraphAssessment[] newArray(int size) {
            return new ExerciseProgressGraphAssessment[size];
        }
    };
}
