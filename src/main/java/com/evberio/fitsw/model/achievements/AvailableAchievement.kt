/*
 * Holds an achievement that can be earned, with an optional achieved number and overlay number,
 * and copies it to and from a Parcel in a fixed field order.
 */
package com.evberio.fitsw.model.achievements

import android.os.Parcel
import android.os.Parcelable

data class AvailableAchievement(
    var title: String?,
    var body: String?,
    var achieved: Int?,
    var icon: String?,
    var iconOverlay: Int?
)  : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
        // Each nullable Int is written as a flag (0 when null, 1 when set) followed by the value,
        // so achieved = 3 becomes 1, 3, while null becomes a single 0.
        if(achieved == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(achieved!!)
        }
        parcel.writeString(icon)
        if(iconOverlay == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(iconOverlay!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "AvailableAchievement(title=$title, body=$body, achieved=$achieved, icon=$icon, iconOverlay=$iconOverlay)"
    }

    companion object CREATOR : Parcelable.Creator<AvailableAchievement> {
        override fun createFromParcel(parcel: Parcel): AvailableAchievement {
            return AvailableAchievement(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AvailableAchievement?> {
            return arrayOfNulls(size)
        }
    }
}
