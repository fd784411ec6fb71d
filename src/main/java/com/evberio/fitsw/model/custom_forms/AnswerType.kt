/*
 * Pairs an id with an answer type label. It parcels them in the order id then label and builds a
 * display string in toString.
 */
package com.evberio.fitsw.model.custom_forms

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AnswerType(
    var id: Int,
    @SerializedName("answer_type")
    @Expose
    var answerType: String?

) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(id)
        writeString(answerType)
    }

    /**
     * Removes every "=0", "=1" and "=2" from the label, so "Yes=1" becomes "Yes". A null label
     * gives an empty string.
     */
    override fun toString(): String =
        answerType?.replace("=0", "")?.replace("=1", "")?.replace("=2", "") ?: ""

    companion object CREATOR : Parcelable.Creator<AnswerType> {
        override fun createFromParcel(parcel: Parcel): AnswerType {
            return AnswerType(
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AnswerType?> {
            return arrayOfNulls(size)
        }
    }
}
