/*
 * Holds a category id, a metric id and a name, and flattens them into an Android Parcel. Each
 * nullable Int is written as a 1/0 presence flag, then the value only when the flag is 1, and the
 * name string comes last. Metric's own parcel code calls writeToParcel and createFromParcel on
 * this class, so changing the field order here also changes Metric's layout.
 */
package com.evberio.fitsw.model

import android.os.Parcel
import android.os.Parcelable

@Suppress("unused")
data class MetricCategorizationItem(
    // The id of the category.
    var category_id: Int?,

    // The id of the metric.
    var metric_id: Int?,

    // The name of the category.
    var name: String?
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes; a 0 flag yields null and skips the value
     * read.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        category_id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        metric_id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MetricCategorizationItem> {
        override fun createFromParcel(parcel: Parcel): MetricCategorizationItem {
            return MetricCategorizationItem(parcel)
        }

        override fun newArray(size: Int): Array<MetricCategorizationItem?> {
            return arrayOfNulls(size)
        }
    }
}
