/*
 * Holds compliance figures that may arrive either as integer counts or as double amounts. The
 * class parcels each of these values behind a presence flag. Its two derived getters give one
 * integer view whichever form of the figures is filled in.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcel
import android.os.Parcelable

data class Compliance (
    var open: Int?,
    var notMet: Int?,
    var complete: Int?,
    var assigned: Double?,
    var completed: Double?,
    var compliance: String?
) : Parcelable {
    /**
     * Each of the five numeric fields is read as a 0/1 flag, followed by the value only when the
     * flag is 1. The compliance string is read last, matching the order that writeToParcel uses.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (open != null) {
            parcel.writeInt(1)
            // The !! is needed because a mutable var property cannot be smart-cast after its null
            // check.
            parcel.writeInt(open!!)
        } else {
            parcel.writeInt(0)
        }
        if (notMet != null) {
            parcel.writeInt(1)
            parcel.writeInt(notMet!!)
        } else {
            parcel.writeInt(0)
        }
        if (complete != null) {
            parcel.writeInt(1)
            parcel.writeInt(complete!!)
        } else {
            parcel.writeInt(0)
        }
        if (assigned != null) {
            parcel.writeInt(1)
            parcel.writeDouble(assigned!!)
        } else {
            parcel.writeInt(0)
        }
        if (completed != null) {
            parcel.writeInt(1)
            parcel.writeDouble(completed!!)
        } else {
            parcel.writeInt(0)
        }
        // writeString takes a null value without a separate flag, unlike the numeric fields above.
        parcel.writeString(compliance)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns notMet when it is set. Otherwise it returns assigned minus completed, with each
     * truncated to an Int first. For example, assigned 5.9 and completed 2.4 give 5 - 2 = 3. The
     * result is null when notMet and either double is missing.
     */
    val genericNotMet: Int?
        get() {
            if (assigned != null && completed != null && notMet == null) {
                return assigned!!.toInt() - completed!!.toInt()
            }
            return notMet
        }

    /**
     * Prefers the integer complete and falls back to completed truncated to an Int, so 3.7 becomes
     * 3. The result is null only when both are null.
     */
    val genericComplete: Int?
        get() {
            if (complete == null) return completed?.toInt()
            else return complete
        }

    companion object CREATOR : Parcelable.Creator<Compliance> {
        override fun createFromParcel(parcel: Parcel): Compliance {
            return Compliance(parcel)
        }

        override fun newArray(size: Int): Array<Compliance?> {
            return arrayOfNulls(size)
        }
    }
}
