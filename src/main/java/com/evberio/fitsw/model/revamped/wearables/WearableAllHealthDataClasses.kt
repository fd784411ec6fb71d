package com.evberio.fitsw.model.revamped.wearables

/**
 * The shapes of the "readAllData" reply: a holder with one UserHealth per kind of health data,
 * each with its readings.
 */
class WearableAllHealthDataClasses {

    /**
     * Every parameter has a default, so Kotlin also generates a no-argument constructor, and an
     * absent key leaves the empty list.
     */
    data class HealthDataHolder(
        var userHealth: ArrayList<UserHealth> = ArrayList()
    )

    /**
     * One kind of health data (its name, such as "weight") with its readings in date order.
     */
    data class UserHealth(
        var name: String? = null,
        var healthData: ArrayList<HealthData> = ArrayList()
    )

    /**
     * One reading; value is the number as text.
     */
    data class HealthData(
        var date: String? = null,
        var value: String? = null
    )
}
