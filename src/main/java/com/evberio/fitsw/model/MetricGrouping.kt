/*
 * Pairs a category id and name with a mutable, nullable list of metrics, all parcelable.
 */
package com.evberio.fitsw.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MetricGrouping(
    var category_id: Int?,
    var category: String?,
    var metrics: MutableList<Metric>?) : Parcelable
