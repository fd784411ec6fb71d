/*
 * Models a server reply about assessments, which Gson maps from JSON through the keys success,
 * data and message. It can also travel between Android components as a Parcelable. The outer
 * object parcels its two strings around a typed list of nested AssessmentItem records, and each
 * record parcels its own five strings. Both levels read in the same field order they write, so a
 * new field must go at the same position in writeToParcel and in the Parcel constructor.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssessmentView implements Parcelable {

    /**
     * Held as a String, not a boolean, so whatever text the server sends under success is kept as
     * is.
     */
    @Expose
    @SerializedName("success")
    private String success;

    /**
     * Starts as null and stays null when the JSON has no data key, so getData can return null.
     */
    @Expose
    @SerializedName("data")
    private List<AssessmentItem> data = null;

    @Expose
    @SerializedName("message")
    private String message;

    public AssessmentView() {
    }

    public AssessmentView(String success, List<AssessmentItem> data, String message) {
        this.success = success;
        this.data = data;
        this.message = message;
    }

    /**
     * Reads in the exact order writeToParcel wrote: success, the item list, then message; a list
     * written as null comes back as null from createTypedArrayList.
     */
    protected AssessmentView(Parcel in) {
        success = in.readString();
        data = in.createTypedArrayList(AssessmentItem.CREATOR);
        message = in.readString();
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public List<AssessmentItem> getData() {
        return data;
    }

    public void setData(List<AssessmentItem> data) {
        this.data = data;
    }


    public static final Creator<AssessmentView> CREATOR = new Creator<AssessmentView>() {
        @Override
        public AssessmentView createFromParcel(Parcel in) {
            return new AssessmentView(in);
        }

        @Override
        public AssessmentView[] newArray(int size) {
            return new AssessmentView[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(success);
        parcel.writeTypedList(data);
        parcel.writeString(message);
    }

    /**
     * One assessment entry; the JSON keys userIDNumber and description are reached through the
     * accessors named ClientID and AssessmentDesc, not through getters with matching names.
     */
    public static class AssessmentItem implements Parcelable {

        @Expose
        @SerializedName("userIDNumber")
        private String userIDNumber;

        @Expose
        @SerializedName("assessmentID")
        private String assessmentID;

        @Expose
        @SerializedName("assessmentName")
        private String assessmentName;

        @Expose
        @SerializedName("description")
        private String description;

        @Expose
        @SerializedName("trainercode")
        private String trainercode;

        public AssessmentItem() {
        }

        /**
         * The arguments clientID and assessmentDesc fill userIDNumber and description; the other
         * three go to the fields of the same name.
         */
        public AssessmentItem(String clientID, String assessmentID, String assessmentName, String assessmentDesc, String trainercode) {
            this.userIDNumber = clientID;
            this.assessmentID = assessmentID;
            this.assessmentName = assessmentName;
            this.description = assessmentDesc;
            this.trainercode = trainercode;
        }

        public String getTrainercode() {
            return trainercode;
        }

        public void setTrainercode(String trainercode) {
            this.trainercode = trainercode;
        }

        public String getClientID() {
            return userIDNumber;
        }

        public void setClientID(String clientID) {
            this.userIDNumber = clientID;
        }

        public String getAssessmentID() {
            return assessmentID;
        }

        public void setAssessmentID(String assessmentID) {
            this.assessmentID = assessmentID;
        }

        public String getAssessmentName() {
            return assessmentName;
        }

        public void setAssessmentName(String assessmentName) {
            this.assessmentName = assessmentName;
        }

        public String getAssessmentDesc() {
            return description;
        }

        public void setAssessmentDesc(String description) {
            this.description = description;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the five strings in field order; the Parcel constructor below must read them in
         * this same order, otherwise values shift into the wrong fields.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(userIDNumber);
            parcel.writeString(assessmentID);
            parcel.writeString(assessmentName);
            parcel.writeString(description);
            parcel.writeString(trainercode);
        }

        protected AssessmentItem(Parcel in) {
            userIDNumber = in.readString();
            assessmentID = in.readString();
            assessmentName = in.readString();
            description = in.readString();
            trainercode = in.readString();
        }

        public static final Creator<AssessmentItem> CREATOR = new Creator<AssessmentItem>() {
            @Override
            public AssessmentItem createFromParcel(Parcel in) {
                return new AssessmentItem(in);
            }

            @Override
            public AssessmentItem[] newArray(int size) {
                return new AssessmentItem[size];
            }
        };
    }
}
