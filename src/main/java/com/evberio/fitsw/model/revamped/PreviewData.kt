/*
 * Carries a preview image's Dims and its link, which Gson maps from the s3_url key, through an
 * Android Parcel.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PreviewData(
    val dims: Dims, @Expose @SerializedName("s3_url") val imageLink: String
):Parcelable {
    constructor(parcel: Parcel) : this(
        dims = Dims.CREATOR.createFromParcel(parcel),
        imageLink = parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Dims is written inline with no presence flag, so the constructor must read it first
        // through Dims.CREATOR. imageLink is never null, which the !! on read relies on.
        dims.writeToParcel(parcel, flags)
        parcel.writeString(imageLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreviewData> {
        override fun createFromParcel(parcel: Parcel): PreviewData {
            return PreviewData(parcel)
        }

        override fun newArray(size: Int): Array<PreviewData?> {
            return arrayOfNulls(size)
        }
    }
}
