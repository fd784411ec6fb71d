package com.evberio.fitsw.model.revamped.wearables

/**
 * A new step count for an existing step record, under the keys StepData reads them by: value and
 * step_id. The field names are the keys of the request.
 */
data class UpdateStepData(
    val value: Int?,
    val step_id: String?
)
