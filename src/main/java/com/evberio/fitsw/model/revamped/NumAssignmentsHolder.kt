/*
 * Wraps one nullable assignment count so it can be sent through a Parcel. The secondary
 * constructor and writeToParcel must agree on a single flag-then-value layout.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcel
import android.os.Parcelable

data class NumAssignmentsHolder(
    val num_assignments: Int?,
): Parcelable {
	/**
	 * A leading 0 means null, and the second readInt is skipped. For a count of 5 the parcel holds
	 * 1 and then 5.
	 */
	constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt()
	)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (num_assignments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(num_assignments)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NumAssignmentsHolder> {
        override fun createFromParcel(parcel: Parcel): NumAssignmentsHolder {
            return NumAssignmentsHolder(parcel)
        }

        override fun newArray(size: Int): Array<NumAssignmentsHolder?> {
            return arrayOfNulls(size)
        }
    }
}
