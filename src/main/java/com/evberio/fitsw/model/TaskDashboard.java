/*
 * Models a JSON reply that Gson fills from the keys success, data and message. The data key holds
 * a list of per-client rows with a display name, identifiers, a profile picture, four goal
 * strings, and open, not-met and complete counts with their percent values, all kept as text. Both
 * the reply and each row implement Parcelable, so a parsed reply can travel in an Intent or Bundle
 * and be rebuilt on the other side. The outer writeToParcel hands the list to Parcel.writeList,
 * which writes each row through the row's own writeToParcel. The Parcel constructor reads the rows
 * back with the row class loader. In both classes the read order must match the write order field
 * by field.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TaskDashboard implements Parcelable {

    @SerializedName("success")
    @Expose
    private String success;
    /**
     * Stays null when the JSON has no data key or when the no-argument constructor is used, so
     * code reading getData from a parsed reply must allow for null; the Parcel constructor always
     * installs a list instead.
     */
    @SerializedName("data")
    @Expose
    private List<DetailTaskDashboard> data = null;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Gson can build the object through this constructor and then set the fields by reflection, so
     * every field starts at its default until the matching key is found.
     */
    public TaskDashboard() {
    }

    /**
     * Stores the given list reference without copying it, so later changes to the caller's list
     * show through getData.
     */
    public TaskDashboard(String success, List<DetailTaskDashboard> data, String message) {
        super();
        this.success = success;
        this.data = data;
        this.message = message;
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

    public List<DetailTaskDashboard> getData() {
        return data;
    }

    public void setData(List<DetailTaskDashboard> data) {
        this.data = data;
    }

    /**
     * Zero means the parcel holds no file descriptors; every value written here is a string or a
     * list of string-only rows.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order matters: success, then the list, then message. The Parcel constructor reads in exactly
     * that order, so inserting a field in one method but not the other shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.success);
        // writeList records the element count and writes each row as a typed value; a null list is
        // written as a null marker rather than as an empty list.
        dest.writeList(this.data);
        dest.writeString(this.message);
    }

    protected TaskDashboard(Parcel in) {
        this.success = in.readString();
        // A fresh list is created before readList because readList appends into the list it is
        // given; a reply parceled with a null list therefore comes back with an empty list, not
        // null.
        this.data = new ArrayList<DetailTaskDashboard>();
        // The row class loader lets the parcel resolve DetailTaskDashboard's CREATOR when it meets
        // the class name stored with each element.
        in.readList(this.data, DetailTaskDashboard.class.getClassLoader());
        this.message = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild instances, for example
     * when an Intent extra is read; createFromParcel only delegates to the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<TaskDashboard> CREATOR = new Parcelable.Creator<TaskDashboard>() {
        @Override
        public TaskDashboard createFromParcel(Parcel source) {
            return new TaskDashboard(source);
        }

        @Override
        public TaskDashboard[] newArray(int size) {
            return new TaskDashboard[size];
        }
    };

    /**
     * One entry of the data list. All fourteen values are strings as delivered, so counts and
     * percentages must be parsed by the caller before any arithmetic.
     */
    public static class DetailTaskDashboard implements Parcelable {

        @SerializedName("clientDisplayName")
        @Expose
        private String clientDisplayName;
        @SerializedName("clientIDNumber")
        @Expose
        private String clientIDNumber;
        @SerializedName("clientUserID")
        @Expose
        private String clientUserID;
        @SerializedName("goal0")
        @Expose
        private String goal0;
        @SerializedName("goal1")
        @Expose
        private String goal1;
        @SerializedName("goal2")
        @Expose
        private String goal2;
        @SerializedName("goal3")
        @Expose
        private String goal3;
        @SerializedName("clientProfilePic")
        @Expose
        private String clientProfilePic;
        @SerializedName("complete")
        @Expose
        private String complete;
        @SerializedName("completePercent")
        @Expose
        private String completePercent;
        @SerializedName("notMet")
        @Expose
        private String notMet;
        @SerializedName("notMetPercent")
        @Expose
        private String notMetPercent;
        @SerializedName("open")
        @Expose
        private String open;
        @SerializedName("openPercent")
        @Expose
        private String openPercent;

        public DetailTaskDashboard() {
        }

        /**
         * The parameter order differs from both the field order and the parcel order: the profile
         * picture comes before the goals, and open comes before notMet and complete. Arguments
         * must follow this signature, not the layout of writeToParcel.
         */
        public DetailTaskDashboard(String clientDisplayName, String clientIDNumber, String clientUserID, String clientProfilePic, String goal0, String goal1, String goal2, String goal3, String open, String notMet, String complete, String completePercent, String notMetPercent, String openPercent) {
            this.clientDisplayName = clientDisplayName;
            this.clientIDNumber = clientIDNumber;
            this.clientUserID = clientUserID;
            this.clientProfilePic = clientProfilePic;
            this.goal0 = goal0;
            this.goal1 = goal1;
            this.goal2 = goal2;
            this.goal3 = goal3;
            this.open = open;
            this.notMet = notMet;
            this.complete = complete;
            this.completePercent = completePercent;
            this.notMetPercent = notMetPercent;
            this.openPercent = openPercent;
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

        /**
         * getProfilePic/setProfilePic and getClientProfilePic/setClientProfilePic read and write
         * the same clientProfilePic field, so a value set through either pair is returned by both.
         */
        public String getProfilePic() {
            return clientProfilePic;
        }

        public void setProfilePic(String clientProfilePic) {
            this.clientProfilePic = clientProfilePic;
        }

        public String getGoal0() {
            return goal0;
        }

        public void setGoal0(String goal0) {
            this.goal0 = goal0;
        }

        public String getGoal1() {
            return goal1;
        }

        public void setGoal1(String goal1) {
            this.goal1 = goal1;
        }

        public String getGoal2() {
            return goal2;
        }

        public void setGoal2(String goal2) {
            this.goal2 = goal2;
        }

        public String getGoal3() {
            return goal3;
        }

        public void setGoal3(String goal3) {
            this.goal3 = goal3;
        }

        public String getClientProfilePic() {
            return clientProfilePic;
        }

        public void setClientProfilePic(String clientProfilePic) {
            this.clientProfilePic = clientProfilePic;
        }

        public String getOpen() {
            return open;
        }

        public void setOpen(String open) {
            this.open = open;
        }

        public String getNotMet() {
            return notMet;
        }

        public void setNotMet(String notMet) {
            this.notMet = notMet;
        }

        public String getComplete() {
            return complete;
        }

        public void setComplete(String complete) {
            this.complete = complete;
        }

        public String getCompletePercent() {
            return completePercent;
        }

        public void setCompletePercent(String completePercent) {
            this.completePercent = completePercent;
        }

        public String getNotMetPercent() {
            return notMetPercent;
        }

        public void setNotMetPercent(String notMetPercent) {
            this.notMetPercent = notMetPercent;
        }

        public String getOpenPercent() {
            return openPercent;
        }

        public void setOpenPercent(String openPercent) {
            this.openPercent = openPercent;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.clientDisplayName);
            dest.writeString(this.clientIDNumber);
            dest.writeString(this.clientUserID);
            dest.writeString(this.goal0);
            dest.writeString(this.goal1);
            dest.writeString(this.goal2);
            dest.writeString(this.goal3);
            dest.writeString(this.clientProfilePic);
            dest.writeString(this.complete);
            dest.writeString(this.completePercent);
            dest.writeString(this.notMet);
            dest.writeString(this.notMetPercent);
            dest.writeString(this.open);
            dest.writeString(this.openPercent);
        }

        /**
         * Reads the strings back in the sequence writeToParcel used. Because every field is a
         * String, a swapped pair would not throw; it would silently put each value in the other's
         * field.
         */
        protected DetailTaskDashboard(Parcel in) {
            this.clientDisplayName = in.readString();
            this.clientIDNumber = in.readString();
            this.clientUserID = in.readString();
            this.goal0 = in.readString();
            this.goal1 = in.readString();
            this.goal2 = in.readString();
            this.goal3 = in.readString();
            this.clientProfilePic = in.readString();
            this.complete = in.readString();
            this.completePercent = in.readString();
            this.notMet = in.readString();
            this.notMetPercent = in.readString();
            this.open = in.readString();
            this.openPercent = in.readString();
        }

        /**
         * Also reached through the outer class's readList, which looks up this CREATOR for each
         * stored row.
         */
        public static final Parcelable.Creator<DetailTaskDashboard> CREATOR = new Parcelable.Creator<DetailTaskDashboard>() {
            @Override
            public DetailTaskDashboard createFromParcel(Parcel source) {
                return new DetailTaskDashboard(source);
            }

            @Override
            public DetailTaskDashboard[] newArray(int size) {
                return new DetailTaskDashboard[size];
            }
        };
    }
}
