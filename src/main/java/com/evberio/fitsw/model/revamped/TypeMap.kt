/*
 * Holds three lists of Long IDs, one each for trainer, custom and gym, and parcels them one after
 * another. Each list is written as its size followed by its values, and the constructor reads them
 * back in the same order.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcel
import android.os.Parcelable

data class TypeMap(
        val trainer: MutableList<Long>,
        val custom: MutableList<Long>,
        val gym: MutableList<Long>
) :
        Parcelable {
    /**
     * Each block reads a count and then that many longs, so the fields must come in the order
     * trainer, custom, gym; a zero count yields an empty list.
     */
    constructor(parcel: Parcel) : this(
            mutableListOf<Long>().apply {
                val count = parcel.readInt()
                (0 until count).forEach { i -> add(parcel.readLong()) }
            },
            mutableListOf<Long>().apply {
                val count = parcel.readInt()
                (0 until count).forEach { i -> add(parcel.readLong()) }
            },
            mutableListOf<Long>().apply {
                val count = parcel.readInt()
                (0 until count).forEach { i -> add(parcel.readLong()) }
            }
    )

    /**
     * For example, trainer [5, 9], custom [] and gym [3] are written as 2, 5, 9, 0, 1, 3.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(trainer.size)
        trainer.forEach { value -> parcel.writeLong(value) }
        parcel.writeInt(custom.size)
        custom.forEach { value -> parcel.writeLong(value) }
        parcel.writeInt(gym.size)
        gym.forEach { value -> parcel.writeLong(value) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TypeMap> {
        override fun createFromParcel(parcel: Parcel): TypeMap {
            return TypeMap(parcel)
        }

        override fun newArray(size: Int): Array<TypeMap?> {
            return arrayOfNulls(size)
        }
    }
}
