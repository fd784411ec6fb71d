/*
 * Gson fills each field from the JSON key named in its @SerializedName, giving the call's status
 * and its pictures; each ClientPicture is a Parcelable so it can be passed between Android
 * components. Its seven String fields go through a Parcel in one fixed order, and the Parcel
 * constructor and writeToParcel must keep that order in step.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the client pictures calls: success flag, message and the list of pictures.
 */
public class ListClientPicture {
    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply has no "data" key; an empty JSON array gives an empty list instead.
     */
    @SerializedName("data")
    @Expose
    private List<ClientPicture> data = null;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<ClientPicture> getData() {
        return data;
    }

    /**
     * One progress picture. The keys are the same as those of model.pictures.Picture; shortDate and
     * longDate are the picture's date in the two forms the server sends.
     */
    public static class ClientPicture implements Parcelable {
        @SerializedName("pictureID")
        @Expose
        private String pictureID;
        @SerializedName("pictureName")
        @Expose
        private String pictureName;
        @SerializedName("caption")
        @Expose
        private String caption;
        @SerializedName("sanitizedCaption")
        @Expose
        private String sanitizedCaption;
        @SerializedName("url")
        @Expose
        private String url;
        @SerializedName("shortDate")
        @Expose
        private String shortDate;
        @SerializedName("longDate")
        @Expose
        private String longDate;

        /**
         * Lets code build a picture by hand and fill it through the setters, apart from longDate,
         * which has no setter.
         */
        public ClientPicture() {
        }

        /**
         * Reads the fields in the order writeToParcel writes them.
         */
        protected ClientPicture(Parcel in) {
            // readString gives back null for a String written as null, so missing keys stay null
            // after unparcelling.
            pictureID = in.readString();
            pictureName = in.readString();
            caption = in.readString();
            sanitizedCaption = in.readString();
            url = in.readString();
            shortDate = in.readString();
            longDate = in.readString();
        }

        /**
         * Android rebuilds a ClientPicture from a Parcel through this field; newArray returns an
         * array of nulls of the given size.
         */
        public static final Creator<ClientPicture> CREATOR = new Creator<ClientPicture>() {
            @Override
            public ClientPicture createFromParcel(Parcel in) {
                return new ClientPicture(in);
            }

            @Override
            public ClientPicture[] newArray(int size) {
                return new ClientPicture[size];
            }
        };

        public String getPictureID() {
            return pictureID;
        }

        /**
         * Setters change only this object; nothing here sends the change to the server.
         */
        public void setPictureID(String pictureID) {
            this.pictureID = pictureID;
        }

        public String getPictureName() {
            return pictureName;
        }

        public void setPictureName(String pictureName) {
            this.pictureName = pictureName;
        }

        public String getCaption() {
            return caption;
        }

        public void setCaption(String caption) {
            this.caption = caption;
        }

        public String getSanitizedCaption() {
            return sanitizedCaption;
        }

        public void setSanitizedCaption(String sanitizedCaption) {
            this.sanitizedCaption = sanitizedCaption;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getShortDate() {
            return shortDate;
        }

        public void setShortDate(String shortDate) {
            this.shortDate = shortDate;
        }

        /**
         * No setter pairs with this getter, so longDate changes only through JSON parsing or the
         * Parcel constructor.
         */
        public String getLongDate() {
            return longDate;
        }

        /**
         * Writes the seven fields in the order the Parcel constructor reads them; flags is not
         * used.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(pictureID);
            dest.writeString(pictureName);
            dest.writeString(caption);
            dest.writeString(sanitizedCaption);
            dest.writeString(url);
            dest.writeString(shortDate);
            dest.writeString(longDate);
        }

        /**
         * 0 because the fields are Strings only, with no file descriptors to flag.
         */
        @Override
        public int describeContents() {
            return 0;
        }
    }
}
