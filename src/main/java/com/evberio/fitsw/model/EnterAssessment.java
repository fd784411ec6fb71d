/*
 * Models an assessment response: a success string, a message and a list of Detail records. Each
 * Detail names a trainer code, client ID and name, a date and a data string, and holds a list of
 * ProgressArray pairs that tie an assessment ID to a numeric value. All three classes are
 * Parcelable. The outer class and Detail write their lists with writeTypedList and read them with
 * createTypedArrayList plus the nested CREATOR, so elements travel without class names, and each
 * reader follows the field order of its writer.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EnterAssessment implements Parcelable {

    @SerializedName("success")
    @Expose
    private String success;
    /**
     * Null until Gson, the three-argument constructor or setData provides a list.
     */
    @SerializedName("data")
    @Expose
    private List<Detail> data = null;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Used by Parcel and Bundle to rebuild instances; createFromParcel hands off to the Parcel
     * constructor.
     */
    public static final Creator<EnterAssessment> CREATOR = new Creator<EnterAssessment>() {
        @Override
        public EnterAssessment createFromParcel(Parcel in) {
            return new EnterAssessment(in);
        }

        @Override
        public EnterAssessment[] newArray(int size) {
            return new EnterAssessment[size];
        }
    };

    public EnterAssessment(){

    }

    public EnterAssessment(String success, List<Detail> data, String message){
        this.success = success;
        this.data = data;
        this.message = message;
    }

    /**
     * Reads success, the typed list and message in the same order writeToParcel writes them.
     * createTypedArrayList returns null when the list was written as null, so a null data value
     * survives the round trip.
     */
    protected EnterAssessment(Parcel in) {
        success = in.readString();
        data = in.createTypedArrayList(Detail.CREATOR);
        message = in.readString();
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public List<Detail> getData() {
        return data;
    }

    public void setData(List<Detail> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeTypedList writes the count and then each Detail through its own writeToParcel, with a
     * per-element null marker but no class name. This is why the reader must pass Detail.CREATOR.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(success);
        dest.writeTypedList(data);
        dest.writeString(message);
    }
    /**
     * One assessment record; progressArray holds the measured values for this client and date.
     */
    public static class Detail implements Parcelable{

        /**
         * The JSON key and field are both trainercode; the constructor parameter trainerCode is
         * stored here.
         */
        @SerializedName("trainercode")
        @Expose
        private String trainercode;
        @SerializedName("clientID")
        @Expose
        private String clientID;
        @SerializedName("clientName")
        @Expose
        private String clientName;
        @SerializedName("date")
        @Expose
        private String date;
        /**
         * Carried as an opaque string; nothing in these classes parses it.
         */
        @SerializedName("dataString")
        @Expose
        private String dataString;
        @SerializedName("progressArray")
        @Expose
        private List<ProgressArray> progressArray = null;


        public static final Creator<Detail> CREATOR = new Creator<Detail>() {
            @Override
            public Detail createFromParcel(Parcel in) {
                return new Detail(in);
            }

            @Override
            public Detail[] newArray(int size) {
                return new Detail[size];
            }
        };

        public Detail(){

        }

        public Detail(String trainerCode,String clientID,String clientName,String date,String dataString,
                      List<ProgressArray> progressArray){
            this.trainercode = trainerCode;
            this.clientID = clientID;
            this.clientName = clientName;
            this.date = date;
            this.dataString = dataString;
            this.progressArray = progressArray;
        }

        /**
         * Five strings and then the typed progress list, matching the order in writeToParcel
         * below.
         */
        protected Detail(Parcel in) {
            trainercode = in.readString();
            clientID = in.readString();
            clientName = in.readString();
            date = in.readString();
            dataString = in.readString();
            progressArray = in.createTypedArrayList(ProgressArray.CREATOR);
        }

        public String getTrainercode() {
            return trainercode;
        }

        public void setTrainercode(String trainercode) {
            this.trainercode = trainercode;
        }

        public String getClientID() {
            return clientID;
        }

        public void setClientID(String clientID) {
            this.clientID = clientID;
        }

        public String getClientName() {
            return clientName;
        }

        public void setClientName(String clientName) {
            this.clientName = clientName;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDataString() {
            return dataString;
        }

        public void setDataString(String dataString) {
            this.dataString = dataString;
        }

        public List<ProgressArray> getProgressArray() {
            return progressArray;
        }

        public void setProgressArray(List<ProgressArray> progressArray) {
            this.progressArray = progressArray;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(trainercode);
            dest.writeString(clientID);
            dest.writeString(clientName);
            dest.writeString(date);
            dest.writeString(dataString);
            // Written as a typed list, so the Parcel constructor reads it back with
            // ProgressArray.CREATOR.
            dest.writeTypedList(progressArray);
        }
    }

    /**
     * Pairs an assessment ID with a value. Both fields are boxed, so keys missing from the JSON
     * stay null instead of becoming 0.
     */
    public static class ProgressArray implements Parcelable{

        @SerializedName("assessmentID")
        @Expose
        private Integer assessmentID;
        @SerializedName("value")
        @Expose
        private Double value;

        public static final Creator<ProgressArray> CREATOR = new Creator<ProgressArray>() {
            @Override
            public ProgressArray createFromParcel(Parcel in) {
                return new ProgressArray(in);
            }

            @Override
            public ProgressArray[] newArray(int size) {
                return new ProgressArray[size];
            }
        };

        public ProgressArray(){

        }

        public ProgressArray(Integer assessmentID,Double value){
            this.assessmentID = assessmentID;
            this.value = value;
        }

        public Integer getAssessmentID() {
            return assessmentID;
        }

        public void setAssessmentID(Integer assessmentID) {
            this.assessmentID = assessmentID;
        }

        public Double getValue() {
            return value;
        }

        public void setValue(Double value) {
            this.value = value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * writeValue prefixes each value with a type tag and accepts null, so null IDs and values
         * round-trip. The Parcel constructor reads assessmentID before value.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(assessmentID);
            dest.writeValue(value);
        }

        /**
         * Casts each readValue result back to its boxed type; a value written as null comes back
         * as null.
         */
        protected ProgressArray(Parcel in) {
            assessmentID = (Integer) in.readValue(Integer.class.getClassLoader());
            value = (Double) in.readValue(Integer.class.getClassLoader());
        }
    }
}
