/*
 * Carries one metric entry (id, notes, date, an optional numeric value and optional hour, minute
 * and second strings) and flattens it into an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must walk the fields in the same order, because a Parcel stores values
 * by position and has no field names.
 */
package com.evberio.fitsw.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Data class for a stat to be sent
 */
data class StatToSend(
    var metric_id: String,
    var notes: String,
    var date: String,
    var value: Float?,
    var hours: String?,
    var minutes: String?,
    var seconds: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(metric_id)
        parcel.writeString(notes)
        parcel.writeString(date)
        // A nullable Float has no direct Parcel form, so an int flag comes first: 0 means null,
        // while 1 is followed by the float.
        if(value == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeFloat(value!!)
        }
        parcel.writeString(hours)
        parcel.writeString(minutes)
        parcel.writeString(seconds)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "StatToSend(metric_id=$metric_id, notes=$notes, date=$date, value=$value, hours=$hours, minutes=$minutes, seconds=$seconds)"
    }

    companion object CREATOR : Parcelable.Creator<StatToSend> {
        override fun createFromParcel(parcel: Parcel): StatToSend {
            // The first three reads must succeed, because their fields are non-null; the flag then
            // decides whether a float follows.
            return StatToSend(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StatToSend?> {
            return arrayOfNulls(size)
        }
    }

}
