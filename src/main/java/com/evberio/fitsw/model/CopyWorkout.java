package com.evberio.fitsw.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Server reply to copying a task to clients; only the success flag is read.
 */
public class CopyWorkout {
    @SerializedName("success")
    @Expose
    private String success;

    /**
     * A String flag as the server sends it, not a boolean.
     */
    public String getSuccess() {
        return success;
    }
}
