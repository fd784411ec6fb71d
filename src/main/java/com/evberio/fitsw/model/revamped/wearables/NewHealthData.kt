package com.evberio.fitsw.model.revamped.wearables

/**
 * A reading to upload: a step count (Int) or another health value (Double) of a "yyyy-MM-dd"
 * date. The field names are the keys of the request (see NetworkHelper.objectListToMap).
 */
data class NewHealthData(
    val value: Number?,
    val date: String?
)
