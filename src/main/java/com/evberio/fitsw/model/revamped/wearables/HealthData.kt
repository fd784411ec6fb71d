package com.evberio.fitsw.model.revamped.wearables

/**
 * One stored health reading (calories, heart rate, body fat or weight) of a given date.
 */
data class HealthData(
    var date: String? = null,
    var value: Double? = null
)
