/*
 * Wraps one non-null metric so it can be passed as a Parcelable.
 */
package com.evberio.fitsw.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MetricHolder(
    val metric: Metric
): Parcelable
