/*
 * Lets a tag's id and name cross an Android Parcel as two strings, written and read in that order,
 * so Recipe can embed tags inline in its own parcel.
 */
package com.evberio.fitsw.model.revamped.recipes

import android.os.Parcel
import android.os.Parcelable

data class RecipeTag(
                var id: String?,
                var name: String?): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecipeTag> {
        override fun createFromParcel(parcel: Parcel): RecipeTag {
            return RecipeTag(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<RecipeTag?> {
            return arrayOfNulls(size)
        }

    }

}
