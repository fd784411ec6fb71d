/*
 * Gson fills success and message from the JSON keys of the same names; a key missing from the
 * reply leaves its field null.
 */
package com.evberio.fitsw.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Server reply to uploading a progress picture.
 */
public class OnNewPictureAddedResponse {
    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("message")
    @Expose
    private String message;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
