/*
 * Gson fills each field from the JSON key named in its @SerializedName; success stays the raw
 * String the server sends rather than a boolean.
 */
package com.evberio.fitsw.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Server reply to updating a client's or trainer's profile; data holds the new picture's URL.
 */
public class ClientUpdateProfilePicture {
    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Data data;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * Object under the "data" key; getData returns null when the reply has none.
     */
    public static class Data {
        @SerializedName("clientProfilePic")
        @Expose
        private String clientProfilePic;

        public String getClientProfilePic() {
            return clientProfilePic;
        }
    }
}
