/*
 * Describes one option within a program category, with four nullable ids and two names, and moves
 * it through a Parcel. Each id is written as a presence flag plus its value, and the two strings
 * go last. The constructor must therefore read the fields in exactly the same order.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcel
import android.os.Parcelable

data class OptionData(
    var program_id: Int?,
    var category_id: Int?,
    var option_id: Int?,
    var id: Int?,
    var option_name: String?,
    var category_name: String?
) : Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, which matches the write order. With
     * program_id 3 and category_id null, the parcel starts 1, 3, 0, followed by option_id's flag.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        program_id.let {
            parcel.writeInt(if (it == null) 0 else 1)
            // The inner let writes the value only for a non-null id, so a null field takes up a
            // single Int in the parcel.
            it?.let { parcel.writeInt(it) }
        }
        category_id.let {
            parcel.writeInt(if (it == null) 0 else 1)
            it?.let { parcel.writeInt(it) }
        }
        option_id.let {
            parcel.writeInt(if (it == null) 0 else 1)
            it?.let { parcel.writeInt(it) }
        }
        id.let {
            parcel.writeInt(if (it == null) 0 else 1)
            it?.let { parcel.writeInt(it) }
        }
        parcel.writeString(option_name)
        parcel.writeString(category_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OptionData> {
        override fun createFromParcel(parcel: Parcel): OptionData {
            return OptionData(parcel)
        }

        override fun newArray(size: Int): Array<OptionData?> {
            return arrayOfNulls(size)
        }
    }
}
