/*
 * Holds optional background colour, text colour and logo strings for app customisation, and
 * parcels them as three strings in a fixed order.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcel
import android.os.Parcelable

data class CustomAppData(
    var backgroundColor: String?,
    var textColor: String?,
    var logo: String?
) : Parcelable {
    /**
     * Reads the three strings in the same order that writeToParcel writes them. A null written by
     * writeString reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundColor)
        parcel.writeString(textColor)
        parcel.writeString(logo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomAppData> {
        override fun createFromParcel(parcel: Parcel): CustomAppData {
            return CustomAppData(parcel)
        }

        override fun newArray(size: Int): Array<CustomAppData?> {
            return arrayOfNulls(size)
        }
    }
}
