package com.evberio.fitsw.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Server reply to saving a workout as published or draft; only the success flag is read.
 */
public class AddWorkout {
    @SerializedName("success")
    @Expose
    private String success;

    /**
     * success is kept as the String the server sends, not as a boolean.
     */
    public String getSuccess() {
        return success;
    }
}
