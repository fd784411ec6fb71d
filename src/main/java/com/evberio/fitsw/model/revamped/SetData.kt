/*
 * Holds a record with ids, a type, assigned and result values, completion, video details and two
 * optional ints. Gson maps these fields from JSON through the SerializedName keys, and the same
 * record is copied across an Android Parcel by hand. writeToParcel and createFromParcel share one
 * fixed field order. Nullable ints carry a 0/1 presence flag, strings use writeString's null
 * handling, and resultVideoSeen travels as a Serializable so its Number subtype is kept.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import kotlinx.parcelize.parcelableCreator

data class SetData (
    @Expose
    @SerializedName("id")
    var id: Int,
    @Expose
    @SerializedName("exercise_id")
    var exerciseId: Int?,
    @Expose
    @SerializedName("cardio_id")
    var cardioId: Int,
    @Expose
    @SerializedName("type")
    var type: String,
    @Expose
    @SerializedName("assigned")
    var assigned: AssignedResult,
    @Expose
    @SerializedName("result")
    var result: AssignedResult,
    @Expose
    @SerializedName("complete")
    var complete: Int,
    @Expose
    @SerializedName("result_video_url")
    var resultVideoUrl: String?,
    @Expose
    @SerializedName("result_video_notes")
    var resultVideoNotes: String?,
    @Expose
    @SerializedName("result_video_expiration")
    var resultVideoExpiration: String?,
    @Expose
    @SerializedName("result_video_seen")
    var resultVideoSeen: Number?,
    @Expose
    @SerializedName("amrap")
    var isAmrap: Int?,
    @Expose
    @SerializedName("rep_range")
    var repRange: Int?
): Parcelable{
    /**
     * assigned and result are written inline in their own layouts with no presence flag, because
     * both properties are non-null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)

        // For example, exerciseId 12 writes 1 then 12, while null writes just 0; the reader's flag
        // check mirrors this.
        if (exerciseId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(exerciseId!!)
        }

        dest.writeInt(cardioId)

        dest.writeString(type)
        assigned.writeToParcel(dest, flags)
        result.writeToParcel(dest, flags)
        dest.writeInt(complete)

        dest.writeString(resultVideoUrl)
        dest.writeString(resultVideoNotes)
        dest.writeString(resultVideoExpiration)
        // The cast lets writeSerializable accept the Number. A null is written as null and comes
        // back as null from readSerializable.
        dest.writeSerializable(resultVideoSeen as Serializable?)

        if (isAmrap == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(isAmrap!!)
        }

        if (repRange == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(repRange!!)
        }

    }

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<SetData> {
        /**
         * Kotlin evaluates positional and named arguments in the order they appear, and that order
         * matches the write order, so reordering these arguments would misalign the reads. type
         * was written from a non-null property, so the !! on its readString holds for parcels
         * produced by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): SetData = SetData(
            parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt() ,
            parcel.readInt(),
            parcel.readString()!!,
            parcelableCreator<AssignedResult>().createFromParcel(parcel),
            parcelableCreator<AssignedResult>().createFromParcel(parcel),
            parcel.readInt(),
            resultVideoUrl = parcel.readString(),
            resultVideoNotes = parcel.readString(),
            resultVideoExpiration = parcel.readString(),
            resultVideoSeen = parcel.readSerializable() as Number?,
            isAmrap = if (parcel.readInt() == 0) null else parcel.readInt(),
            repRange = if (parcel.readInt() == 0) null else parcel.readInt()
        )

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<SetData?> = arrayOfNulls(size)
    }

}
