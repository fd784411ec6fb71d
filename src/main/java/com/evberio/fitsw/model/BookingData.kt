/*
 * Booking result with an optional id and message that can be passed through an Android Parcel.
 */
package com.evberio.fitsw.model

import android.os.Parcel
import android.os.Parcelable

data class BookingData(
    var BookingId: Int?,
    var Message: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingData> = object : Parcelable.Creator<BookingData> {
            override fun createFromParcel(source: Parcel): BookingData {
                // Reads the flag first and reads the id only when the flag is non-zero, matching
                // the order that writeToParcel writes.
                return BookingData(
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<BookingData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The nullable id is written as a flag int: 0 for null, or 1 followed by the value. BookingId
     * 7 with Message "ok" writes 1, 7, "ok".
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (BookingId == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(BookingId ?: -1)
        }
        dest.writeString(Message)
    }
}
