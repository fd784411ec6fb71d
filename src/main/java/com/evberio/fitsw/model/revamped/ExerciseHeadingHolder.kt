/*
 * Wraps a single ExerciseHeading for parceling. The heading's fields are written inline, with no
 * class name or null marker. Reading therefore hands the same parcel straight to ExerciseHeading's
 * creator, which reads those fields in order.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcel
import android.os.Parcelable

data class ExerciseHeadingHolder(val exercise_heading: ExerciseHeading) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        exercise_heading.writeToParcel(out, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ExerciseHeadingHolder> {

        override fun createFromParcel(parcel: Parcel) = ExerciseHeadingHolder(
                ExerciseHeading.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<ExerciseHeadingHolder>(size)
    }
}
