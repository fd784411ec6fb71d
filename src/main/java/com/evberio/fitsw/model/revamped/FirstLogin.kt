/*
 * Parcelable data for a first-login prompt: a nullable show value plus nullable link and
 * youtube_id strings.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcel
import android.os.Parcelable

data class FirstLogin(var show: Int?, var link: String?, var youtube_id: String?) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null show is written as a single 0; otherwise a 1 marker followed by the value
        out.writeInt(show?.let { out.writeInt(1); it } ?: 0)
        out.writeString(link)
        out.writeString(youtube_id)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FirstLogin> {

        override fun createFromParcel(parcel: Parcel) = FirstLogin(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<FirstLogin>(size)
    }
}
