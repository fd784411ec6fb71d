/*
 * Holds an optional welcome link, a nullable default flag value and a YouTube id. The class
 * parcels them as a string, a flagged int and a string.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcel
import android.os.Parcelable

data class CustomWelcomeLink(
    var welcome_link: String?,
    var default: Int?,
    var youtube_id: String?
) : Parcelable {
    /**
     * Reads welcome_link, then a 0/1 presence flag, then the default value only when the flag is
     * 1, and finally youtube_id.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(welcome_link)
        // A null default writes only the 0 flag, so the reader skips its value.
        if (default != null) {
            parcel.writeInt(1)
            parcel.writeInt(default!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(youtube_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomWelcomeLink> {
        override fun createFromParcel(parcel: Parcel): CustomWelcomeLink {
            return CustomWelcomeLink(parcel)
        }

        override fun newArray(size: Int): Array<CustomWelcomeLink?> {
            return arrayOfNulls(size)
        }
    }
}
