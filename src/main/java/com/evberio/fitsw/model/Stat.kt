/*
 * Parcels a single metric reading: ids, date, optional value, notes, unit and an optional hours,
 * minutes and seconds split. writeToParcel and Creator.createFromParcel must walk the fields in
 * the same order, and each nullable number is preceded by an int 0 or 1 presence flag.
 */
package com.evberio.fitsw.model

import android.os.Parcel
import android.os.Parcelable

data class Stat(
    var stats_id: Int?,
    var metric_id: Int,
    var date: String,
    var value: Float?,
    var notes: String,
    var unit: String?,
    var hours: Int?,
    var minutes: Int?,
    var seconds: Int?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            if (stats_id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(stats_id!!)
            }

            // metric_id is non-null, so it is written bare with no flag.
            writeInt(metric_id)
            writeString(date)

            //value
            if (value == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // A value of 2.5 writes int 1 then float 2.5; null writes only 0.
                writeFloat(value!!)
            }

            writeString(notes)
            writeString(unit)

            //hours
            if (hours == null) {
                // Hours, minutes and seconds each carry their own flag, so any mix of them may be
                // null.
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(hours!!)
            }

            //minutes
            if (minutes == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(minutes!!)
            }

            //seconds
            if (seconds == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(seconds!!)
            }


        }
    }

    class Creator : Parcelable.Creator<Stat> {
        /**
         * date and notes are non-null, so they are always written as strings and the !! reads do
         * not throw on a parcel this class wrote.
         */
        override fun createFromParcel(parcel: Parcel) = Stat(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            parcel.readString()!!,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
        )

        override fun newArray(size: Int): Array<Stat?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Stat> = Creator()
    }
}
