/*
 * Parcels a nullable show value and a nullable list of Category objects. Each is prefixed with a
 * 1/0 presence marker so that null survives the round trip.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class GenericProgramAutomation(var show: Int?, var categories: List<Category>?) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        show?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        // Categories follow the size inline, without class names. For show = 5 and two categories,
        // the parcel holds 1, 5, 1, 2, then both Category payloads. Null categories is written as
        // a lone 0.
        categories?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach { it.writeToParcel(out, flags) }
        } ?: out.writeInt(0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<GenericProgramAutomation> {

        /**
         * Reading mirrors the write order: show's marker and value first, then the categories
         * marker, the size and the items.
         */
        override fun createFromParcel(parcel: Parcel) = GenericProgramAutomation(
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let {
                    if (it == 0) null else {
                        val size = parcel.readInt()
                        // Reads back exactly size Categories through Category's creator; an empty
                        // list yields an empty list, not null.
                        mutableListOf<Category>().apply { for (i in 0 until size) add(parcelableCreator<Category>().createFromParcel(parcel)) }
                    }
                })

        override fun newArray(size: Int) = arrayOfNulls<GenericProgramAutomation>(size)
    }
}
