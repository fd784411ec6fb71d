/*
 * Carries a permission record of four nullable strings and a nullable int, parceled as id, type,
 * name and description, then the int behind its presence flag.
 */
package com.evberio.fitsw.model.revamped.user

import android.os.Parcel
import android.os.Parcelable

data class Permission(
    var id: String?,
    var type: String?,
    var name: String?,
    var description: String?,
    var value: Int?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(name)
        parcel.writeString(description)
        // A leading 1 marks a present value; null is written as a single 0
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(value!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Permission> {
        override fun createFromParcel(parcel: Parcel): Permission {
            // Fields are read in exactly the write order. In the last argument the first readInt
            // takes the flag, and the second runs only on 1 to take the value, so value 5 parcels
            // as 1, 5 and null as a lone 0.
            return Permission(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Permission?> {
            return arrayOfNulls(size)
        }
    }
}
