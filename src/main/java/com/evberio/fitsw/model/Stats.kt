/*
 * Wraps a list of Stat items and writes it to a Parcel as a count followed by each item's own
 * parcel form, which createFromParcel reads back in the same order.
 */
package com.evberio.fitsw.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The container for the stats.
 */
data class Stats(
    var stats: List<Stat>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(stats.size)
        // Items are written back to back with no separator, so each Stat read must consume exactly
        // what its write produced.
        stats.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Stats(stats=$stats)"
    }

    companion object CREATOR : Parcelable.Creator<Stats> {
        override fun createFromParcel(parcel: Parcel): Stats {
            // Count followed by the stats themselves, without per-item null markers
            return Stats(List(parcel.readInt()) { Stat.CREATOR.createFromParcel(parcel) })
        }

        override fun newArray(size: Int): Array<Stats?> {
            return arrayOfNulls(size)
        }
    }


}
