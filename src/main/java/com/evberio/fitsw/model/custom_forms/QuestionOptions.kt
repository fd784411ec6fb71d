/*
 * Holds the answer types and categories a question can offer, read from the JSON keys answer_types
 * and categories, and copies both lists through an Android Parcel. Each list is written as a
 * presence flag, then a count, then each element's own parcel form. The private constructor reads
 * them back in the same order using the element classes' CREATORs.
 */
package com.evberio.fitsw.model.custom_forms

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QuestionOptions(
        @SerializedName("answer_types")
        @Expose
        var answerType: List<AnswerType>?,

        @SerializedName("categories")
        var categories: List<QuestionOptionsCategory>?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QuestionOptions> {
            override fun createFromParcel(parcel: Parcel): QuestionOptions {
                return QuestionOptions(parcel)
            }

            override fun newArray(size: Int): Array<QuestionOptions?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A list is written as 1, its size, then its items, and a null list is written as a single 0.
     * For two answer types and null categories, the parcel holds 1, 2, item, item, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (answerType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(answerType!!.size)
            for (i in answerType!!) {
                i.writeToParcel(dest, flags)
            }
        }
        if (categories == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(categories!!.size)
            for (i in categories!!) {
                i.writeToParcel(dest, flags)
            }
        }
    }

    private constructor(parcel: Parcel) : this(
            when (parcel.readInt()) {
                0 -> null
                else -> {
                    val tempAnswer = arrayListOf<AnswerType>()
                    // The range end is read once, so the count comes off the parcel before any
                    // element does. An empty list reads back as an empty list, not as null,
                    // because its flag was 1.
                    for (i in 0 until parcel.readInt()) {
                        tempAnswer.add(AnswerType.CREATOR.createFromParcel(parcel))
                    }
                    tempAnswer
                }
            },
            when (parcel.readInt()) {
                0 -> null
                else -> {
                    val tempCategories = arrayListOf<QuestionOptionsCategory>()
                    for (i in 0 until parcel.readInt()) {
                        tempCategories.add(QuestionOptionsCategory.CREATOR.createFromParcel(parcel))
                    }
                    tempCategories
                }
            }
    )
}
