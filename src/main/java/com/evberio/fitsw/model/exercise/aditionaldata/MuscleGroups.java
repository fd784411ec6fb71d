package com.evberio.fitsw.model.exercise.aditionaldata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One muscle group option of the additional exercise data; the exercise filter shows its name.
 */
public class MuscleGroups {
    /**
     * Filled from the JSON key "name". There is no setter, so it stays as read.
     */
    @Expose
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
