/*
 * Describes one answer field of a custom form, with its position, type, placeholder and an
 * optional nested Answer holding its values. Gson fills it through the serialized names. For
 * parceling, writeToParcel writes the scalar fields and then the nested answer, and
 * createFromParcel reads them in the same order, handing the nested part to Answer.CREATOR.
 */
package com.evberio.fitsw.model.custom_forms

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AnswerObject(
    @SerializedName("answer_field_id")
    @Expose
    var answerFieldId: Int,

    @SerializedName("answer_sequence")
    @Expose
    var answerSequence: Int,

    @SerializedName("answer_type")
    @Expose
    var answerType: String?,

    @SerializedName("answer_type_id")
    @Expose
    var answerTypeId: Int,

    @SerializedName("placeholder_text")
    @Expose
    var placeholderText: String?,

    @SerializedName("answer_values")
    @Expose
    var answerValues: Answer?

) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(answerFieldId)
        writeInt(answerSequence)
        writeString(answerType)
        writeInt(answerTypeId)
        writeString(placeholderText)
        // A 0 or 1 marker tells the reader whether Answer data follows, so a null answerValues can
        // be told apart from data that is present.
        if (answerValues == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The nested Answer writes straight into this same parcel, so the reader has to
            // consume its fields inline, right after the marker.
            answerValues!!.writeToParcel(this, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<AnswerObject> {
        override fun createFromParcel(parcel: Parcel): AnswerObject {
            // The field order mirrors writeToParcel exactly. The last argument reads the marker
            // first and calls Answer.CREATOR only when it is 1.
            return AnswerObject(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Answer.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AnswerObject?> {
            return arrayOfNulls(size)
        }
    }
}
