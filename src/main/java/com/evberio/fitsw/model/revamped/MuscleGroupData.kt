/*
 * Holds one muscle group record read from JSON by Gson, with the snake_case keys mapped to
 * camelCase properties, and passes it between Android components as a Parcelable. Each nullable
 * Int is written as a 0/1 presence flag, followed by the value only when present.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MuscleGroupData(
    val id: Int?,
    @SerializedName("muscle_group")
    val muscleGroup: String?,
    @SerializedName("muscle_id")
    val muscleId: Int?,
    val name: String?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(muscleGroup)
        if (muscleId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(muscleId)
        }
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MuscleGroupData> {
        override fun createFromParcel(parcel: Parcel): MuscleGroupData {
            // Kotlin evaluates these arguments left to right, so reads follow the write order. For
            // id = 7 the parcel holds 1, 7, and a null id leaves only 0.
            return MuscleGroupData(
        		if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
        		if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MuscleGroupData?> {
            return arrayOfNulls(size)
        }
    }
}
