/*
 * Describes a menu entry that can nest child entries, read from snake_case JSON by Gson and passed
 * between Android components as a Parcel. Each nullable number is written as a 0/1 presence int,
 * followed by the value when present. Strings rely on Parcel's own null handling. Child entries
 * are written inline and read back by recursing through createFromParcel, so a whole tree travels
 * in one parcel.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MenuData(
    val id: Long?,
    @SerializedName("item_type")
    val itemType: String,
    val name: String,
    @SerializedName("nav_order")
    val navOrder: Int?,
    val enabled: Int?,
    @SerializedName("owner_id")
    val ownerId: Int?,
    @SerializedName("parent_item_id")
    val parentItemId: Int?,
    @SerializedName("feature_key")
    val featureKey: String,
    val description: String? = null,
    val icon: String,
    @SerializedName("nav_items")
    val navItems: List<MenuData>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For an id of 42 this writes 1 then 42L. For null it writes only 0, which is what the
        // first check in createFromParcel tests.
        id?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(itemType)
        parcel.writeString(name)
        navOrder?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        enabled?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        ownerId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parentItemId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(featureKey)
        // description is the only string allowed to come back null. The other strings are asserted
        // non-null when read.
        parcel.writeString(description)
        parcel.writeString(icon)

        // Children carry no class header, so each must be a MenuData. A root with two leaf
        // children writes 1, then 2, then each child's fields ending in its own 0.
        navItems?.let {
            parcel.writeInt(1)
            parcel.writeInt(navItems.size)
            navItems.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MenuData> {
        override fun createFromParcel(parcel: Parcel): MenuData {
            // Kotlin evaluates these arguments left to right, so their order has to stay identical
            // to writeToParcel.
            return MenuData(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                },
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val items = ArrayList<MenuData>(size)
                    for (i in 0 until size) {
                        // Each call consumes exactly one entry together with all its descendants,
                        // leaving the parcel positioned at the next sibling.
                        items.add(
                            MenuData.createFromParcel(parcel)
                        )
                    }
                    items
                }
            )
        }

        override fun newArray(size: Int): Array<MenuData?> {
            return arrayOfNulls(size)
        }
    }
}
