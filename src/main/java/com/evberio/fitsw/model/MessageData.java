/*
 * Holds a server reply that Gson fills from the JSON keys success, data, userData and message,
 * where data is a list of message entries and userData is a single entry. It also lets an instance
 * be passed between Android components as a Parcelable. writeToParcel writes the fields in a fixed
 * order and the Parcel constructor reads them back in that same order, so the two must change
 * together. The platform calls CREATOR to rebuild objects, and each MessageDetails entry parcels
 * its own eight strings the same way.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MessageData implements Parcelable {

    /**
     * Gson sets each field by reflection from the JSON key named in SerializedName; Expose only
     * takes effect when the Gson instance is built to require it.
     */
    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("data")
    @Expose
    private List<MessageDetails> data = null;
    @SerializedName("userData")
    @Expose
    private MessageDetails userData = null;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Stores the given references as they are, so the caller's list object becomes this instance's
     * data.
     */
    public MessageData(String success, List<MessageDetails> data, MessageDetails userData, String message) {
        super();
        this.success = success;
        this.data = data;
        this.userData = userData;
        this.message = message;
    }

    /**
     * Reads in exactly the order writeToParcel writes: success, data list, userData, message;
     * reading out of order would shift every later value.
     */
    protected MessageData(Parcel in) {
        success = in.readString();
        // The list is created here because readList fills an existing list rather than returning
        // one; the class loader lets it find MessageDetails for each element that writeList
        // stored.
        data = new ArrayList<MessageDetails>();
        in.readList(data, MessageDetails.class.getClassLoader());
        userData = in.readParcelable(MessageData.class.getClassLoader());
        message = in.readString();
    }

    /**
     * The platform looks this field up by the name CREATOR to rebuild a MessageData from a parcel;
     * newArray only allocates an empty array of the given size.
     */
    public static final Creator<MessageData> CREATOR = new Creator<MessageData>() {
        @Override
        public MessageData createFromParcel(Parcel in) {
            return new MessageData(in);
        }

        @Override
        public MessageData[] newArray(int size) {
            return new MessageData[size];
        }
    };

    public MessageData() {

    }

    public String getSuccess() {
        return success;
    }

    /**
     * Returns the top-level message field, not the message inside any MessageDetails entry.
     */
    public String getAPIMessage() {
        return message;
    }

    public void setMessage(String m) {
        this.message = m;
    }

    public void setSuccess(String s) {
        this.success = s;
    }

    public List<MessageDetails> getData() {
        return data;
    }

    public void setData(List<MessageDetails> d) {
        this.data = d;
    }

    /**
     * Returns the single userData entry, as opposed to the data list returned by getData.
     */
    public MessageDetails getDataNoArray() {
        return userData;
    }

    public void setUserData(MessageDetails d) {
        this.userData = d;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(success);
        dest.writeList(data);
        // writeParcelable also records the class name of userData so readParcelable can pick the
        // matching CREATOR.
        dest.writeParcelable(userData, flags);
        dest.writeString(message);
    }

    /**
     * One message entry. Its eight strings are written and read in the same order, and because all
     * are strings, swapping two lines on one side would not fail but would silently swap the
     * values.
     */
    public static class MessageDetails implements Parcelable {
        @SerializedName("sender")
        @Expose
        private String sender;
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
        @SerializedName("trainerUserIDNumber")
        @Expose
        private String trainerUserIDNumber;
        @SerializedName("newMessageFlag")
        @Expose
        private String newMessageFlag;

        public MessageDetails() {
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

        public void setSender(String Sender) {
            this.sender = Sender;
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

        public void setMessage(String i) {
            this.message = i;
        }

        public String getMessage() {
            return message;
        }

        public String getSenderProfilePic() {
            return senderProfilePic;
        }

        public void setsenderProfilePic(String i) {
            this.senderProfilePic = i;
        }

        public String getTrainerUserIDNumber() {
            return trainerUserIDNumber;
        }

        public void setTrainerUserIDNumber(String i) {
            this.trainerUserIDNumber = i;
        }

        public String getNewMessageFlag() {
            return newMessageFlag;
        }

        public void setNewMessageFlag(String nmf) {
            this.newMessageFlag = nmf;
        }

        /**
         * Sets only message and senderProfilePic; the other six fields stay null and are written
         * to a parcel as null strings.
         */
        public MessageDetails(String message, String senderProfilePic) {
            this.message = message;
            this.senderProfilePic = senderProfilePic;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(sender);
            dest.writeString(longDate);
            dest.writeString(dateTime);
            dest.writeString(align);
            dest.writeString(message);
            dest.writeString(senderProfilePic);
            dest.writeString(trainerUserIDNumber);
            dest.writeString(newMessageFlag);
        }

        protected MessageDetails(Parcel in) {
            sender = in.readString();
            longDate = in.readString();
            dateTime = in.readString();
            align = in.readString();
            message = in.readString();
            senderProfilePic = in.readString();
            trainerUserIDNumber = in.readString();
            newMessageFlag = in.readString();
        }
    }
}
