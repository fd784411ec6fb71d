/*
 * Carries two optional trainer strings and moves them through a Parcel as two strings in a fixed
 * order, page address first and then profile picture.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcel
import android.os.Parcelable

data class TrainerData(
        var trainerPageAddress: String?,
        var trainerProfilePic: String?
) : Parcelable {
    /**
     * Reads must follow the same order as writeToParcel; swapping the two would put each string
     * into the other field without any error.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(trainerPageAddress)
        parcel.writeString(trainerProfilePic)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrainerData> {
        override fun createFromParcel(parcel: Parcel): TrainerData {
            return TrainerData(parcel)
        }

        override fun newArray(size: Int): Array<TrainerData?> {
            return arrayOfNulls(size)
        }
    }
}
