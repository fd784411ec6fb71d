package com.evberio.fitsw.model.revamped.wearables

/**
 * One day's step count as stored by the wearables service; step_id identifies the record when the
 * day's count is updated.
 */
data class StepData(
    var step_id: String? = null,
    var date: String? = null,
    var value: Int? = null
)
