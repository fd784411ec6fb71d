/*
 * Immutable height and width pair that can pass through an Android Parcel. writeToParcel stores
 * height then width as ints, and the creator reads them back in that same order.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcel
import android.os.Parcelable

data class Dims(val height: Int, val width: Int) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(height)
        out.writeInt(width)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Dims> {

        override fun createFromParcel(parcel: Parcel) = Dims(
                parcel.readInt(),
                parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<Dims>(size)
    }
}
