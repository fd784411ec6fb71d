/*
 * Holds a type string and an id, and can be passed between Android components through a Parcel.
 * getTypeEnum turns the lowercase strings "exercise" and "cardio" into enum constants; any other
 * value becomes OTHER and an error is logged.
 */
package com.evberio.fitsw.model.revamped;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.evberio.fitsw.utils.Utils;

public class ExercisePair implements Parcelable {
    private String type;
    private String id;

    public ExercisePair(String type, String id) {
        this.type = type;
        this.id = id;
    }

    public enum TypeEnum {
        EXERCISE,
        CARDIO,
        OTHER
    }

    public TypeEnum getTypeEnum() {
        // Precondition: type must be non-null, because a switch on a null String throws
        // NullPointerException. Matching is case-sensitive, so "Cardio" logs an error and returns
        // OTHER.
        switch (type) {
            case "exercise":
                return TypeEnum.EXERCISE;
            case "cardio":
                return TypeEnum.CARDIO;
            default:
                Log.e(Utils.TAG, "getTypeEnum: failed to match type");
                return TypeEnum.OTHER;
        }
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "{" +
                "type:'" + type + '\'' +
                ", id:'" + id + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes type and then id. The Parcel constructor reads them in the same order, so a
        // change to one side needs the same change on the other.
        dest.writeString(this.type);
        dest.writeString(this.id);
    }

    protected ExercisePair(Parcel in) {
        this.type = in.readString();
        this.id = in.readString();
    }

    public static final Creator<ExercisePair> CREATOR = new Creator<ExercisePair>() {
        @Override
        public ExercisePair createFromParcel(Parcel source) {
            return new ExercisePair(source);
        }

        @Override
        public ExercisePair[] newArray(int size) {
            return new ExercisePair[size];
        }
    };
}
