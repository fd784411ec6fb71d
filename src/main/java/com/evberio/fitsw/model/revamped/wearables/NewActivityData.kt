package com.evberio.fitsw.model.revamped.wearables

/**
 * An activity to upload: duration in milliseconds, "yyyy-MM-dd" date, Google Fit activity number
 * and number of segments. The field names are the keys of the request.
 */
data class NewActivityData(
    val duration: Int?,
    val date: String?,
    val activityType: Int?,
    val segments: Int?
)
