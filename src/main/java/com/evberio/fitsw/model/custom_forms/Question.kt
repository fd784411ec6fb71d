/*
 * Holds one question in a category, with its numbering, owner, optional answer list and a view
 * type, mapped from JSON by Gson and passed as a Parcelable. writeToParcel writes the fields in
 * declaration order and the Parcel constructor, reached through CREATOR, reads them back in that
 * order. The nullable questionID and answers are each preceded by a presence flag, and the answer
 * list also carries its size so each AnswerObject can be written and read in turn through its own
 * parcel methods.
 */
package com.evberio.fitsw.model.custom_forms

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Question(
        /**
         * Id for category
         */
        @Expose @SerializedName("category_id") var categoryID: Int,
        /**
         * Title of category
         */
        @Expose @SerializedName("category_name") var categoryName: String?,
        var question: String?,
        @Expose @SerializedName("question_id") var questionID: Int?,
        @Expose @SerializedName("question_number") var questionNumber: Int,
        @Expose @SerializedName("question_sequence") var questionSequence: Int,
        /**
         * User  owner of the question
         */
        @Expose @SerializedName("question_user_id_number") var questionUserIDNumber: Int,
        @Expose @SerializedName("answer_array") var answers: List<AnswerObject>?,
        /**
         * Value for item view type
         */
        var viewType: Int) : Parcelable {

    /**
     * Reads in the exact order writeToParcel writes; a flag of 0 yields null for questionID or
     * answers without reading further values.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else ArrayList<AnswerObject>().apply {
                // The stored size sets how many AnswerObject entries are read, so a size of 0
                // gives an empty list rather than null.
                val len = parcel.readInt()
                for (i in 0 until len)
                    add(AnswerObject.CREATOR.createFromParcel(parcel))
            },
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(categoryID)
        parcel.writeString(categoryName)
        parcel.writeString(question)
        if (questionID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(questionID!!)
        }
        parcel.writeInt(questionNumber)
        parcel.writeInt(questionSequence)
        parcel.writeInt(questionUserIDNumber)
        // For example, two answers write 1, then 2, then each answer's own fields; a null list
        // writes only 0.
        if (answers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(answers!!.size)
            answers!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(viewType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Question> {
        override fun createFromParcel(parcel: Parcel): Question {
            return Question(parcel)
        }

        override fun newArray(size: Int): Array<Question?> {
            return arrayOfNulls(size)
        }
    }
}
