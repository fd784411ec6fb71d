/*
 * Describes an earned achievement with text fields, an optional overlay number and optional share
 * links, and round-trips it through a Parcel. Each nullable non-string field is preceded by an int
 * flag, 0 for absent and 1 for present. createFromParcel must read the flags and values in exactly
 * the order writeToParcel writes them.
 */
package com.evberio.fitsw.model.achievements

import android.os.Parcel
import android.os.Parcelable

/**
 * Data class for an achieved achievement
 */
data class Achievement(
    var datetime: String?,
    var title: String?,
    var body: String?,
    var icon: String?,
    var iconOverlay: Int?,
    var social_media_links: ShareableImageLinks?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(datetime)
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(icon)
        if(iconOverlay == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(iconOverlay!!)
        }
        // The nested links object writes its own fields straight into this parcel after the flag,
        // rather than as a separately tagged parcelable.
        if(social_media_links == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            social_media_links!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Achievement(datetime=$datetime, title=$title, body=$body, icon=$icon, iconOverlay=$iconOverlay, social_media_links=$social_media_links)"
    }

    companion object CREATOR : Parcelable.Creator<Achievement> {
        override fun createFromParcel(parcel: Parcel): Achievement {
            return Achievement(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt().run { if (this == 0) null else ShareableImageLinks.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<Achievement?> {
            return arrayOfNulls(size)
        }
    }
}
