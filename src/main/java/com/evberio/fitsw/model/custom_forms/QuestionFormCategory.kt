/*
 * Holds a form category's numeric id and optional name, mapped from the JSON keys category_id and
 * category_name, and carries both through an Android Parcel. writeToParcel writes the id and then
 * the name, and the private Parcel constructor reads them back in that same order, so the two must
 * change together.
 */
package com.evberio.fitsw.model.custom_forms

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QuestionFormCategory(
    @SerializedName("category_id")
    @Expose
    var categoryID: Int,

    @SerializedName("category_name")
    @Expose
    var categoryName: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(categoryID)
        dest.writeString(categoryName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QuestionFormCategory> {
            override fun createFromParcel(parcel: Parcel): QuestionFormCategory {
                return QuestionFormCategory(parcel)
            }

            override fun newArray(size: Int): Array<QuestionFormCategory?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A null name survives the round trip because Parcel.writeString and readString accept and
     * return null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()
    )
}
