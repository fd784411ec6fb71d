/*
 * Holds one form answer that Gson fills through the serialized names, and passes it through a
 * Parcel. writeToParcel writes answer, answerID, the flagged integerAnswer and timeStamp, and
 * createFromParcel reads the same sequence, so the two must stay in step.
 */
package com.evberio.fitsw.model.custom_forms

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Answer(
    var answer: String?,

    @SerializedName("answer_id")
    @Expose
    var answerID: String?,

    @SerializedName("integer_answer")
    @Expose
    var integerAnswer: Boolean?,

    @SerializedName("time_stamp")
    @Expose
    var timeStamp: String? = null

) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(answer)
        writeString(answerID)
        // A single 0 marks a null value; otherwise a 1 marker is followed by the value
        if (integerAnswer == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (integerAnswer == true) 1 else 0)
        }
        writeString(timeStamp)
    }

    companion object CREATOR : Parcelable.Creator<Answer> {
        override fun createFromParcel(parcel: Parcel): Answer {
            // Arguments are evaluated left to right, so the reads follow the write order. The
            // marker read decides whether a second int follows: 1 then 0 gives false, and a lone 0
            // gives null.
            return Answer(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Answer?> {
            return arrayOfNulls(size)
        }
    }
}
