/*
 * Holds one form question with its category, answer-type ids and field ids, mapped from JSON by
 * Gson and parcelable between Android components. writeToParcel writes the fields in declaration
 * order, and the Parcel constructor reads them back in that same order. Nullable Ints go through
 * writeNullableInt, whose presence flag matches the constructor's null checks. questionNumber is
 * typed Any?, so it travels through writeValue/readValue, which record its type.
 * secondAnswerTypeId and sequence are non-null plain ints with no flag.
 */
package com.evberio.fitsw.model.customforms

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QuestionForm(
    @Expose @SerializedName("answer_type_id") var answerTypeId: Int?,
    @Expose @SerializedName("category_id") var categoryID: Int?,
    @Expose @SerializedName("category_name") var categoryName: String?,
    @Expose @SerializedName("form_answer_fields_id") var formAnswerFieldsId: Int?,
    @Expose @SerializedName("form_answer_fields_id_second") var formAnswerFieldsIdSecond: Int?,
    @Expose @SerializedName("form_id") var formId: Int?,
    @Expose @SerializedName("question") var question: String?,
    @Expose @SerializedName("question_id") var questionID: Int?,
    @Expose @SerializedName("question_number") var questionNumber: Any? = null,
    @Expose @SerializedName("second_answer_type_id") var secondAnswerTypeId: Int,
    @Expose @SerializedName("sequence") var sequence: Int
) : Parcelable {
    // Nullable ints are preceded by a presence flag (0 = null, 1 = value follows)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readValue(QuestionForm::class.java.classLoader),
        parcel.readInt(),
        parcel.readInt()) {
    }

    /**
     * Any reordering here must be mirrored in the Parcel constructor, or every later field reads
     * shifted values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        writeNullableInt(parcel, answerTypeId)
        writeNullableInt(parcel, categoryID)
        parcel.writeString(categoryName)
        writeNullableInt(parcel, formAnswerFieldsId)
        writeNullableInt(parcel, formAnswerFieldsIdSecond)
        writeNullableInt(parcel, formId)
        parcel.writeString(question)
        writeNullableInt(parcel, questionID)
        parcel.writeValue(questionNumber)
        parcel.writeInt(secondAnswerTypeId)
        parcel.writeInt(sequence)
    }

    /**
     * A null value writes only 0, and 5 writes 1 then 5. The reader takes the flag and reads a
     * value only when the flag is nonzero.
     */
    private fun writeNullableInt(parcel: Parcel, value: Int?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuestionForm> {
        override fun createFromParcel(parcel: Parcel): QuestionForm {
            return QuestionForm(parcel)
        }

        override fun newArray(size: Int): Array<QuestionForm?> {
            return arrayOfNulls(size)
        }
    }
}
