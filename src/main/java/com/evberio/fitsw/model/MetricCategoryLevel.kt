package com.evberio.fitsw.model

/**
 * Every field is nullable, and this class is not parcelable, unlike the other metric models.
 */
@Suppress("unused")
data class MetricCategoryLevel (
    // The name of the category level.
    var name: String?,

    // The average of the category level.
    var avg: String?,

    // The level of the category level.
    var level: String?,

    // The hex color of the category level.
    var hex_color: String?,

    // The value of the category level.
    var value: Int?
)
