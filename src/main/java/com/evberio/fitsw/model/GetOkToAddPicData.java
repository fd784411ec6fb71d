/*
 * Holds a JSON response whose data field is a single object with one operation string, where
 * GetOkToAddData holds a list. Gson fills the fields by their SerializedName keys. The object can
 * travel between Android components as a Parcelable, with success, the nested details and message
 * written and read in that fixed order.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetOkToAddPicData implements Parcelable {
    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private GetOkToAddPicDetails data = null;

    public GetOkToAddPicData() {
    }

    public GetOkToAddPicData(String success, GetOkToAddPicDetails data, String message) {
        super();
        this.success = success;
        this.data = data;
        this.message = message;
    }

    /**
     * Must mirror the order in writeToParcel. readParcelable uses the class name that
     * writeParcelable recorded to locate GetOkToAddPicDetails.CREATOR.
     */
    protected GetOkToAddPicData(Parcel in) {
        success = in.readString();
        data = in.readParcelable(GetOkToAddPicData.class.getClassLoader());
        message = in.readString();
    }

    public static final Creator<GetOkToAddPicData> CREATOR = new Creator<GetOkToAddPicData>() {
        @Override
        public GetOkToAddPicData createFromParcel(Parcel in) {
            return new GetOkToAddPicData(in);
        }

        @Override
        public GetOkToAddPicData[] newArray(int size) {
            return new GetOkToAddPicData[size];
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

    public GetOkToAddPicDetails getData() {
        return data;
    }

    public void setData(GetOkToAddPicDetails data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(success);
        // Writes the nested object's class name followed by its own writeToParcel output, passing
        // the flags through.
        parcel.writeParcelable(data, i);
        parcel.writeString(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The data payload: a single operation value, accessed through SetType and GetType, whose
     * parcel form is that one string.
     */
    public static class GetOkToAddPicDetails implements Parcelable {
        @SerializedName("operation")
        @Expose
        private String operation;


        public GetOkToAddPicDetails() {}

        /**
         * The argument, though named status, becomes operation.
         */
        public GetOkToAddPicDetails(String status) {
            this.operation = status ;
        }

        public void SetType(String type) {
            this.operation=type;
        }

        public String GetType() {
            return this.operation;
        }

        public static final Creator<GetOkToAddPicDetails> CREATOR = new Creator<GetOkToAddPicDetails>() {
            @Override
            public GetOkToAddPicDetails createFromParcel(Parcel in) {
                return new GetOkToAddPicDetails(in);
            }

            @Override
            public GetOkToAddPicDetails[] newArray(int size) {
                return new GetOkToAddPicDetails[size];
            }
        };

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.operation);
        }

        protected GetOkToAddPicDetails(Parcel in) {
            this.operation = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

    }
}
