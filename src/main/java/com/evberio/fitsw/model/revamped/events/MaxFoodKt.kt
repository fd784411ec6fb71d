@file:JvmName("MaxFoodKt")

package com.evberio.fitsw.model.revamped.events

/**
 * Diet labels compared by exact text, so spelling and case matter.
 */
const val ALL = "All"
const val OVO_VEG = "Ovo Vegetarian"
const val PESCATARIAN = "Pescatarian"
const val TRADITIONAL = "Traditional"
const val PLANT_BASED = "Plant Based"
