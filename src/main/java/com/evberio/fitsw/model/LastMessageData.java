/*
 * Holds a JSON response for messages: success and message strings, a data field that is a list of
 * lists of MessageDetails, and a single userData entry of the same type, all mapped by Gson
 * through their SerializedName keys. Both classes are Parcelable so the response can cross Android
 * component boundaries. writeToParcel and the Parcel constructor must keep the same field order,
 * and MessageDetails writes and reads its nine strings in one fixed sequence. The response-level
 * message is read with getAPIMessage, kept apart from each MessageDetails.getMessage.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LastMessageData implements Parcelable {
    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<List<MessageDetails>> data = null;
    @SerializedName("userData")
    @Expose
    private MessageDetails userData = null;

    public LastMessageData() {
    }

    /**
     * The order here is success, data, userData, message, matching writeToParcel; swapping any two
     * reads would assign the wrong values or fail on type. readList fills the fresh ArrayList, and
     * the MessageDetails class loader lets the Parcelable elements inside the inner lists be
     * found.
     */
    protected LastMessageData(Parcel in) {
        success = in.readString();
        data = new ArrayList<List<MessageDetails>>();
        in.readList(this.data, (MessageDetails.class.getClassLoader()));
        userData = in.readParcelable(LastMessageData.class.getClassLoader());
        message = in.readString();

    }

    /**
     * Does not take userData; call setUserData afterwards if it is needed.
     */
    public LastMessageData(String success, List<List<MessageDetails>> data, String message) {
        super();
        this.success = success;
        this.data = data;
        this.message = message;
    }

    public static final Creator<LastMessageData> CREATOR = new Creator<LastMessageData>() {
        @Override
        public LastMessageData createFromParcel(Parcel in) {
            return new LastMessageData(in);
        }

        @Override
        public LastMessageData[] newArray(int size) {
            return new LastMessageData[size];
        }
    };

    public String getSuccess() {
        return success;
    }

    /**
     * Returns the response-level message; each MessageDetails has its own getMessage for its text.
     */
    public String getAPIMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public List<List<MessageDetails>> getData() {
        return data;
    }

    public void setData(List<List<MessageDetails>> data) {
        this.data = data;
    }
    public MessageDetails getDataNoArray() {
        return userData;
    }

    public void setUserData(MessageDetails userData) {
        this.userData = userData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(success);
        // Each inner list is written through writeValue as a list, and its elements are in turn
        // written as Parcelables with their class names.
        parcel.writeList(data);
        // Null is allowed here and comes back as null from readParcelable.
        parcel.writeParcelable(userData,i);
        parcel.writeString(message);
    }


    /**
     * One message entry: sender fields, two date fields, alignment, text, profile picture and a
     * new-message flag, all kept as the strings Gson reads from the JSON.
     */
    public static class MessageDetails implements Parcelable {
        @SerializedName("sender")
        @Expose
        private String sender;
        @SerializedName("senderName")
        @Expose
        private String senderName;
        @SerializedName("senderIDNumber")
        @Expose
        private String senderIDNumber;
        @SerializedName("longDate")
        @Expose
        private String longDate;
        @SerializedName("dateTime")
        @Expose
        private String dateTime;
        @SerializedName("align")
        @Expose
        private String align;
        @SerializedName("message")
        @Expose
        private String message;
        @SerializedName("senderProfilePic")
        @Expose
        private String senderProfilePic;
        /**
         * Held as text rather than a boolean, so callers compare its string value.
         */
        @SerializedName("newMessageFlag")
        @Expose
        private String newMessageFlag;


        public MessageDetails() {}

        /**
         * Sets only message; every other field stays null.
         */
        public MessageDetails(String message) {
            this.message=message;
        }

        public static final Creator<MessageDetails> CREATOR = new Creator<MessageDetails>() {
            @Override
            public MessageDetails createFromParcel(Parcel in) {
                return new MessageDetails(in);
            }

            @Override
            public MessageDetails[] newArray(int size) {
                return new MessageDetails[size];
            }
        };

        public String getSender() {
            return sender;
        }

        public void setSender(String sender) {
            this.sender = sender;
        }

        public String getLongDate() {
            return longDate;
        }

        public void setLongDate(String longDate) {
            this.longDate = longDate;
        }
        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }
        public String getAlign() {
            return align;
        }

        public void setAlign(String align) {
            this.align = align;
        }
        public void setMessage(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }

        public String getSenderName() {
            return senderName;
        }

        public void setSenderName(String senderName) {
            this.senderName = senderName;
        }

        public String getSenderIDNumber() {
            return senderIDNumber;
        }

        public void setSenderIDNumber(String senderIDNumber) {
            this.senderIDNumber = senderIDNumber;
        }

        public String getSenderProfilePic() {
            return senderProfilePic;
        }

        public void setSenderProfilePic(String senderProfilePic) {
            this.senderProfilePic = senderProfilePic;
        }
        public String getNewMessageFlag() {
            return newMessageFlag;
        }

        public void setNewMessageFlag(String newMessageFlag) {
            this.newMessageFlag = newMessageFlag;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // These nine writes and the nine reads in the Parcel constructor must stay in the same
            // order; a new field has to be added at the same position in both.
            parcel.writeString(sender);
            parcel.writeString(senderName);
            parcel.writeString(senderIDNumber);
            parcel.writeString(longDate);
            parcel.writeString(dateTime);
            parcel.writeString(align);
            parcel.writeString(message);
            parcel.writeString(senderProfilePic);
            parcel.writeString(newMessageFlag);
        }

        protected MessageDetails(Parcel in) {
            sender = in.readString();
            senderName = in.readString();
            senderIDNumber = in.readString();
            longDate = in.readString();
            dateTime = in.readString();
            align = in.readString();
            message = in.readString();
            senderProfilePic = in.readString();
            newMessageFlag = in.readString();
        }

    }
}
