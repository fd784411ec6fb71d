/*
 * Models a feedback response: a success string, a message and a list of Feedbackdetails, each
 * wrapping one feedback string from the JSON. Both classes are Parcelable. The outer writeToParcel
 * writes success, then the list through writeList, then message, and the Parcel constructor reads
 * them back in that same order, using the nested class's loader to rebuild each element.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FeedbackData implements Parcelable {


    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Null until Gson, the three-argument constructor or setData provides a list.
     */
    @SerializedName("data")
    @Expose
    private List<Feedbackdetails> data = null;

    public static final Creator<FeedbackData> CREATOR = new Creator<FeedbackData>() {
        @Override
        public FeedbackData createFromParcel(Parcel in) {
            return new FeedbackData(in);
        }

        @Override
        public FeedbackData[] newArray(int size) {
            return new FeedbackData[size];
        }
    };

    public FeedbackData(){

    }

    public FeedbackData(String success, List<Feedbackdetails> data, String message){
        this.success = success;
        this.data = data;
        this.message = message;
    }

    /**
     * A fresh list is created because readList fills the list it is given; a null list written by
     * writeToParcel comes back here as an empty list.
     */
    protected FeedbackData(Parcel in) {
        success = in.readString();
        data = new ArrayList<Feedbackdetails>();
        in.readList(data, Feedbackdetails.class.getClassLoader());
        message = in.readString();
    }

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public List<Feedbackdetails> getData() {
        return data;
    }

    public void setData(List<Feedbackdetails> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeList stores each Feedbackdetails with its class name, which the readList call in the
     * Parcel constructor resolves through the supplied loader.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(success);
        dest.writeList(data);
        dest.writeString(message);
    }

    /**
     * Wraps the single string under the JSON key feedback.
     */
    public static class Feedbackdetails implements Parcelable {

        public static final Creator<Feedbackdetails> CREATOR = new Creator<Feedbackdetails>() {
            @Override
            public Feedbackdetails createFromParcel(Parcel in) {
                return new Feedbackdetails(in);
            }

            @Override
            public Feedbackdetails[] newArray(int size) {
                return new Feedbackdetails[size];
            }
        };

        public Feedbackdetails(){

        }

        public Feedbackdetails(String feedback){
            this.feedback = feedback;
        }

        /**
         * Reads back the one string that writeToParcel writes.
         */
        protected Feedbackdetails(Parcel in) {
            feedback = in.readString();
        }

        @SerializedName("feedback")
        @Expose
        private String feedback;

        public void setFeedback(String feedback) {
            this.feedback = feedback;
        }
        public String getFeedback() {
            return feedback;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(feedback);
        }
    }
}
