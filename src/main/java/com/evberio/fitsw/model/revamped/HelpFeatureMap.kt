/*
 * Parcels a single optional Int field, whose Gson name is events_moved_to_calendar, with a
 * presence flag so that null survives the round trip.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HelpFeatureMap (
    @SerializedName("events_moved_to_calendar")
    var eventsMovedToCalendar: Int? = null
) :  Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() }
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag must be written before the value, matching the read order above.
        eventsMovedToCalendar.let {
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

    companion object CREATOR : Parcelable.Creator<HelpFeatureMap> {
        override fun createFromParcel(parcel: Parcel): HelpFeatureMap {
            return HelpFeatureMap(parcel)
        }

        override fun newArray(size: Int): Array<HelpFeatureMap?> {
            return arrayOfNulls(size)
        }
    }
}
