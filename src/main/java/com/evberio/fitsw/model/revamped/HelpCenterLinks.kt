/*
 * Carries four optional strings and an optional Int through an Android Parcel, writing and reading
 * them in one fixed order so the parcel constructor rebuilds exactly what writeToParcel emitted.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcel
import android.os.Parcelable

data class HelpCenterLinks(
    var welcome: String?,
    var youtube_id: String?,
    var help: String?,
    var faq: String?,
    var showOnboarding: Int?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(welcome)
        parcel.writeString(youtube_id)
        parcel.writeString(help)
        parcel.writeString(faq)
        // Mirrors that layout: null writes only 0, while 3 writes 1 then 3, so the reader's field
        // positions stay aligned.
        showOnboarding.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HelpCenterLinks> {
        override fun createFromParcel(parcel: Parcel): HelpCenterLinks {
            return HelpCenterLinks(parcel)
        }

        override fun newArray(size: Int): Array<HelpCenterLinks?> {
            return arrayOfNulls(size)
        }
    }
}
