/*
 * Holds a date string and the events for it, and flattens both into a Parcel. The Parcel
 * constructor must read in exactly the order writeToParcel writes: the date, then a 0/1 flag for
 * the list, then its size and each event as a nested Parcelable.
 */
package com.evberio.fitsw.model.revamped.events

import android.os.Parcel
import android.os.Parcelable

data class DayData(var date: String?, var events: List<AnonEvent>?): Parcelable {
    // The list is written as a presence flag, its size and then each element
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<AnonEvent?>(size)
            // Each element is read with DayData's class loader. A list of two events comes back
            // from flag 1, size 2, then the two events.
            repeat(size) { list.add(parcel.readParcelable(DayData::class.java.classLoader)) }
            // The cast only changes the static type, so a null element read from the parcel stays
            // in the list.
            list as List<AnonEvent>
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        val events = events
        if (events == null) {
            // A flag of 0 with no size after it marks a null list. An empty list writes 1 then 0,
            // so the two stay distinct.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(events.size)
            for (event in events) {
                parcel.writeParcelable(event, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DayData> {
        override fun createFromParcel(parcel: Parcel): DayData {
            return DayData(parcel)
        }

        override fun newArray(size: Int): Array<DayData?> {
            return arrayOfNulls(size)
        }
    }
}
