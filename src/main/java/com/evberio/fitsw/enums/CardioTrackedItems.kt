package com.evberio.fitsw.enums

/**
 * Filter enum for what we can track in a past cardio session
 */
enum class CardioTrackedItems(val value: String){
    /**
     * The value string is kept apart from the enum name, so renaming a constant leaves its tracked
     * key unchanged.
     */
    Time("time"),
    RPE("rpe"),
    Distance("distance"),
    Resistance("resistance"),
    Incline("incline"),
    Rest("rest"),
    Notes("notes")
}
