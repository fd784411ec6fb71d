/*
 * Holds one on-demand category and carries it between Android components as a Parcel. A Parcel is
 * read back in write order, so writeToParcel and the Parcel constructor must agree on the sequence
 * id, name, description, owner_id, thumbnail. CREATOR is the hook the framework calls to rebuild
 * an instance.
 */
package com.evberio.fitsw.model.ondemand

import android.os.Parcel
import android.os.Parcelable

data class Category(
    var id:Int?,
    var name:String?,
    var description:String?,
    var owner_id:Int?,
    var thumbnail:String?
):Parcelable{
    // Nullable ints are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()) {
    }

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            return Category(parcel)
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the mutable property to a local lets the compiler smart-cast it to Int for
        // writeInt.
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        parcel.writeString(description)
        val owner_id = this.owner_id
        if (owner_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(owner_id)
        }
        parcel.writeString(thumbnail)
    }
}
