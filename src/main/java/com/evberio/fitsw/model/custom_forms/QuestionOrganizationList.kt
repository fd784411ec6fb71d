/*
 * Wraps the list of question placement entries found under the JSON key questions and carries it
 * through an Android Parcel. The list is written as its size followed by each entry's own parcel
 * form. The private constructor reads the size and then rebuilds that many entries with
 * QuestionOrganizationObject.CREATOR.
 */
package com.evberio.fitsw.model.custom_forms

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QuestionOrganizationList(
        @SerializedName("questions")
        @Expose
        val questions: ArrayList<QuestionOrganizationObject> ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No null marker is written because questions is non-null, so an empty list writes only 0.
        dest.writeInt(questions.size)
        for (i in questions) {
            i.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QuestionOrganizationList> {
            override fun createFromParcel(parcel: Parcel): QuestionOrganizationList {
                return QuestionOrganizationList(parcel)
            }

            override fun newArray(size: Int): Array<QuestionOrganizationList?> {
                return arrayOfNulls(size)
            }
        }
    }

    private constructor(parcel: Parcel) : this(
            arrayListOf<QuestionOrganizationObject>().apply {
                for (i in 0 until parcel.readInt()) {
                    add(QuestionOrganizationObject.CREATOR.createFromParcel(parcel))
                }
            }
    )
}
