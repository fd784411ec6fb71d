/*
 * Holds a server reply about a trainer that Gson fills from the JSON keys success, data, userData
 * and message, and that can be passed between Android components as a Parcelable. Unlike a list
 * reply, both data and userData here are single MyTrainerDetails objects, each holding eight
 * strings of trainer profile text and contact details. writeToParcel writes success, data,
 * userData and message in that order, the Parcel constructor reads them in the same order, and
 * CREATOR rebuilds instances for the platform. MyTrainerDetails follows the same write-then-read
 * ordering for its own fields.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyTrainerData implements Parcelable {

    @SerializedName("success")
    @Expose
    private String success;
    /**
     * Gson reads the data key as one JSON object here, so a reply carrying an array under that key
     * would not map onto this field.
     */
    @SerializedName("data")
    @Expose
    private MyTrainerDetails data = null;
    @SerializedName("userData")
    @Expose
    private MyTrainerDetails userData = null;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Stores the given references directly without copying either details object.
     */
    public MyTrainerData(String success, MyTrainerDetails data, MyTrainerDetails userData, String message) {
        super();
        this.success = success;
        this.data = data;
        this.userData = userData;
        this.message = message;
    }

    /**
     * Reads in the order writeToParcel writes. Both details objects use readParcelable, which
     * relies on the class name written beforehand to find the MyTrainerDetails CREATOR through
     * this class loader.
     */
    protected MyTrainerData(Parcel in) {
        success = in.readString();
        data = in.readParcelable(MyTrainerData.class.getClassLoader());
        userData = in.readParcelable(MyTrainerData.class.getClassLoader());
        message = in.readString();
    }

    /**
     * Looked up by the platform under the name CREATOR when a MyTrainerData is read from a parcel.
     */
    public static final Creator<MyTrainerData> CREATOR = new Creator<MyTrainerData>() {
        @Override
        public MyTrainerData createFromParcel(Parcel in) {
            return new MyTrainerData(in);
        }

        @Override
        public MyTrainerData[] newArray(int size) {
            return new MyTrainerData[size];
        }
    };

    public MyTrainerData() {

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

    public MyTrainerDetails getData() {
        return data;
    }

    public void setData(MyTrainerDetails d) {
        this.data = d;
    }

    /**
     * Returns userData, while getData returns the separate data object; the two can differ, or
     * either can be null.
     */
    public MyTrainerDetails getDataNoArray() {
        return userData;
    }

    public void setUserData(MyTrainerDetails d) {
        this.userData = d;
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(success);
        // Writing data before userData matters, since the Parcel constructor reads the first
        // parcelable into data and the second into userData.
        dest.writeParcelable(data, flags);
        dest.writeParcelable(userData, flags);
        dest.writeString(message);
    }

    /**
     * A trainer profile with eight string fields. The first five start as null explicitly and the
     * last three are null by default, so all eight are null until Gson or a setter sets them.
     */
    public static class MyTrainerDetails implements Parcelable {
        @SerializedName("generalInformation")
        @Expose
        private String generalInformation = null;
        @SerializedName("specialties")
        @Expose
        private String specialties = null;
        @SerializedName("certifications")
        @Expose
        private String certifications = null;
        @SerializedName("pageText")
        @Expose
        private String pageText = null;
        @SerializedName("trainerName")
        @Expose
        private String trainerName = null;
        @SerializedName("trainerProfilePic")
        @Expose
        private String trainerProfilePic;
        @SerializedName("trainerPhone")
        @Expose
        private String trainerPhone;
        @SerializedName("trainerEmail")
        @Expose
        private String trainerEmail;

        public MyTrainerDetails() {

        }

        /**
         * Lets readParcelable in MyTrainerData rebuild a details object from its parcel.
         */
        public static final Creator<MyTrainerDetails> CREATOR = new Creator<MyTrainerDetails>() {
            @Override
            public MyTrainerDetails createFromParcel(Parcel in) {
                return new MyTrainerDetails(in);
            }

            @Override
            public MyTrainerDetails[] newArray(int size) {
                return new MyTrainerDetails[size];
            }
        };

        public String getGeneralInformation() {
            return generalInformation;
        }

        public void setGeneralInformation(String gi) {
            this.generalInformation = gi;
        }

        public String getSpecialties() {
            return specialties;
        }

        public void setSpecialties(String s) {
            this.specialties = s;
        }

        public String getCertifications() {
            return certifications;
        }

        public void setCertifications(String c) {
            this.certifications = c;
        }

        public String getPageText() {
            return pageText;
        }

        public void setPageText(String pt) {
            this.pageText = pt;
        }

        public String getTrainerName() {
            return trainerName;
        }

        public void setTrainerName(String tn) {
            this.trainerName = tn;
        }

        public String getTrainerProfilePic() {
            return trainerProfilePic;
        }

        public void setTrainerProfilePic(String i) {
            this.trainerProfilePic = i;
        }

        public String getTrainerPhone() {
            return trainerPhone;
        }

        public void setTrainerPhone(String tph) {
            this.trainerPhone = tph;
        }

        public String getTrainerEmail() {
            return trainerEmail;
        }

        public void setTrainerEmail(String te) {
            this.trainerEmail = te;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here, from generalInformation to trainerEmail, must match the Parcel
            // constructor line for line; since every field is a string, a mismatch would swap
            // values without any error.
            dest.writeString(generalInformation);
            dest.writeString(specialties);
            dest.writeString(certifications);
            dest.writeString(pageText);
            dest.writeString(trainerName);
            dest.writeString(trainerProfilePic);
            dest.writeString(trainerPhone);
            dest.writeString(trainerEmail);
        }

        protected MyTrainerDetails(Parcel in) {
            generalInformation = in.readString();
            specialties = in.readString();
            certifications = in.readString();
            pageText = in.readString();
            trainerName = in.readString();
            trainerProfilePic = in.readString();
            trainerPhone = in.readString();
            trainerEmail = in.readString();
        }
    }
}
