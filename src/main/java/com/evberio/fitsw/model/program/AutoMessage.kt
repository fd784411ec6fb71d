/*
 * Carries one scheduled program message so Android can pass it between components as a Parcel.
 * writeToParcel writes the fields in declaration order and Creator.createFromParcel reads them
 * back in that same order, so the two methods must change together. The nullable is_24_hour_time
 * travels as a presence int followed by its value.
 */
package com.evberio.fitsw.model.program

import android.os.Parcel
import android.os.Parcelable

data class AutoMessage(
        var program_message_id: Int = -1,
        var program_id: Int = -1,
        var program_message_group_id: Int = -1,
        var day: Int = -1,
        var send_at: String = "",
        var message_template_id: String = "",
        var user_id_number: String = "",
        var message_body: String = "",
        var is_24_hour_time: Boolean? = null
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutoMessage> = Creator()
    }

    class Creator : Parcelable.Creator<AutoMessage> {
        override fun createFromParcel(parcel: Parcel): AutoMessage {
            // The readString()!! calls hold because writeToParcel writes only non-null Strings.
            // The last argument reads the presence flag and, only when it is nonzero, a second
            // int, where any nonzero value gives true.
            return AutoMessage(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<AutoMessage?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(program_message_id)
        parcel.writeInt(program_id)
        parcel.writeInt(program_message_group_id)
        parcel.writeInt(day)
        parcel.writeString(send_at)
        parcel.writeString(message_template_id)
        parcel.writeString(user_id_number)
        parcel.writeString(message_body)
        // Nullable flag: 0 for null, otherwise 1 followed by the value
        val is24HourTime = is_24_hour_time
        if (is24HourTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is24HourTime) 1 else 0)
        }
    }
}
