/*
 * Models a JSON reply that has success and message strings plus two nested single objects, data
 * and userData, which share one detail type holding account and profile strings. Gson fills the
 * fields through the SerializedName keys, which are snake_case for the detail fields while the
 * accessors use camelCase names. Both classes implement Parcelable so the reply can travel inside
 * an Intent or Bundle. The outer class writes each nested object with writeParcelable, which
 * stores its class name and then calls its writeToParcel. The Parcel constructor reads the values
 * back in the same order using the detail class loader.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrainerAddUpdateDashboard implements Parcelable {
    @SerializedName("success")
    @Expose
    private String success;
    /**
     * data and userData have the same detail type. Either stays null when its key is missing from
     * the JSON, and parceling keeps a null as null.
     */
    @SerializedName("data")
    @Expose
    private TrainerAddUpdateDetail data = null;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("userData")
    @Expose
    private TrainerAddUpdateDetail userData = null;

    public TrainerAddUpdateDashboard() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Stores both detail objects by reference, so passing one instance for data and userData makes
     * both fields point to the same object.
     */
    public TrainerAddUpdateDashboard(String success, TrainerAddUpdateDetail data, String message, TrainerAddUpdateDetail userData) {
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

    public TrainerAddUpdateDetail getData() {
        return data;
    }

    public void setData(TrainerAddUpdateDetail data) {
        this.data = data;
    }

    public TrainerAddUpdateDetail getUserData() {
        return userData;
    }

    public void setUserData(TrainerAddUpdateDetail userData) {
        this.userData = userData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The four values go out in the order success, data, message, userData, and the Parcel
     * constructor reads them in that order. The flags are passed on so the nested objects are
     * written with the same context.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.success);
        // writeParcelable writes the class name ahead of the object's own fields, or a null marker
        // when data is null, which is why the reader needs a class loader.
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.message);
        dest.writeParcelable(this.userData, flags);
    }

    protected TrainerAddUpdateDashboard(Parcel in) {
        this.success = in.readString();
        // readParcelable uses the detail class loader to find TrainerAddUpdateDetail's CREATOR; a
        // null written above comes back as null here.
        this.data = in.readParcelable(TrainerAddUpdateDetail.class.getClassLoader());
        this.message = in.readString();
        this.userData = in.readParcelable(TrainerAddUpdateDetail.class.getClassLoader());
    }

    /**
     * The unqualified name Creator resolves because the class implements Parcelable and so
     * inherits its nested Creator interface; Android still requires the field to be named CREATOR.
     */
    public static final Creator<TrainerAddUpdateDashboard> CREATOR = new Creator<TrainerAddUpdateDashboard>() {
        @Override
        public TrainerAddUpdateDashboard createFromParcel(Parcel source) {
            return new TrainerAddUpdateDashboard(source);
        }

        @Override
        public TrainerAddUpdateDashboard[] newArray(int size) {
            return new TrainerAddUpdateDashboard[size];
        }
    };

    /**
     * Holds twelve string fields mapped from snake_case JSON keys. The setter parameter names
     * differ from the field names, but each setter assigns the same field its getter returns.
     */
    public static class TrainerAddUpdateDetail implements Parcelable {
        @SerializedName("user_id")
        @Expose
        private String user_id;
        @SerializedName("user_email")
        @Expose
        private String user_email;
        @SerializedName("user_password")
        @Expose
        private String user_password;
        @SerializedName("user_name")
        @Expose
        private String user_name;
        @SerializedName("phone")
        @Expose
        private String phone;
        @SerializedName("bio")
        @Expose
        private String bio;
        @SerializedName("specialty")
        @Expose
        private String specialty;
        @SerializedName("certifications")
        @Expose
        private String certifications;
        @SerializedName("user_id_number")
        @Expose
        private String user_id_number;
        @SerializedName("trainerID")
        @Expose
        private String trainerID;
        @SerializedName("url")
        @Expose
        private String url;
        @SerializedName("ratingGiven")
        @Expose
        private String ratingGiven;

        public TrainerAddUpdateDetail() {
        }

        /**
         * The parameters follow the field order and the parcel layout, so this constructor and
         * writeToParcel list the values in one sequence.
         */
        public TrainerAddUpdateDetail(String user_id, String user_email, String user_password, String user_name, String phone, String bio, String specialty, String certifications, String user_id_number, String trainerID, String url, String ratingGiven) {
            this.user_id = user_id;
            this.user_email = user_email;
            this.user_password = user_password;
            this.user_name = user_name;
            this.phone = phone;
            this.bio = bio;
            this.specialty = specialty;
            this.certifications = certifications;
            this.user_id_number = user_id_number;
            this.trainerID = trainerID;
            this.url = url;
            this.ratingGiven = ratingGiven;
        }

        public String getUserID() {
            return user_id;
        }

        public void setUserID(String userID) {
            this.user_id = userID;
        }

        public String getUserEmail() {
            return user_email;
        }

        public void setUserEmail(String userEmail) {
            this.user_email = userEmail;
        }

        public String getUserPassword() {
            return user_password;
        }

        public void setUserPassword(String userPassword) {
            this.user_password = userPassword;
        }

        public String getUserName() {
            return user_name;
        }

        public void setUserName(String userName) {
            this.user_name = userName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getBio() {
            return bio;
        }

        public void setBio(String bio) {
            this.bio = bio;
        }

        public String getSpecialty() {
            return specialty;
        }

        public void setSpecialty(String specialty) {
            this.specialty = specialty;
        }

        public String getCertifications() {
            return certifications;
        }

        public void setCertifications(String certifications) {
            this.certifications = certifications;
        }

        public String getUserIDNumber() {
            return user_id_number;
        }

        public void setUserIDNumber(String userIDNumber) {
            this.user_id_number = userIDNumber;
        }

        public String getTrainerID() {
            return trainerID;
        }

        public void setTrainerID(String trainerID) {
            this.trainerID = trainerID;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * ratingGiven is kept as text like every other field, so a caller comparing or averaging
         * ratings must parse it first.
         */
        public String getRatingGiven() {
            return ratingGiven;
        }

        public void setRatingGiven(String ratingGiven) {
            this.ratingGiven = ratingGiven;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order must match the Parcel constructor one to one. Because all twelve values
         * are strings, a mismatch would not throw; it would shift values into neighbouring fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.user_id);
            dest.writeString(this.user_email);
            dest.writeString(this.user_password);
            dest.writeString(this.user_name);
            dest.writeString(this.phone);
            dest.writeString(this.bio);
            dest.writeString(this.specialty);
            dest.writeString(this.certifications);
            dest.writeString(this.user_id_number);
            dest.writeString(this.trainerID);
            dest.writeString(this.url);
            dest.writeString(this.ratingGiven);
        }

        /**
         * Mirrors writeToParcel; a field added to the class must go in at the same position in
         * both methods to keep the reads aligned.
         */
        protected TrainerAddUpdateDetail(Parcel in) {
            this.user_id = in.readString();
            this.user_email = in.readString();
            this.user_password = in.readString();
            this.user_name = in.readString();
            this.phone = in.readString();
            this.bio = in.readString();
            this.specialty = in.readString();
            this.certifications = in.readString();
            this.user_id_number = in.readString();
            this.trainerID = in.readString();
            this.url = in.readString();
            this.ratingGiven = in.readString();
        }

        /**
         * Found by readParcelable in the outer class through the class name written ahead of each
         * nested object.
         */
        public static final Creator<TrainerAddUpdateDetail> CREATOR = new Creator<TrainerAddUpdateDetail>() {
            @Override
            public TrainerAddUpdateDetail createFromParcel(Parcel source) {
                return new TrainerAddUpdateDetail(source);
            }

            @Override
            public TrainerAddUpdateDetail[] newArray(int size) {
                return new TrainerAddUpdateDetail[size];
            }
        };
    }
}
