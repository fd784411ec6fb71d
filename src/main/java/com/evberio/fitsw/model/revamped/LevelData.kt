/*
 * Parcels level details: two nullable strings written directly, interleaved with two nullable Ints
 * that each carry a presence flag.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcel
import android.os.Parcelable

data class LevelData(
    val exerciseLevel: String?,
    val exerciseLevelID: Int?,
    val id: Int?,
    val name: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(exerciseLevel)
        // For exerciseLevelID = 2 and id = null this writes 1, 2 and then 0, and the reader
        // restores 2 and null.
        exerciseLevelID.let {
            if (it == null) parcel.writeInt(0)
            else{
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        id.let {
            if (it == null) parcel.writeInt(0)
            else{
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LevelData> {
        override fun createFromParcel(parcel: Parcel): LevelData {
            return LevelData(parcel)
        }

        override fun newArray(size: Int): Array<LevelData?> {
            return arrayOfNulls(size)
        }
    }
}
