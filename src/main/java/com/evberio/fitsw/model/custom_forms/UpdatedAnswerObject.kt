/*
 * Holds one answer record that Gson maps to and from JSON and that Android can pass between
 * components as a Parcelable. writeToParcel and the Parcel constructor must use the same field
 * order (answerId, answerFieldId, answer, integerAnswer), and CREATOR rebuilds instances through
 * that constructor.
 */
package com.evberio.fitsw.model.custom_forms

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdatedAnswerObject(
    @Expose @SerializedName("answer_id") var answerId: String?,
    @Expose @SerializedName("answer_field_id") var answerFieldId:Int?,
    @Expose @SerializedName("answer") var answer:String?,
    @Expose @SerializedName("integer_answer") var integerAnswer: Boolean?,
): Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(answerId)
        // The local copy lets Kotlin smart-cast to a non-null Int, which it will not do on a
        // mutable property.
        val answerFieldId = answerFieldId
        if (answerFieldId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(answerFieldId)
        }
        parcel.writeString(answer)
        val integerAnswer = integerAnswer
        if (integerAnswer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean becomes 1 or 0 after the presence flag, and the reader treats any
            // nonzero value as true, so false is written as 1 then 0 and reads back as false.
            parcel.writeInt(if (integerAnswer) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdatedAnswerObject> {
        override fun createFromParcel(parcel: Parcel): UpdatedAnswerObject {
            return UpdatedAnswerObject(parcel)
        }

        override fun newArray(size: Int): Array<UpdatedAnswerObject?> {
            return arrayOfNulls(size)
        }
    }
}
