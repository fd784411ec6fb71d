/*
 * Carries a reaction choice through an Android Parcel as three strings. writeToParcel writes them
 * in declaration order and CREATOR.createFromParcel reads them in that same order, so any new
 * field must be placed identically in both.
 */
package com.evberio.fitsw.model.notifications

import android.os.Parcel
import android.os.Parcelable

data class ReactionOption(
    var id: String?,
    var name: String?,
    var hex_code: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ReactionOption> {
        override fun createFromParcel(parcel: Parcel): ReactionOption {
            val id = parcel.readString()
            val name = parcel.readString()
            val hex_code = parcel.readString()

            return ReactionOption(
                id,
                name,
                hex_code
            )
        }

        override fun newArray(size: Int): Array<ReactionOption?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null strings pass through, since Parcel.writeString records null and readString returns it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(hex_code)
    }
}
