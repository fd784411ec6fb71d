/*
 * Carries a push notification setting of four nullable strings and a nullable allow_emit int,
 * parceled as id, name, type and description, then allow_emit behind a presence flag.
 */
package com.evberio.fitsw.model.revamped.user

import android.os.Parcel
import android.os.Parcelable

data class PushNotificationSetting(
    var id: String?,
    var name: String?,
    var type: String?,
    var description: String?,
    var allow_emit: Int?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeString(description)
        // A leading 1 marks a present value; null is written as a single 0
        if (allow_emit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(allow_emit!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PushNotificationSetting> {
        override fun createFromParcel(parcel: Parcel): PushNotificationSetting {
            // Reads back in the write order, where name comes before type, unlike Permission. An
            // allow_emit of 0 parcels as 1, 0 while null parcels as a lone 0, so the two values
            // stay distinct.
            return PushNotificationSetting(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PushNotificationSetting?> {
            return arrayOfNulls(size)
        }
    }
}
