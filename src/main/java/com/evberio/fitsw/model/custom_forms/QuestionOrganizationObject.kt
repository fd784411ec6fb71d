/*
 * Holds one question's id, sequence and question_number as read from JSON, and carries them
 * through an Android Parcel as three ints.
 */
package com.evberio.fitsw.model.custom_forms

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QuestionOrganizationObject(
        @SerializedName("id")
        @Expose
        val id: Int,

        @SerializedName("sequence")
        @Expose
        val sequence: Int,

        @SerializedName("question_number")
        @Expose
        val question_number: Int ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order of id, sequence and question_number must match the private constructor's
     * reads, because a Parcel carries no field names. Swapping two writes would silently swap
     * those values on arrival.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(sequence)
        dest.writeInt(question_number)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QuestionOrganizationObject> {
            override fun createFromParcel(parcel: Parcel): QuestionOrganizationObject {
                return QuestionOrganizationObject(parcel)
            }

            override fun newArray(size: Int): Array<QuestionOrganizationObject?> {
                return arrayOfNulls(size)
            }
        }
    }

    private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
    )
}
