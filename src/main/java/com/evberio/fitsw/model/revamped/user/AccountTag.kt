/*
 * Holds a tag's optional id, name and color and carries it through an Android Parcel, with
 * createFromParcel reading the fields in the order writeToParcel writes them.
 */
package com.evberio.fitsw.model.revamped.user

import android.os.Parcel
import android.os.Parcelable

data class AccountTag(
    var id: Int?,
    var name: String?,
    var color: String?) : Parcelable {
    override fun toString(): String {
        // An id of 5 with a null name prints Tag(5).
        return name ?: "Tag($id)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 marks whether the id is present
        val id = id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        parcel.writeString(color)
    }

    companion object CREATOR : Parcelable.Creator<AccountTag> {
        override fun createFromParcel(parcel: Parcel): AccountTag {
            // Arguments evaluate left to right, so the flag, then the id only when the flag is not
            // 0, then name and color are read in write order.
            return AccountTag(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AccountTag?> {
            return arrayOfNulls(size)
        }
    }
}
