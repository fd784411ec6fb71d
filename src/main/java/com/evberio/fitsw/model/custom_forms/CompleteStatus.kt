/*
 * Wraps one completion status code from JSON so it can be passed in a Parcel, which holds only
 * that Int, written by writeToParcel and read back by the Parcel constructor via CREATOR.
 */
package com.evberio.fitsw.model.custom_forms

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CompleteStatus(@SerializedName("complete_status") @Expose val completeStatus: Int) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(completeStatus)
    }

    /**
     * Returns 0 as the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompleteStatus> {
        override fun createFromParcel(parcel: Parcel): CompleteStatus {
            return CompleteStatus(parcel)
        }

        override fun newArray(size: Int): Array<CompleteStatus?> {
            return arrayOfNulls(size)
        }
    }
}
