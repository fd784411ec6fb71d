/*
 * Holds a member's name, numeric ids, account type, unread message count, room id and picture
 * string, and flattens them into a Parcel field by field.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcel
import android.os.Parcelable

data class MembersMap(
    val user_name : String?,
    val user_id_number : Int,
    val gym : Int,
    val trainer : Int,
    val account_type : String,
    val new_message_count : Int,
    val room_id : Int,
    val profile_pic : String?
) : Parcelable {
    /**
     * The order here is the wire format. createFromParcel reads the same eight values in the same
     * sequence, so adding or moving a field means changing both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(user_name)
        parcel.writeInt(user_id_number)
        parcel.writeInt(gym)
        parcel.writeInt(trainer)
        parcel.writeString(account_type)
        parcel.writeInt(new_message_count)
        parcel.writeInt(room_id)
        parcel.writeString(profile_pic)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MembersMap> {
        override fun createFromParcel(parcel: Parcel): MembersMap {
            // Arguments are evaluated left to right, matching the write order. account_type is the
            // one string asserted non-null, so a parcel carrying null there throws.
            return MembersMap(
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MembersMap?> {
            return arrayOfNulls(size)
        }
    }
}
