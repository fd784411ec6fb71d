/*
 * Passes a Program through a Parcel by delegating to Program's own parceling, with no wrapper data
 * of its own.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcel
import android.os.Parcelable

data class ProgramHolder(
    val program: Program
) : Parcelable {
    constructor(parcel: Parcel) : this(
        Program.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No null flag or class name is written here, so the constructor must read with
        // Program.CREATOR directly to stay in step.
        program.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProgramHolder> {
        override fun createFromParcel(parcel: Parcel): ProgramHolder {
            return ProgramHolder(parcel)
        }

        override fun newArray(size: Int): Array<ProgramHolder?> {
            return arrayOfNulls(size)
        }
    }
}
