/*
 * Gson fills each field from the JSON key named in its @SerializedName: the outer object carries
 * the call's status and list, and each ProgressData is also a Parcelable so it can travel between
 * Android components. A Parcel stores values without names, so ProgressData's Parcel constructor
 * and writeToParcel must read and write the same fields in the same order; a field added to one
 * must be added at the same place in the other.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the progress data calls: one ProgressData per progress item of the client.
 */
public class GraphAssessment {
    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Stays null when the reply has no "data" key, so callers must check before iterating; setData
     * can replace the list after parsing.
     */
    @SerializedName("data")
    @Expose
    private List<ProgressData> data = null;

    /**
     * Lets code build an empty instance and fill it through setData without any JSON.
     */
    public GraphAssessment() {
    }

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<ProgressData> getData() {
        return data;
    }

    public void setData(List<ProgressData> data) {
        this.data = data;
    }

    /**
     * One progress item with its entries as parallel lists: entry i is progressValue[i] on date[i],
     * stored as statID[i] with the notes progressNotes[i].
     */
    public static class ProgressData implements Parcelable {
        @SerializedName("assessmentName")
        @Expose
        private String assessmentName;
        @SerializedName("progressValue")
        @Expose
        private List<String> progressValue = null;
        @SerializedName("date")
        @Expose
        private List<String> date = null;
        @SerializedName("statID")
        @Expose
        private List<String> statID = null;
        @SerializedName("progressNotes")
        @Expose
        private List<String> progressNotes = null;

        /**
         * Reads the fields in the order writeToParcel writes them.
         */
        protected ProgressData(Parcel in) {
            assessmentName = in.readString();
            // A list written as null is read back as null, so a missing list survives the round
            // trip; the three lists below behave the same.
            progressValue = in.createStringArrayList();
            date = in.createStringArrayList();
            statID = in.createStringArrayList();
            progressNotes = in.createStringArrayList();
        }

        /**
         * Android rebuilds a ProgressData from a Parcel through this field; newArray returns an
         * array of nulls of the given size.
         */
        public static final Creator<ProgressData> CREATOR = new Creator<ProgressData>() {
            @Override
            public ProgressData createFromParcel(Parcel in) {
                return new ProgressData(in);
            }

            @Override
            public ProgressData[] newArray(int size) {
                return new ProgressData[size];
            }
        };

        public String getAssessmentName() {
            return assessmentName;
        }

        public List<String> getProgressValue() {
            return progressValue;
        }

        public List<String> getDate() {
            return date;
        }

        public List<String> getStatID() {
            return statID;
        }

        public List<String> getProgressNotes() {
            return progressNotes;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(assessmentName);
            dest.writeStringList(progressValue);
            dest.writeStringList(date);
            dest.writeStringList(statID);
            dest.writeStringList(progressNotes);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
