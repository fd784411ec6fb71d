/*
 * ProgramEventHolder wraps one ProgramEvent so it can travel as its own Parcelable. writeToParcel
 * stores the event with writeParcelable, which includes its class name. The private constructor
 * reads it back with this class's loader and asserts the result is non-null.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcel
import android.os.Parcelable

import com.evberio.fitsw.model.program.ProgramEvent

data class ProgramEventHolder(val program_event: ProgramEvent) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readParcelable<ProgramEvent>(ProgramEventHolder::class.java.classLoader)!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(program_event, flags)
    }

    companion object CREATOR : Parcelable.Creator<ProgramEventHolder> {
        override fun createFromParcel(parcel: Parcel): ProgramEventHolder {
            return ProgramEventHolder(parcel)
        }

        override fun newArray(size: Int): Array<ProgramEventHolder?> {
            return arrayOfNulls(size)
        }
    }
}
