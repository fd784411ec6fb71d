/*
 * Carries a macro's name, quantity, unit and sort position across an Android Parcel, on its own or
 * nested inside Recipe's parcel; writeToParcel and the CREATOR's createFromParcel must visit the
 * fields in the same order.
 */
package com.evberio.fitsw.model.revamped.recipes

import android.os.Parcel
import android.os.Parcelable

data class Macro(var macro: String?,
            var qty: Double?,
            var unit: String?,
            var sort_order: Int?): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(macro)
        // The double is written behind a 0/1 flag so a null qty can be told apart; a null qty
        // writes only the 0.
        if(qty == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeDouble(qty!!)
        }
        parcel.writeString(unit)
        if(sort_order == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(sort_order!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Macro> {
        override fun createFromParcel(parcel: Parcel): Macro {
            // Arguments evaluate left to right, so each read here mirrors the write order field by
            // field.
            return Macro(parcel.readString(),
                        if(parcel.readInt() == 0) null else parcel.readDouble(),
                        parcel.readString(),
                        if(parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<Macro?> {
            return arrayOfNulls(size)
        }
    }

}
