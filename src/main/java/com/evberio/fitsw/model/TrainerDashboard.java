/*
 * Models a JSON reply with success and message strings and a list of trainer rows, each holding a
 * display name, two identifiers, a phone number and a profile picture as strings. Gson fills the
 * annotated fields, and each row also has a local selected flag that list code can toggle. The
 * outer class parcels the list with writeList and rebuilds it into a new ArrayList using the row
 * class loader. Each row writes and reads its five strings in one fixed order.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TrainerDashboard implements Parcelable {
    @SerializedName("success")
    @Expose
    private String success;
    /**
     * Null when the key is missing or after the no-argument constructor; the Parcel constructor
     * always supplies a list.
     */
    @SerializedName("data")
    @Expose
    private List<TrainerDashboard_Detail> data = null;
    @SerializedName("message")
    @Expose
    private String message;

    public TrainerDashboard() {
    }

    /**
     * Keeps the caller's list reference without copying it, so edits to that list are visible
     * through getData.
     */
    public TrainerDashboard(String success, List<TrainerDashboard_Detail> data, String message) {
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

    public List<TrainerDashboard_Detail> getData() {
        return data;
    }

    public void setData(List<TrainerDashboard_Detail> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * success, the list and message are written in the order the Parcel constructor reads them;
     * changing one method alone misaligns every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.success);
        dest.writeList(this.data);
        dest.writeString(this.message);
    }

    protected TrainerDashboard(Parcel in) {
        this.success = in.readString();
        // readList appends into the list it is given, so a new ArrayList is made first; a list
        // written as null comes back empty.
        this.data = new ArrayList<TrainerDashboard_Detail>();
        // The row class loader lets the parcel find TrainerDashboard_Detail's CREATOR for each
        // stored element.
        in.readList(this.data, TrainerDashboard_Detail.class.getClassLoader());
        this.message = in.readString();
    }

    public static final Parcelable.Creator<TrainerDashboard> CREATOR = new Parcelable.Creator<TrainerDashboard>() {
        @Override
        public TrainerDashboard createFromParcel(Parcel source) {
            return new TrainerDashboard(source);
        }

        @Override
        public TrainerDashboard[] newArray(int size) {
            return new TrainerDashboard[size];
        }
    };


    public static class TrainerDashboard_Detail implements Parcelable {

        @SerializedName("trainerDisplayName")
        @Expose
        private String trainerDisplayName;
        @SerializedName("trainerIDNumber")
        @Expose
        private String trainerIDNumber;
        @SerializedName("trainerUserID")
        @Expose
        private String trainerUserID;
        @SerializedName("trainerPhone")
        @Expose
        private String trainerPhone;
        @SerializedName("trainerProfilePic")
        @Expose
        private String trainerProfilePic;

        /**
         * Carries no Gson annotations and is not written by writeToParcel. A row rebuilt from a
         * parcel therefore always has selected set to false, and a selection made before parceling
         * does not survive the trip.
         */
        private boolean selected;

        public TrainerDashboard_Detail() {
        }

        /**
         * Lets a caller set the selected flag along with the five strings, unlike the Parcel
         * constructor, which leaves it at false.
         */
        public TrainerDashboard_Detail(String trainerDisplayName, String trainerIDNumber, String trainerUserID, String trainerPhone, String trainerProfilePic, boolean selected) {
            this.trainerDisplayName = trainerDisplayName;
            this.trainerIDNumber = trainerIDNumber;
            this.trainerUserID = trainerUserID;
            this.trainerPhone = trainerPhone;
            this.trainerProfilePic = trainerProfilePic;
            this.selected = selected;
        }

        public String getTrainerDisplayName() {
            return trainerDisplayName;
        }

        public void setTrainerDisplayName(String trainerDisplayName) {
            this.trainerDisplayName = trainerDisplayName;
        }

        public String getTrainerIDNumber() {
            return trainerIDNumber;
        }

        public void setTrainerIDNumber(String trainerIDNumber) {
            this.trainerIDNumber = trainerIDNumber;
        }

        public String getTrainerUserID() {
            return trainerUserID;
        }

        public void setTrainerUserID(String trainerUserID) {
            this.trainerUserID = trainerUserID;
        }

        public String getTrainerPhone() {
            return trainerPhone;
        }

        public void setTrainerPhone(String trainerPhone) {
            this.trainerPhone = trainerPhone;
        }

        public String getTrainerProfilePic() {
            return trainerProfilePic;
        }

        public void setTrainerProfilePic(String trainerProfilePic) {
            this.trainerProfilePic = trainerProfilePic;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the five strings in the order the Parcel constructor reads them; adding a field
         * means adding it at the same position in both methods.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.trainerDisplayName);
            dest.writeString(this.trainerIDNumber);
            dest.writeString(this.trainerUserID);
            dest.writeString(this.trainerPhone);
            dest.writeString(this.trainerProfilePic);
        }

        protected TrainerDashboard_Detail(Parcel in) {
            this.trainerDisplayName = in.readString();
            this.trainerIDNumber = in.readString();
            this.trainerUserID = in.readString();
            this.trainerPhone = in.readString();
            this.trainerProfilePic = in.readString();
        }

        /**
         * Android finds this field by the name CREATOR when the outer readList meets a stored
         * element of this class.
         */
        public static final Parcelable.Creator<TrainerDashboard_Detail> CREATOR = new Parcelable.Creator<TrainerDashboard_Detail>() {
            @Override
            public TrainerDashboard_Detail createFromParcel(Parcel source) {
                return new TrainerDashboard_Detail(source);
            }

            @Override
            public TrainerDashboard_Detail[] newArray(int size) {
                return new TrainerDashboard_Detail[size];
            }
        };
    }
}
