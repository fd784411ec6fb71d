/*
 * Parcelable record for one heading in a workout, carrying its id, the owning workout id, its
 * text, its position in the routine and its type.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcel
import android.os.Parcelable

data class ExerciseHeading(val id: Int,
                           val workout_id: Int,
                           val heading: String,
                           val routine_order: Int,
                           val type: String) : Parcelable {
    /**
     * Fields go out as int, int, string, int, string. createFromParcel must read them in exactly
     * this sequence, or every later value shifts.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(workout_id)
        out.writeString(heading)
        out.writeInt(routine_order)
        out.writeString(type)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ExerciseHeading> {

        override fun createFromParcel(parcel: Parcel) = ExerciseHeading(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<ExerciseHeading>(size)
    }
}
