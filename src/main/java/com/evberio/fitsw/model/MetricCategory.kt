/*
 * Pairs an optional id with a name and parcels them as a 1/0 flag, then the id only when present,
 * then the name string.
 */
package com.evberio.fitsw.model

import android.os.Parcel
import android.os.Parcelable

@Suppress("unused")
data class MetricCategory(
    var id: Int?,
    var name: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (id != null) 1 else 0)
        id?.let { parcel.writeInt(it) }
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * When name is null, an id of 7 gives "MetricCategory(7)" and a null id gives
     * "MetricCategory(null)".
     */
    override fun toString(): String {
        return name ?: "MetricCategory($id)"
    }

    companion object CREATOR : Parcelable.Creator<MetricCategory> {
        override fun createFromParcel(parcel: Parcel): MetricCategory {
            return MetricCategory(parcel)
        }

        override fun newArray(size: Int): Array<MetricCategory?> {
            return arrayOfNulls(size)
        }
    }
}
