/*
 * Class category record that travels between components as a Parcelable. writeToParcel writes each
 * nullable Int as a presence flag followed by the value, and writes each String directly.
 * createFromParcel rebuilds the object by reading the same sequence, so the two methods must list
 * the fields in identical order.
 */
package com.evberio.fitsw.model

import android.os.Parcel
import android.os.Parcelable

data class ClassCategory(
        var CategoryId: Int?,
        var CategoryName: String?,
        var CategoryDescription: String?,
        var StoreId: Int?,
        var CreatedBy: Int?,
        var CreatedUtc: String?,
        var ModifiedBy: Int?,
        var ModifiedUtc: String?
) : Parcelable {

    /**
     * Falls back to the id when the name is null, and when both are null the text is "null".
     */
    override fun toString(): String {
        return CategoryName ?: CategoryId.toString()
    }

    /**
     * The field order is CategoryId, CategoryName, CategoryDescription, StoreId, CreatedBy,
     * CreatedUtc, ModifiedBy, ModifiedUtc. A null StoreId writes only 0, while StoreId 3 writes 1
     * and then 3.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (CategoryId == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(CategoryId!!)
        }
        parcel.writeString(CategoryName)
        parcel.writeString(CategoryDescription)

        if (StoreId == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(StoreId!!)
        }

        if (CreatedBy == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(CreatedBy!!)
        }

        parcel.writeString(CreatedUtc)

        if (ModifiedBy == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(ModifiedBy!!)
        }

        parcel.writeString(ModifiedUtc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<ClassCategory> = object : Parcelable.Creator<ClassCategory> {
            override fun createFromParcel(source: Parcel): ClassCategory {
                // Constructor arguments are evaluated left to right, so each read takes from the
                // parcel in write order, and swapping two arguments would misalign every later
                // field.
                return ClassCategory(
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<ClassCategory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
