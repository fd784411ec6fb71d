package com.evberio.fitsw.model.revamped.wearables

/**
 * One stored activity of a given date: type is the Google Fit activity number, duration is in
 * milliseconds.
 */
data class ActivityData(
    var date: String? = null,
    var type: Int? = null,
    var duration: Long? = null
)
