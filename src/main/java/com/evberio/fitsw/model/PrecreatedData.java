/*
 * Holds a server reply that Gson fills from the JSON keys success, data and message, with data as
 * a list of PrecreatedDetails, and that can be parceled between Android components. writeToParcel
 * writes success, the list, then message, and the Parcel constructor reads them back in that
 * order. PrecreatedDetails declares no fields, so each list element carries no values of its own.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PrecreatedData implements Parcelable {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("data")
    @Expose
    private List<PrecreatedDetails> data = null;
    @SerializedName("message")
    @Expose
    private String message;

    public PrecreatedData(String success, List<PrecreatedDetails> data, String message) {
        super();
        this.success = success;
        this.data = data;
        this.message = message;
    }

    protected PrecreatedData(Parcel in) {
        success = in.readString();
        // A fresh list is made for readList to fill; the PrecreatedDetails class loader resolves
        // each element that writeList stored with its class name.
        data = new ArrayList<PrecreatedDetails>();
        in.readList(data, PrecreatedDetails.class.getClassLoader());
        message = in.readString();
    }

    /**
     * Platform entry point for rebuilding a PrecreatedData from a parcel.
     */
    public static final Creator<PrecreatedData> CREATOR = new Creator<PrecreatedData>() {
        @Override
        public PrecreatedData createFromParcel(Parcel in) {
            return new PrecreatedData(in);
        }

        @Override
        public PrecreatedData[] newArray(int size) {
            return new PrecreatedData[size];
        }
    };

    public PrecreatedData() {

    }

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String m) {
        this.message = m;
    }

    public void setSuccess(String s) {
        this.success = s;
    }

    public List<PrecreatedDetails> getData() {
        return data;
    }

    public void setData(List<PrecreatedDetails> d) {
        this.data = d;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(success);
        // writeList stores each element as its class name followed by that element's own
        // writeToParcel output, which is empty for PrecreatedDetails.
        dest.writeList(data);
        dest.writeString(message);
    }

    /**
     * With no fields declared, Gson has nothing to set from each JSON element under data.
     * writeToParcel and the Parcel constructor write and read nothing, which keeps the two sides
     * consistent.
     */
    public static class PrecreatedDetails implements Parcelable {
        public static final Creator<PrecreatedDetails> CREATOR = new Creator<PrecreatedDetails>() {
            @Override
            public PrecreatedDetails createFromParcel(Parcel in) {
                return new PrecreatedDetails(in);
            }

            @Override
            public PrecreatedDetails[] newArray(int size) {
                return new PrecreatedDetails[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }

        public PrecreatedDetails(){

        }

        protected PrecreatedDetails(Parcel in){

        }

    }
}
