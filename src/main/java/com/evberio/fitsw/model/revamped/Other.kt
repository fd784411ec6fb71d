/*
 * Makes a user record with nullable fields transferable through an Android Parcel. writeToParcel
 * flattens the fields in declaration order, and the Parcel constructor, reached through CREATOR,
 * reads them back in exactly that order, so the two must change together. Each nullable Int, enum
 * and Boolean is preceded by a 0/1 presence flag, while the two strings rely on Parcel's own null
 * handling.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcel
import android.os.Parcelable

data class Other(
    val user_name: String?,
    val user_id_number: Int?,
    val gym_id: Int?,
    val user_trainer_id: Int?,
    val gym: Int?,
    val trainer: Int?,
    val account_type: AccountType?,
    val new_message_count: Int?,
    val room_id: Int?,
    val profile_pic: String?,
    var selected: Boolean?
) : Parcelable {
    /**
     * Reads a flag first and the value only when the flag is nonzero. For user_id_number = 42 the
     * stream holds 1 then 42, and for null it holds just 0, so an extra or missing read shifts
     * every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else AccountType.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(user_name)
        user_id_number?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?:run {
            parcel.writeInt(0)
        }
        gym_id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?:run {
            parcel.writeInt(0)
        }
        user_trainer_id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?:run {
            parcel.writeInt(0)
        }
        gym?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?:run {
            parcel.writeInt(0)
        }
        trainer?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?:run {
            parcel.writeInt(0)
        }
        account_type?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?:run {
            parcel.writeInt(0)
        }
        new_message_count?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?:run {
            parcel.writeInt(0)
        }
        room_id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?:run {
            parcel.writeInt(0)
        }
        parcel.writeString(profile_pic)
        selected?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?:run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Other> {
        override fun createFromParcel(parcel: Parcel): Other {
            return Other(parcel)
        }

        override fun newArray(size: Int): Array<Other?> {
            return arrayOfNulls(size)
        }
    }
}
