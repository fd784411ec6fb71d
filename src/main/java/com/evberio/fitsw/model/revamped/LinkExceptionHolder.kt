/*
 * Wraps an optional LinkException for parcelling by writing an Int flag and, when the exception is
 * present, its three strings inline after it.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcel
import android.os.Parcelable

data class LinkExceptionHolder(
    val link_exception: LinkException?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            // A flag of 0 gives null without reading further; any other value hands the same
            // parcel to LinkException's creator to read the strings.
            if (it == 0) null else LinkException.createFromParcel(parcel)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        link_exception.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LinkExceptionHolder> {
        override fun createFromParcel(parcel: Parcel): LinkExceptionHolder {
            return LinkExceptionHolder(parcel)
        }

        override fun newArray(size: Int): Array<LinkExceptionHolder?> {
            return arrayOfNulls(size)
        }
    }
}
