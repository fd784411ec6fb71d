/*
 * Holds one event reminder with every field, time and enabled included, kept as a nullable string,
 * and parcels it by writing the six strings in declaration order. createFromParcel reads them back
 * in that same order, so both lists must stay aligned.
 */
package com.evberio.fitsw.model.revamped.user

import android.os.Parcel
import android.os.Parcelable

data class EventReminderObject(
    var id: String?,
    var user_id_number: String?,
    var event_type: String?,
    var time: String?,
    var enabled: String?,
    var message: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(user_id_number)
        parcel.writeString(event_type)
        parcel.writeString(time)
        parcel.writeString(enabled)
        parcel.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<EventReminderObject> {
        override fun createFromParcel(parcel: Parcel): EventReminderObject {
            // Left-to-right evaluation of the arguments is what maps each readString to the
            // matching field.
            return EventReminderObject(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EventReminderObject?> {
            return arrayOfNulls(size)
        }
    }
}
