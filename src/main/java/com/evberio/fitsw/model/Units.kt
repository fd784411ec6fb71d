/*
 * Pairs a required id with an optional unit label and parcels them as two strings in a fixed
 * order.
 */
package com.evberio.fitsw.model

import android.os.Parcel
import android.os.Parcelable

data class Units(
    var id: String,
    var unit: String?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(unit)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the label is shown, so a null unit becomes the text "null" because toString is called
     * on a nullable value.
     */
    override fun toString(): String {
        return unit.toString()
    }

    companion object CREATOR : Parcelable.Creator<Units> {
        override fun createFromParcel(parcel: Parcel): Units {
            return Units(
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Units?> {
            return arrayOfNulls(size)
        }
    }
}
