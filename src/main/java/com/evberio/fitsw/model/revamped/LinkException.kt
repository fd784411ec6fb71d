/*
 * Parcels three required strings, id, link_id and day, writing them and reading them back in that
 * same order.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcel
import android.os.Parcelable

data class LinkException(
    val id: String,
    val link_id: String,
    val day: String
    ) : Parcelable{

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(link_id)
        parcel.writeString(day)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LinkException> {
        override fun createFromParcel(parcel: Parcel): LinkException {
            return LinkException(parcel)
        }

        override fun newArray(size: Int): Array<LinkException?> {
            return arrayOfNulls(size)
        }
    }
}
