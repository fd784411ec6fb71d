/*
 * Gson fills name from the "name" key, and the Parcelable methods carry that single String through
 * a Parcel so the option can be passed between Android components.
 */
package com.evberio.fitsw.model.exercise.aditionaldata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One equipment option of the additional exercise data; the exercise filter shows its name.
 */
public class Equipment implements Parcelable {
    public static final Creator<Equipment> CREATOR = new Creator<Equipment>() {
        @Override
        public Equipment createFromParcel(Parcel in) {
            return new Equipment(in);
        }

        @Override
        public Equipment[] newArray(int size) {
            return new Equipment[size];
        }
    };
    @Expose
    @SerializedName("name")
    private String name;

    /**
     * The CREATOR builds instances through this constructor; a name written as null comes back as
     * null.
     */
    protected Equipment(Parcel in) {
        name = in.readString();
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
