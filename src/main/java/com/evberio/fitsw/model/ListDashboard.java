/*
 * Holds a dashboard response that Gson fills from JSON: a success string, a message, user data and
 * a list of per-client rows. Each row is a ListDashboard_Detail carrying the client's profile,
 * trainer, counts and percentages as strings, plus a local selected flag. Both classes are
 * Parcelable so Android components can pass them to each other. In each class, writeToParcel has a
 * matching Parcel constructor that reads the fields back in exactly the same order, and the
 * CREATOR field sends unparcelling to that constructor. Four static comparators sort rows by the
 * first or second word of the client's or trainer's name.
 */
package com.evberio.fitsw.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class ListDashboard implements Parcelable {
    /**
     * Stays null until Gson or a constructor sets it, so getData returns null when the response
     * had no data key.
     */
    @Expose
    @SerializedName("data")
    private List<ListDashboard_Detail> data = null;

    @Expose
    @SerializedName("success")
    private String success;

    @Expose
    @SerializedName("userData")
    private User.UserData userData;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Leaves every field null, for Gson to fill reflectively.
     */
    public ListDashboard() {

    }

    /**
     * Stores the given list itself rather than a copy, so later changes to that list show through
     * getData.
     */
    public ListDashboard(String success, List<ListDashboard_Detail> data, String message, User.UserData userData, Context context) {
        this.success = success;
        this.data = data;
        this.message = message;
        this.userData = userData;
    }

    public User.UserData getUserData() {
        return userData;
    }

    public void setUserData(User.UserData userData) {
        this.userData = userData;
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

    /**
     * Returns the stored list, not a copy, and may return null.
     */
    public List<ListDashboard_Detail> getData() {
        return data;
    }

    public void setData(List<ListDashboard_Detail> data, Context context) {
            this.data = data;

    }

    /**
     * One dashboard row per client. Every field except onlinePARQExists and selected is a string
     * as received, counts, percentages and dates included, so callers must parse them themselves.
     */
    public  static  class ListDashboard_Detail implements Parcelable
    {

        /**
         * Orders rows by the first space-separated word of the upper-cased client display name.
         * For example, "john smith" and "Jane Doe" give keys "JOHN" and "JANE", and Jane sorts
         * first because 'A' comes before 'O'.
         */
        public static Comparator<ListDashboard_Detail> ClientFirstNameComparator=new Comparator<ListDashboard_Detail>() {

            @Override
            public int compare(ListDashboard_Detail user1, ListDashboard_Detail user2) {

                // Both keys are reassigned in the try or the catch. toUpperCase uses the default
                // locale, so "adam" and "Adam" produce equal keys and compare as 0.
                String user1Name="";
                String user2Name="";
                try
                {
                    user1Name = user1.getClientDisplayName().toUpperCase().split(" ")[0];
                }
                catch (Exception ex)
                {
                    // Reached when split returns no elements, as for a name made only of spaces: "
                    // ".split(" ") is empty because trailing empty strings are dropped, so [0]
                    // fails and the whole upper-cased name becomes the key. A name with a leading
                    // space, such as " Ann", does not fail but gets an empty first word.
                    user1Name = user1.getClientDisplayName().toUpperCase();
                }

                try
                {
                    user2Name = user2.getClientDisplayName().toUpperCase().split(" ")[0];
                }
                catch (Exception ex)
                {
                    user2Name = user2.getClientDisplayName().toUpperCase();
                }

                //ascending order
                return user1Name.compareTo(user2Name);
            }
        };

        /**
         * Uses only the second space-separated word as the key. "Mary Ann Smith" sorts under
         * "ANN", and "Ann  Lee" with two spaces gets an empty key, because split keeps the empty
         * string between the spaces.
         */
        public static Comparator<ListDashboard_Detail> ClientLastNameComparator=new Comparator<ListDashboard_Detail>() {

            @Override
            public int compare(ListDashboard_Detail user1, ListDashboard_Detail user2) {

                String user1Name="";
                String user2Name="";
                try
                {
                    user1Name = user1.getClientDisplayName().toUpperCase().split(" ")[1];
                }
                catch (Exception ex)
                {
                    // A one-word name ends up here and gets an empty key, which compares below any
                    // non-empty key. Such rows therefore sort before all others, e.g. "Cher" comes
                    // before "Ann Lee".
                    user1Name = "";
                }

                try
                {
                    user2Name = user2.getClientDisplayName().toUpperCase().split(" ")[1];
                }
                catch (Exception ex)
                {
                    user2Name = "";
                }

                //ascending order
                return user1Name.compareTo(user2Name);
            }
        };

        /**
         * Applies the same first-word rule as ClientFirstNameComparator, but to the trainer's
         * name. Here any exception, a null trainer name included, gives an empty key, so rows
         * without a trainer name sort first.
         */
        public static Comparator<ListDashboard_Detail> TrainerFirstNameComparator=new Comparator<ListDashboard_Detail>() {

            @Override
            public int compare(ListDashboard_Detail user1, ListDashboard_Detail user2) {

                String user1Name="";
                String user2Name="";
                try
                {
                    user1Name = user1.getClientsTrainerName().toUpperCase().split(" ")[0];
                }
                catch (Exception ex)
                {
                    user1Name = "";
                }

                try
                {
                    user2Name = user2.getClientsTrainerName().toUpperCase().split(" ")[0];
                }
                catch (Exception ex)
                {
                    user2Name = "";
                }

                //ascending order
                return user1Name.compareTo(user2Name);
            }
        };

        /**
         * Uses the second word of the trainer's name as the key, with the same empty-key fallback
         * as the client last-name comparator, so trainers with one-word names sort first.
         */
        public static Comparator<ListDashboard_Detail> TrainerLastNameComparator=new Comparator<ListDashboard_Detail>() {

            @Override
            public int compare(ListDashboard_Detail user1, ListDashboard_Detail user2) {

                String user1Name="";
                String user2Name="";
                try
                {
                    user1Name = user1.getClientsTrainerName().toUpperCase().split(" ")[1];
                }
                catch (Exception ex)
                {
                    user1Name = "";
                }

                try
                {
                    user2Name = user2.getClientsTrainerName().toUpperCase().split(" ")[1];
                }
                catch (Exception ex)
                {
                    user2Name = "";
                }

                //ascending order
                return user1Name.compareTo(user2Name);
            }
        };

        /**
         * Assigns each argument to the field of the same name. onlinePARQExists is the only boxed
         * number, so it may be passed as null.
         */
        public ListDashboard_Detail(String clientDisplayName, String clientIDNumber, String clientUserID, String dateOfBirth, String clientPhone, String clientProfilePic, String goals, String likes, String dislikes, String injuries, Integer onlinePARQExists, String par_q, String contract, String trainerNewMessageFlag, String lastMessage, String clientsTrainerName, String clientTrainerIDNumber, String open, String notMet, String complete, String completePercent, String notMetPercent, String openPercent, String clientSignUpDate, String clientLastLoginDate, boolean selected) {
            this.clientDisplayName = clientDisplayName;
            this.clientIDNumber = clientIDNumber;
            this.clientUserID = clientUserID;
            this.dateOfBirth = dateOfBirth;
            this.clientPhone = clientPhone;
            this.clientProfilePic = clientProfilePic;
            this.goals = goals;
            this.likes = likes;
            this.dislikes = dislikes;
            this.injuries = injuries;
            this.onlinePARQExists = onlinePARQExists;
            this.par_q = par_q;
            this.contract = contract;
            this.trainerNewMessageFlag = trainerNewMessageFlag;
            this.lastMessage = lastMessage;
            this.clientsTrainerName = clientsTrainerName;
            this.clientTrainerIDNumber = clientTrainerIDNumber;
            this.open = open;
            this.notMet = notMet;
            this.complete = complete;
            this.completePercent = completePercent;
            this.notMetPercent = notMetPercent;
            this.openPercent = openPercent;
            this.clientSignUpDate = clientSignUpDate;
            this.clientLastLoginDate = clientLastLoginDate;
            this.selected = selected;
        }

        public Integer getOnlinePARQExists() {
            return onlinePARQExists;
        }

        public void setOnlinePARQExists(Integer onlinePARQExists) {
            this.onlinePARQExists = onlinePARQExists;
        }

        public String getPar_q() {
            return par_q;
        }

        public void setPar_q(String par_q) {
            this.par_q = par_q;
        }

        public String getContract() {
            return contract;
        }

        public void setContract(String contract) {
            this.contract = contract;
        }

        /**
         * Each SerializedName gives the JSON key Gson maps onto the field. Expose marks the field
         * for inclusion when Gson is set to honour only exposed fields.
         */
        @SerializedName("clientDisplayName")
        @Expose
        private String clientDisplayName;
        @SerializedName("clientIDNumber")
        @Expose
        private String clientIDNumber;
        @SerializedName("clientUserID")
        @Expose
        private String clientUserID;
        @SerializedName("dateOfBirth")
        @Expose
        private String dateOfBirth;
        @SerializedName("clientPhone")
        @Expose
        private String clientPhone;
        @SerializedName("clientProfilePic")
        @Expose
        private String clientProfilePic;

        @SerializedName("goals")
        @Expose
        private String goals;
        @SerializedName("likes")
        @Expose
        private String likes;
        @SerializedName("dislikes")
        @Expose
        private String dislikes;
        @SerializedName("injuries")
        @Expose
        private String injuries;

        /**
         * Boxed Integer, so a missing JSON value stays null. The parcel code uses writeValue and
         * readValue for this field to keep that null.
         */
        @SerializedName("onlinePARQExists")
        @Expose
        private Integer onlinePARQExists;
        @SerializedName("par_q")
        @Expose
        private String par_q;
        @SerializedName("contract")
        @Expose
        private String contract;
        @SerializedName("trainerNewMessageFlag")
        @Expose
        private String trainerNewMessageFlag;

        @SerializedName("lastMessage")
        @Expose
        private String lastMessage;

        @SerializedName("clientsTrainerName")
        @Expose
        private String clientsTrainerName;

        @SerializedName("clientTrainerIDNumber")
        @Expose
        private String clientTrainerIDNumber;
        /**
         * The open, notMet and complete counts and their percentages stay strings as received;
         * nothing in this class parses them.
         */
        @SerializedName("open")
        @Expose
        private String open;
        @SerializedName("notMet")
        @Expose
        private String notMet;

        @SerializedName("complete")
        @Expose
        private String complete;

        @SerializedName("completePercent")
        @Expose
        private String completePercent;

        @SerializedName("notMetPercent")
        @Expose
        private String notMetPercent;

        @SerializedName("openPercent")
        @Expose
        private String openPercent;

        public String getClientSignUpDate() {
            return clientSignUpDate;
        }

        public void setClientSignUpDate(String clientSignUpDate) {
            this.clientSignUpDate = clientSignUpDate;
        }

        public String getClientLastLoginDate() {
            return clientLastLoginDate;
        }

        public void setClientLastLoginDate(String clientLastLoginDate) {
            this.clientLastLoginDate = clientLastLoginDate;
        }

        /**
         * Sign-up and last-login dates are kept as raw strings with no parsing or format check.
         */
        @SerializedName("clientSignUpDate")
        @Expose
        private String clientSignUpDate;

        @SerializedName("clientLastLoginDate")
        @Expose
        private String clientLastLoginDate;

        /**
         * Local selection state with no Gson annotations, so an expose-only Gson leaves it out. It
         * is still parcelled as a byte and counted in equals and hashCode.
         */
        private boolean selected;

        /**
         * Leaves every field null and selected false.
         */
        public ListDashboard_Detail() {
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

        /**
         * Alias of getClientPhone: both read clientPhone.
         */
        public String getPhoneNumber() {
            return clientPhone;
        }

        /**
         * Alias of setClientPhone: both write clientPhone.
         */
        public void setPhoneNumber(String clientPhone) {
            this.clientPhone = clientPhone;
        }

        /**
         * Alias of getClientProfilePic: both read clientProfilePic.
         */
        public String getProfilePic() {
            return clientProfilePic;
        }

        /**
         * Alias of setClientProfilePic: both write clientProfilePic.
         */
        public void setProfilePic(String clientProfilePic) {
            this.clientProfilePic = clientProfilePic;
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

        public String getClientPhone() {
            return clientPhone;
        }

        public void setClientPhone(String clientPhone) {
            this.clientPhone = clientPhone;
        }

        public String getTrainerNewMessageFlag() {
            return trainerNewMessageFlag;
        }

        public void setTrainerNewMessageFlag(String trainerNewMessageFlag) {
            this.trainerNewMessageFlag = trainerNewMessageFlag;
        }

        public String getLastMessage() {
            return lastMessage;
        }

        public void setLastMessage(String lastMessage) {
            this.lastMessage = lastMessage;
        }

        public String getClientProfilePic() {
            return clientProfilePic;
        }

        public void setClientProfilePic(String clientProfilePic) {
            this.clientProfilePic = clientProfilePic;
        }

        public String getClientsTrainerName() {
            return clientsTrainerName;
        }

        public void setClientsTrainerName(String clientsTrainerName) {
            this.clientsTrainerName = clientsTrainerName;
        }

        public String getClientTrainerIDNumber() {
            return clientTrainerIDNumber;
        }

        public void setClientTrainerIDNumber(String clientTrainerIDNumber) {
            this.clientTrainerIDNumber = clientTrainerIDNumber;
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

        public boolean isSelected() {
            return selected;
        }

        /**
         * Because selected takes part in equals and hashCode, toggling it changes the row's hash.
         * Remove a row from any hash-based collection before calling this, then add it back.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * Compares selected and every string field with the null-safe Objects.equals.
         * onlinePARQExists is left out here and in hashCode, so two rows that differ only in it
         * count as equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ListDashboard_Detail that = (ListDashboard_Detail) o;
            return selected == that.selected && Objects.equals(clientDisplayName, that.clientDisplayName) && Objects.equals(clientIDNumber, that.clientIDNumber) && Objects.equals(clientUserID, that.clientUserID) && Objects.equals(dateOfBirth, that.dateOfBirth) && Objects.equals(clientPhone, that.clientPhone) && Objects.equals(clientProfilePic, that.clientProfilePic) && Objects.equals(goals, that.goals) && Objects.equals(likes, that.likes) && Objects.equals(dislikes, that.dislikes) && Objects.equals(injuries, that.injuries) && Objects.equals(par_q, that.par_q) && Objects.equals(contract, that.contract) && Objects.equals(trainerNewMessageFlag, that.trainerNewMessageFlag) && Objects.equals(lastMessage, that.lastMessage) && Objects.equals(clientsTrainerName, that.clientsTrainerName) && Objects.equals(clientTrainerIDNumber, that.clientTrainerIDNumber) && Objects.equals(open, that.open) && Objects.equals(notMet, that.notMet) && Objects.equals(complete, that.complete) && Objects.equals(completePercent, that.completePercent) && Objects.equals(notMetPercent, that.notMetPercent) && Objects.equals(openPercent, that.openPercent) && Objects.equals(clientSignUpDate, that.clientSignUpDate) && Objects.equals(clientLastLoginDate, that.clientLastLoginDate);
        }

        /**
         * Hashes exactly the fields that equals compares, so equal rows always get equal hashes.
         */
        @Override
        public int hashCode() {
            return Objects.hash(clientDisplayName, clientIDNumber, clientUserID, dateOfBirth, clientPhone, clientProfilePic, goals, likes, dislikes, injuries, par_q, contract, trainerNewMessageFlag, lastMessage, clientsTrainerName, clientTrainerIDNumber, open, notMet, complete, completePercent, notMetPercent, openPercent, clientSignUpDate, clientLastLoginDate, selected);
        }

        /**
         * Writes the 25 data fields, then selected as one byte. The Parcel constructor must read
         * them in this exact order: a Parcel holds no field names, so any shift would put values
         * into the wrong fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.clientDisplayName);
            dest.writeString(this.clientIDNumber);
            dest.writeString(this.clientUserID);
            dest.writeString(this.dateOfBirth);
            dest.writeString(this.clientPhone);
            dest.writeString(this.clientProfilePic);
            dest.writeString(this.goals);
            dest.writeString(this.likes);
            dest.writeString(this.dislikes);
            dest.writeString(this.injuries);
            // writeValue records a type tag with the value, so a null Integer comes back as null
            // instead of being unboxed.
            dest.writeValue(this.onlinePARQExists);
            dest.writeString(this.par_q);
            dest.writeString(this.contract);
            dest.writeString(this.trainerNewMessageFlag);
            dest.writeString(this.lastMessage);
            dest.writeString(this.clientsTrainerName);
            dest.writeString(this.clientTrainerIDNumber);
            dest.writeString(this.open);
            dest.writeString(this.notMet);
            dest.writeString(this.complete);
            dest.writeString(this.completePercent);
            dest.writeString(this.notMetPercent);
            dest.writeString(this.openPercent);
            dest.writeString(this.clientSignUpDate);
            dest.writeString(this.clientLastLoginDate);
            // true is written as 1 and false as 0; the reader treats any non-zero byte as true.
            dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        }

        /**
         * Mirrors writeToParcel field by field. A new field must be added at the same position in
         * both methods.
         */
        protected ListDashboard_Detail(Parcel in) {
            this.clientDisplayName = in.readString();
            this.clientIDNumber = in.readString();
            this.clientUserID = in.readString();
            this.dateOfBirth = in.readString();
            this.clientPhone = in.readString();
            this.clientProfilePic = in.readString();
            this.goals = in.readString();
            this.likes = in.readString();
            this.dislikes = in.readString();
            this.injuries = in.readString();
            // The cast matches the Integer, or null, that writeValue stored.
            this.onlinePARQExists = (Integer) in.readValue(Integer.class.getClassLoader());
            this.par_q = in.readString();
            this.contract = in.readString();
            this.trainerNewMessageFlag = in.readString();
            this.lastMessage = in.readString();
            this.clientsTrainerName = in.readString();
            this.clientTrainerIDNumber = in.readString();
            this.open = in.readString();
            this.notMet = in.readString();
            this.complete = in.readString();
            this.completePercent = in.readString();
            this.notMetPercent = in.readString();
            this.openPercent = in.readString();
            this.clientSignUpDate = in.readString();
            this.clientLastLoginDate = in.readString();
            this.selected = in.readByte() != 0;
        }

        /**
         * Android looks up this static field by name to rebuild rows, including each element that
         * the outer class's readList reads.
         */
        public static final Creator<ListDashboard_Detail> CREATOR = new Creator<ListDashboard_Detail>() {
            @Override
            public ListDashboard_Detail createFromParcel(Parcel source) {
                return new ListDashboard_Detail(source);
            }

            @Override
            public ListDashboard_Detail[] newArray(int size) {
                // Returns an array of nulls of the requested size for the framework to fill.
                return new ListDashboard_Detail[size];
            }
        };
        /**
         * Returns 0 because the row holds no file descriptors.
         */
        @Override public int describeContents() { return 0; }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes success, the row list and message, in that order. writeList stores each row with its
     * class name, which the reader resolves through the class loader it is given.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.success);
        dest.writeList(this.data);
        dest.writeString(this.message);
    }

    /**
     * Reads the fields back in write order. The list is created empty before readList because
     * readList appends to an existing list. The ListDashboard_Detail class loader lets readList
     * find that class's CREATOR.
     */
    protected ListDashboard(Parcel in) {
        this.data = null;
        this.success = in.readString();
        this.data = new ArrayList<>();
        in.readList(this.data, com.evberio.fitsw.model.ListDashboard.ListDashboard_Detail.class.getClassLoader());
        this.message = in.readString();
    }

    /**
     * Lets Android rebuild a ListDashboard from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<ListDashboard> CREATOR = new Parcelable.Creator<ListDashboard>() {
        @Override
        public ListDashboard createFromParcel(Parcel source) {
            return new ListDashboard(source);
        }

        @Override
        public ListDashboard[] newArray(int size) {
            return new ListDashboard[size];
        }
    };
}
