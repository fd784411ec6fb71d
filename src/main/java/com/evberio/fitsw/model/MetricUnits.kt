/*
 * Parcelable wrapper around a non-null, mutable list of units.
 */
package com.evberio.fitsw.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MetricUnits (
    var units: MutableList<Units>
) : Parcelable
