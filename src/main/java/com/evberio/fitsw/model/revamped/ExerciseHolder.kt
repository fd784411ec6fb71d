/*
 * Holds two optional Exercise values, exercise and cardio, and moves them through a Parcel.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcel
import android.os.Parcelable

data class ExerciseHolder(val exercise: Exercise?, val cardio: Exercise?) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeParcelable records the class name before the contents, or a null marker instead, so
        // either field may be null and reads back as null.
        out.writeParcelable(exercise, flags)
        out.writeParcelable(cardio, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ExerciseHolder> {

        /**
         * ExerciseHolder's class loader resolves the class name stored for each Exercise; the two
         * reads follow the write order.
         */
        override fun createFromParcel(parcel: Parcel) = ExerciseHolder(
                parcel.readParcelable(ExerciseHolder::class.java.classLoader),
                parcel.readParcelable(ExerciseHolder::class.java.classLoader)
        )

        override fun newArray(size: Int) = arrayOfNulls<ExerciseHolder>(size)
    }
}
