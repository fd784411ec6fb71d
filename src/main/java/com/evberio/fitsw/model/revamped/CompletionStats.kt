/*
 * Holds counts and percentages for open, complete and not-met items, and flattens them into a
 * Parcel. The constructor reads back the same fields in the same order that writeToParcel writes
 * them.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcel
import android.os.Parcelable

data class CompletionStats (
    val open: Int,
    val complete: Int?,
    val notMet: Int,
    val total: Int,
    val completePercent: Int,
    val notMetPercent: Int,
    val openPercent: Int
) : Parcelable {
    /**
     * The second value read is a 0/1 flag. The complete value is read only when that flag is
     * non-zero; every other field is read as a plain int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(open)
        // complete is the only nullable field, so only it gets a presence flag. A null complete
        // writes just 0, so the fields after it start one int earlier than when a value is
        // present.
        if (complete != null) {
            parcel.writeInt(1)
            parcel.writeInt(complete)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(notMet)
        parcel.writeInt(total)
        parcel.writeInt(completePercent)
        parcel.writeInt(notMetPercent)
        parcel.writeInt(openPercent)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompletionStats> {
        override fun createFromParcel(parcel: Parcel): CompletionStats {
            return CompletionStats(parcel)
        }

        override fun newArray(size: Int): Array<CompletionStats?> {
            return arrayOfNulls(size)
        }
    }
}
