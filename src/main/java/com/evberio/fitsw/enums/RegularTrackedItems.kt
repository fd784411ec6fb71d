package com.evberio.fitsw.enums

/**
 * Filter enum for what we can track in a past workout session
 */
enum class RegularTrackedItems(val value: String){
    Reps("reps"),
    AMRAP("amrap"),
    /**
     * The stored key is "rep_range", with an underscore, not the camel-case name.
     */
    RepRange("rep_range"),
    RPE("rpe"),
    Weight("weight"),
    Rest("rest"),
    Time("time"),
    Notes("notes")
}
