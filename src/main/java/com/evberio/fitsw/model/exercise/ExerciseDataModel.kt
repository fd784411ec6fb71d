/*
 * Pairs an optional Exercise with a remaining count and makes the pair Parcelable, writing a
 * presence flag (0 for null, 1 otherwise) before any nested Exercise fields and writing the count
 * last.
 */
package com.evberio.fitsw.model.exercise

import android.os.Parcel
import android.os.Parcelable

data class ExerciseDataModel(
    var exercise: Exercise?,
    var num_remaining: Int,
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (exercise == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            exercise!!.writeToParcel(parcel, flags)
        }
        parcel.writeInt(num_remaining)
    }

    companion object CREATOR : Parcelable.Creator<ExerciseDataModel> {
        override fun createFromParcel(parcel: Parcel): ExerciseDataModel {
            // Arguments evaluate left to right, so the flag and any Exercise fields are consumed
            // before num_remaining is read.
            return ExerciseDataModel(
                if (parcel.readInt() == 0) null else Exercise.createFromParcel(parcel),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ExerciseDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
