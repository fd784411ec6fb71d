/*
 * Records a removed question's id with its optional category name, mapped from the JSON keys
 * question_id and category_name, and carries both through an Android Parcel.
 */
package com.evberio.fitsw.model.custom_forms

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RemovedQuestion(
        @SerializedName("question_id")
        @Expose
        var questionId: Int,

        @SerializedName("category_name")
        @Expose
        var categoryName: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(questionId)
        dest.writeString(categoryName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RemovedQuestion> {
            override fun createFromParcel(parcel: Parcel): RemovedQuestion {
                return RemovedQuestion(parcel)
            }

            override fun newArray(size: Int): Array<RemovedQuestion?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads the id and then the name, matching writeToParcel. A null name comes back as null,
     * since Parcel strings may be null.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()
    )
}
