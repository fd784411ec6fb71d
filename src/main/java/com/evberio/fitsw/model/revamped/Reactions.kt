/*
 * Holds the author's reaction id and reactions keyed by int, parceled as the id, then the entry
 * count, then each key followed by its Reaction written inline.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcel
import android.os.Parcelable

data class Reactions(
    val author_reaction_id: Int,
    val map: Map<Int, Reaction>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        LinkedHashMap<Int, Reaction>().apply {
            repeat(parcel.readInt()) {
                put(parcel.readInt(), Reaction(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(author_reaction_id)
        parcel.writeInt(map.size)
        map.forEach {
            parcel.writeInt(it.key)
            // Writes the Reaction's fields directly rather than through writeParcelable, so no
            // class name comes before them and the constructor reads them back with
            // Reaction(parcel).
            it.value.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Reactions> {
        override fun createFromParcel(parcel: Parcel): Reactions {
            return Reactions(parcel)
        }

        override fun newArray(size: Int): Array<Reactions?> {
            return arrayOfNulls(size)
        }
    }
}
