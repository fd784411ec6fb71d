/*
 * Holds per-network image links and moves them through an Android Parcel. writeToParcel writes the
 * three strings as instagram, facebook, twitter, and CREATOR reads them back in that same order,
 * so both sides must change together; null strings survive the round trip.
 */
package com.evberio.fitsw.model.achievements

import android.os.Parcel
import android.os.Parcelable

data class ShareableImageLinks(
    var instagram: String?,

    var facebook: String?,

    var twitter: String?

) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(instagram)
        writeString(facebook)
        writeString(twitter)
    }

    companion object CREATOR : Parcelable.Creator<ShareableImageLinks> {
        override fun createFromParcel(parcel: Parcel): ShareableImageLinks {
            return ShareableImageLinks(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ShareableImageLinks?> {
            return arrayOfNulls(size)
        }
    }
}
