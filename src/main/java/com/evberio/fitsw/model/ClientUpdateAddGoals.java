/*
 * Models a response about adding or updating a client's goals. Gson fills it from the JSON keys in
 * @SerializedName, and it moves between Android components as a Parcelable. The outer object
 * carries status strings, a list of detail records, one userData record and a clientUserIDNumber
 * string. Each detail record holds client profile text, such as contact details, goals, likes,
 * dislikes and injuries, all as Strings. Parceling depends on matched order: each writeToParcel
 * must write fields in the same sequence its Parcel constructor reads them. The list goes through
 * writeList, which records each element's class name, so reading it needs a class loader.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ClientUpdateAddGoals implements Parcelable {

    @Expose
    @SerializedName("success")
    private String success;

    @Expose
    @SerializedName("data")
    private List<ClientUpdateAddGoalsDetail> data = null;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("userData")
    private ClientUpdateAddGoalsDetail userData = null;

    /**
     * Set only by Gson, by the Parcel constructor or by its setter. The four-argument constructor
     * leaves it null.
     */
    @Expose
    @SerializedName("clientUserIDNumber")
    private String clientUserIDNumber;

    /**
     * Reads in the same order as writeToParcel. readList appends to an existing list, so a fresh
     * ArrayList is created first. As a result, a null list written by writeList comes back as an
     * empty list rather than null. The class loader lets readList and readParcelable resolve
     * ClientUpdateAddGoalsDetail from the stored class names.
     */
    protected ClientUpdateAddGoals(@NonNull Parcel in) {
        success = in.readString();
        data = new ArrayList<>();
        in.readList(data, ClientUpdateAddGoalsDetail.class.getClassLoader());
        message = in.readString();
        userData = in.readParcelable(ClientUpdateAddGoalsDetail.class.getClassLoader());
        clientUserIDNumber = in.readString();
    }

    /**
     * The framework uses this entry point to rebuild instances from a Parcel. newArray only
     * allocates the array.
     */
    public static final Creator<ClientUpdateAddGoals> CREATOR = new Creator<ClientUpdateAddGoals>() {
        @NonNull
        @Override
        public ClientUpdateAddGoals createFromParcel(@NonNull Parcel in) {
            return new ClientUpdateAddGoals(in);
        }

        @NonNull
        @Override
        public ClientUpdateAddGoals[] newArray(int size) {
            return new ClientUpdateAddGoals[size];
        }
    };

    public ClientUpdateAddGoals() {

    }

    public String getMessage() { return message; }

    public void setMessage(String message) { this.message = message; }

    /**
     * Stores the arguments as given. clientUserIDNumber is not a parameter, so it stays null.
     */
    public ClientUpdateAddGoals(String success, List<ClientUpdateAddGoalsDetail> data,String message,
                                ClientUpdateAddGoalsDetail userData) {
        super();
        this.success = success;
        this.data = data;
        this.message = message;
        this.userData = userData;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public List<ClientUpdateAddGoalsDetail> getData() {
        return data;
    }

    public void setData(List<ClientUpdateAddGoalsDetail> data) {
        this.data = data;
    }

    public ClientUpdateAddGoalsDetail getUserData() {
        return userData;
    }

    public void setUserData(ClientUpdateAddGoalsDetail userData) {
        this.userData = userData;
    }

    public String getClientUserIDNumber() {
        return clientUserIDNumber;
    }

    public void setClientUserIDNumber(String clientUserIDNumber) {
        this.clientUserIDNumber = clientUserIDNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The sequence success, data, message, userData, clientUserIDNumber must match the Parcel
     * constructor. writeList writes each element through writeValue, tagging it as a Parcelable
     * with its class name. The reader then finds the row type through the supplied loader instead
     * of a named CREATOR.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(success);
        dest.writeList(data);
        dest.writeString(message);
        dest.writeParcelable(userData, flags);
        dest.writeString(clientUserIDNumber);
    }


    /**
     * Client profile record. Every field is a String, and any key absent from the JSON leaves its
     * field null.
     */
    public static class ClientUpdateAddGoalsDetail implements Parcelable {

        @Expose
        @SerializedName("trainercode")
        private String trainercode;

        @Expose
        @SerializedName("clientIDNumber")
        private String clientIDNumber;

        @Expose
        @SerializedName("clientEmail")
        private String clientEmail;

        @Expose
        @SerializedName("clientDisplayName")
        private String clientDisplayName;

        @Expose
        @SerializedName("clientPassword")
        private String clientPassword;

        @Expose
        @SerializedName("dateOfBirth")
        private String dateOfBirth;

        @Expose
        @SerializedName("clientPhone")
        private String clientPhone;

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

        @Expose
        @SerializedName("ratingGiven")
        private String ratingGiven;


        public ClientUpdateAddGoalsDetail() {

        }

        /**
         * The parameter order differs from the field and parcel order. trainercode is the eleventh
         * argument here but the first value parceled, so callers must follow this signature, not
         * the field list.
         */
        public ClientUpdateAddGoalsDetail(String clientIDNumber, String clientEmail, String clientDisplayName, String clientPassword, String dateOfBirth,
                                          String clientPhone, String goals, String likes, String dislikes, String injuries, String trainercode, String ratingGiven) {
            super();
            this.clientIDNumber = clientIDNumber;
            this.clientEmail = clientEmail;
            this.clientDisplayName = clientDisplayName;
            this.clientPassword = clientPassword;
            this.dateOfBirth = dateOfBirth;
            this.clientPhone = clientPhone;
            this.goals = goals;
            this.likes = likes;
            this.dislikes = dislikes;
            this.injuries = injuries;
            this.trainercode = trainercode;
            this.ratingGiven = ratingGiven;
        }

        public String getTrainercode() {
            return trainercode;
        }

        public void setTrainercode(String trainercode) {
            this.trainercode = trainercode;
        }

        public String getClientIDNumber() {
            return clientIDNumber;
        }

        public void setClientIDNumber(String clientIDNumber) {
            this.clientIDNumber = clientIDNumber;
        }

        public String getClientEmail() {
            return clientEmail;
        }

        public void setClientEmail(String clientEmail) {
            this.clientEmail = clientEmail;
        }

        public String getClientDisplayName() {
            return clientDisplayName;
        }

        public void setClientDisplayName(String clientDisplayName) {
            this.clientDisplayName = clientDisplayName;
        }

        public String getClientPassword() {
            return clientPassword;
        }

        public void setClientPassword(String clientPassword) {
            this.clientPassword = clientPassword;
        }

        public String getDateOfBirth() {
            return dateOfBirth;
        }

        public void setDateOfBirth(String dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
        }

        /**
         * getPhoneNumber and setPhoneNumber access the field that Gson fills from the JSON key
         * clientPhone.
         */
        public String getPhoneNumber() {
            return clientPhone;
        }

        public void setPhoneNumber(String clientPhone) {
            this.clientPhone = clientPhone;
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

        public String getRatingGiven() {
            return ratingGiven;
        }

        public void setRatingGiven(String ratingGiven) {
            this.ratingGiven = ratingGiven;
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes twelve strings. The Parcel constructor below reads the same twelve in the same
         * order, and any mismatch shifts values into the wrong fields without raising an error.
         */
        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeString(trainercode);
            dest.writeString(clientIDNumber);
            dest.writeString(clientEmail);
            dest.writeString(clientDisplayName);
            dest.writeString(clientPassword);
            dest.writeString(dateOfBirth);
            dest.writeString(clientPhone);
            dest.writeString(goals);
            dest.writeString(likes);
            dest.writeString(dislikes);
            dest.writeString(injuries);
            dest.writeString(ratingGiven);
        }

        /**
         * Counterpart of writeToParcel. Adding a field means inserting a readString at the
         * matching position, or every later field shifts by one.
         */
        protected ClientUpdateAddGoalsDetail(Parcel in) {
            trainercode = in.readString();
            clientIDNumber = in.readString();
            clientEmail = in.readString();
            clientDisplayName = in.readString();
            clientPassword = in.readString();
            dateOfBirth = in.readString();
            clientPhone = in.readString();
            goals = in.readString();
            likes = in.readString();
            dislikes = in.readString();
            injuries = in.readString();
            ratingGiven = in.readString();
        }

        /**
         * readList and readParcelable reach this CREATOR through the class name that the outer
         * writer stores, using the class loader passed in the outer Parcel constructor.
         */
        public static final Creator<ClientUpdateAddGoalsDetail> CREATOR = new Creator<ClientUpdateAddGoalsDetail>() {
            @NonNull
            @Override
            public ClientUpdateAddGoalsDetail createFromParcel(@NonNull Parcel in) {
                return new ClientUpdateAddGoalsDetail(in);
            }

            @NonNull
            @Override
            public ClientUpdateAddGoalsDetail[] newArray(int size) {
                return new ClientUpdateAddGoalsDetail[size];
            }
        };
    }
}
