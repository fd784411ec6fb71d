/*
 * One recorded metric value with its date, stats, assessment and trainer ids and notes; every
 * field nullable.
 */
package com.evberio.fitsw.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MetricProgressDataPoint (
    var stats_id: Int?,
    var date: String?,
    var assessment_id: Int?,
    var value: Float?,
    var trainer_id: Int?,
    var notes: String?,
    var metric_id: Int?
): Parcelable
