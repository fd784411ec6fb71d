/*
 * Models a server reply listing clients, which Gson maps from JSON under the keys success, data
 * and message; it can also pass between Android components as a Parcelable. The list of nested
 * ClientListDetail records goes through the parcel with writeList and readList rather than the
 * typed-list calls. So each element is written together with its class name and read back through
 * a class loader. Each ClientListDetail parcels its eight string fields in declaration order, and
 * its Parcel constructor reads them back in that same order.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ClientList implements Parcelable {

    @Expose
    @SerializedName("success")
    private String success;

    /**
     * Null until Gson or a constructor sets it; an object built from a parcel always has a list
     * here, because the Parcel constructor creates one before filling it.
     */
    @Expose
    @SerializedName("data")
    private List<ClientListDetail> data = null;

    @Expose
    @SerializedName("message")
    private String message;

    public ClientList() {
    }

    public ClientList(String success, List<ClientListDetail> data, String message) {
        this.success = success;
        this.data = data;
        this.message = message;
    }

    /**
     * Field order must match writeToParcel: success, the list, then message.
     */
    protected ClientList(Parcel in) {
        success = in.readString();
        // The list must exist before readList is called, because readList appends into the list it
        // is given rather than returning a new one.
        data = new ArrayList<>();
        in.readList(this.data, ListDashboard.ListDashboard_Detail.class.getClassLoader());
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

    public List<ClientListDetail> getData() {
        return data;
    }

    public void setData(List<ClientListDetail> data) {
        this.data = data;
    }

    public static final Creator<ClientList> CREATOR = new Creator<ClientList>() {
        @Override
        public ClientList createFromParcel(Parcel in) {
            return new ClientList(in);
        }

        @Override
        public ClientList[] newArray(int size) {
            return new ClientList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(success);
        // writeList stores each element through writeValue, which tags Parcelable items with their
        // class name so readList can find the class and recreate each item.
        parcel.writeList(data);
        parcel.writeString(message);
    }

    /**
     * One client's profile as the server sends it; every field, dateOfBirth included, is kept as a
     * plain string, with no parsing or checking.
     */
    public static class ClientListDetail implements Parcelable {

        @Expose
        @SerializedName("clientDisplayName")
        private String clientDisplayName;

        @Expose
        @SerializedName("clientIDNumber")
        private String clientIDNumber;

        @Expose
        @SerializedName("clientUserID")
        private String clientUserID;

        @Expose
        @SerializedName("dateOfBirth")
        private String dateOfBirth;

        @Expose
        @SerializedName("goals")
        private String goals;

        @Expose
        @SerializedName("likes")
        private String likes;

        @Expose
        @SerializedName("dislikes")
        private String dislikes;

        @Expose
        @SerializedName("injuries")
        private String injuries;

        public ClientListDetail() {
        }

        /**
         * Stores the arguments in the same order as the fields are declared and parcelled.
         */
        public ClientListDetail(String clientDisplayName, String clientIDNumber, String clientUserID, String dateOfBirth, String goals, String likes, String dislikes, String injuries) {
            this.clientDisplayName = clientDisplayName;
            this.clientIDNumber = clientIDNumber;
            this.clientUserID = clientUserID;
            this.dateOfBirth = dateOfBirth;
            this.goals = goals;
            this.likes = likes;
            this.dislikes = dislikes;
            this.injuries = injuries;
        }

        public String getClientDisplayName() {
            return clientDisplayName;
        }

        public void setClientDisplayName(String clientDisplayName) {
            this.clientDisplayName = clientDisplayName;
        }

        public String getClientIDNumber() {
            return clientIDNumber;
        }

        public void setClientIDNumber(String clientIDNumber) {
            this.clientIDNumber = clientIDNumber;
        }

        public String getClientUserID() {
            return clientUserID;
        }

        public void setClientUserID(String clientUserID) {
            this.clientUserID = clientUserID;
        }

        public String getDateOfBirth() {
            return dateOfBirth;
        }

        public void setDateOfBirth(String dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
        }

        public String getGoals() {
            return goals;
        }

        public void setGoals(String goals) {
            this.goals = goals;
        }

        public String getLikes() {
            return likes;
        }

        public void setLikes(String likes) {
            this.likes = likes;
        }

        public String getDislikes() {
            return dislikes;
        }

        public void setDislikes(String dislikes) {
            this.dislikes = dislikes;
        }

        public String getInjuries() {
            return injuries;
        }

        public void setInjuries(String injuries) {
            this.injuries = injuries;
        }

        /**
         * Used when readList rebuilds each list element through readValue; it hands the parcel to
         * the Parcel constructor at the end of this class.
         */
        public static final Parcelable.Creator<ClientListDetail> CREATOR = new Parcelable.Creator<ClientListDetail>() {
            @Override
            public ClientListDetail createFromParcel(Parcel in) {
                return new ClientListDetail(in);
            }

            @Override
            public ClientListDetail[] newArray(int size) {
                return new ClientListDetail[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes eight strings in declaration order; null values are written as null markers, and
         * readString returns them as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int i) {
            dest.writeString(clientDisplayName);
            dest.writeString(clientIDNumber);
            dest.writeString(clientUserID);
            dest.writeString(dateOfBirth);
            dest.writeString(goals);
            dest.writeString(likes);
            dest.writeString(dislikes);
            dest.writeString(injuries);
        }

        /**
         * Must read the eight strings in exactly the order writeToParcel wrote them, otherwise
         * each value lands in a neighbouring field.
         */
        protected ClientListDetail(Parcel in) {
            clientDisplayName = in.readString();
            clientIDNumber = in.readString();
            clientUserID = in.readString();
            dateOfBirth = in.readString();
            goals = in.readString();
            likes = in.readString();
            dislikes = in.readString();
            injuries = in.readString();
        }
    }
}
