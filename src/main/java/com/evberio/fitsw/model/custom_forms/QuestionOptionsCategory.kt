/*
 * Holds one category choice with its numeric id, optional name and optional user id number, mapped
 * from JSON and carried through an Android Parcel. writeToParcel writes the id, the name and the
 * user id number in that order, and the private constructor reads the same sequence back.
 */
package com.evberio.fitsw.model.custom_forms

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QuestionOptionsCategory(
        @SerializedName("id")
        @Expose
        var id: Int,
        @SerializedName("category_name")
        @Expose
        var categoryName: String?,
        @SerializedName("user_id_number")
        @Expose
        var userIdNumber: String?) : Parcelable {

    /**
     * Shows only the name, or empty text when the name is null, in place of the data class's
     * generated listing of all fields.
     */
    override fun toString(): String {
        return if (categoryName == null) {
            ""
        } else {
            categoryName!!
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QuestionOptionsCategory> {
            override fun createFromParcel(parcel: Parcel): QuestionOptionsCategory {
                return QuestionOptionsCategory(parcel)
            }

            override fun newArray(size: Int): Array<QuestionOptionsCategory?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(categoryName)
        dest.writeString(userIdNumber)
    }

    private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString()
    )
}
