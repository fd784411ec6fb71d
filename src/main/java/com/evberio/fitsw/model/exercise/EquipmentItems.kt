/*
 * Holds one equipment entry, an integer id and a text label, and flattens it into an Android
 * Parcel and back; Exercise writes and reads each of its equipment entries through these same
 * methods.
 */
package com.evberio.fitsw.model.exercise

import android.os.Parcel
import android.os.Parcelable

data class EquipmentItems(
    var equipmentId: Int,
    var equipment: String,
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The id is written before the label, and createFromParcel must read them in that same
        // order.
        parcel.writeInt(equipmentId)
        parcel.writeString(equipment)
    }

    companion object CREATOR : Parcelable.Creator<EquipmentItems> {
        override fun createFromParcel(parcel: Parcel): EquipmentItems {
            return EquipmentItems(
                parcel.readInt(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<EquipmentItems?> {
            return arrayOfNulls(size)
        }
    }
}
