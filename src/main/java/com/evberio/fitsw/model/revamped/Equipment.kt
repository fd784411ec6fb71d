/*
 * Pair of nullable strings, an ID and a name, packed into a Parcel as two strings. The creator
 * reads them in write order, so changing the order on only one side would swap the fields.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcel
import android.os.Parcelable

data class Equipment(val equipmentID: String?, val equipment: String?) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(equipmentID)
        out.writeString(equipment)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Equipment> {

        override fun createFromParcel(parcel: Parcel) = Equipment(
                parcel.readString(),
                parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<Equipment>(size)
    }
}
