/*
 * Holds a JSON response made of a success string, a message and a list of items that each carry
 * one event_type value, which Gson fills by their SerializedName keys. The same object can be
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * handle success, the data list and message in exactly that order, and the nested
 * GetOkToAddDetails does the same with its single string.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetOkToAddData implements Parcelable {
    /**
     * Keys match the response JSON; Expose only takes effect when Gson is built to exclude fields
     * that lack the annotation.
     */
    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<GetOkToAddDetails> data = null;

    public GetOkToAddData() {
    }

    public GetOkToAddData(String success, List<GetOkToAddDetails> data, String message) {
        super();
        this.success = success;
        this.data = data;
        this.message = message;
    }

    /**
     * Reads back in the order writeToParcel wrote. A fresh ArrayList is needed because readList
     * adds into an existing list, and the nested class loader lets each element be rebuilt through
     * its CREATOR.
     */
    protected GetOkToAddData(Parcel in) {
        success = in.readString();
        data = new ArrayList<GetOkToAddDetails>();
        in.readList(this.data, (GetOkToAddDetails.class.getClassLoader()));
        message = in.readString();
    }

    /**
     * Android uses this to rebuild single instances and arrays of this type from a Parcel.
     */
    public static final Creator<GetOkToAddData> CREATOR = new Creator<GetOkToAddData>() {
        @Override
        public GetOkToAddData createFromParcel(Parcel in) {
            return new GetOkToAddData(in);
        }

        @Override
        public GetOkToAddData[] newArray(int size) {
            return new GetOkToAddData[size];
        }
    };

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

    public List<GetOkToAddDetails> getData() {
        return data;
    }

    public void setData(List<GetOkToAddDetails> data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(success);
        // Each element goes through Parcel.writeValue, which records its Parcelable class name so
        // readList can find GetOkToAddDetails.CREATOR.
        parcel.writeList(data);
        parcel.writeString(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One item of the data list, carrying only the event_type string; its parcel form is that one
     * string.
     */
    public static class GetOkToAddDetails implements Parcelable {
        @SerializedName("event_type")
        @Expose
        private String event_type;


        public GetOkToAddDetails() {}

        /**
         * The argument, though named status, is stored as event_type.
         */
        public GetOkToAddDetails(String status) {
            this.event_type = status ;
        }

        public void SetType(String type) {
            this.event_type=type;
        }

        public String GetType() {
            return this.event_type;
        }

        public static final Creator<GetOkToAddDetails> CREATOR = new Creator<GetOkToAddDetails>() {
            @Override
            public GetOkToAddDetails createFromParcel(Parcel in) {
                return new GetOkToAddDetails(in);
            }

            @Override
            public GetOkToAddDetails[] newArray(int size) {
                return new GetOkToAddDetails[size];
            }
        };

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.event_type);
        }

        protected GetOkToAddDetails(Parcel in) {
            this.event_type = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

    }
}
