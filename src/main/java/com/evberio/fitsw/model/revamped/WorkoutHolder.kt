/*
 * Wraps a single Workout so it can travel through a Parcel. writeToParcel nests the workout as its
 * own Parcelable, and the CREATOR rebuilds the holder by reading it back through the secondary
 * constructor.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcel
import android.os.Parcelable

data class WorkoutHolder(val workout: Workout) : Parcelable {
    /**
     * The non-null assertion makes a parcel whose workout slot reads back as null throw, instead
     * of producing a holder without a workout.
     */
    constructor(parcel: Parcel) : this(parcel.readParcelable(WorkoutHolder::class.java.classLoader)!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(workout, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkoutHolder> {
        override fun createFromParcel(parcel: Parcel): WorkoutHolder {
            return WorkoutHolder(parcel)
        }

        override fun newArray(size: Int): Array<WorkoutHolder?> {
            return arrayOfNulls(size)
        }
    }
}
