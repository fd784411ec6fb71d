/*
 * Holds one form record mapped from JSON by Gson and passed between Android components as a
 * Parcelable. writeToParcel writes the nine fields in declaration order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that order. Nullable Strings go
 * straight into the parcel, while the nullable assignFuture and assigned are written as a presence
 * flag followed by a value only when present.
 */
package com.evberio.fitsw.model.custom_forms

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomForm(
        @Expose @SerializedName("form_id") var formId: Int,
        @Expose @SerializedName("form_title") var formTitle: String?,
        @Expose @SerializedName("form_type") var formType: String?,
        @Expose @SerializedName("owner_type") var ownerType: String?,
        @Expose @SerializedName("user_id_number") var userIdNumber: Int,
        @Expose @SerializedName("assign_future") var assignFuture: Int?,
        var assigned: Boolean?,
        var complete: String?,
        @Expose @SerializedName("complete_status") var completeStatus: Int
) : Parcelable {
    /**
     * Each nullable Int or Boolean is read as a flag first; the value is read only when the flag
     * is non-zero, matching the layout writeToParcel produces.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt()) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(formId)
        parcel.writeString(formTitle)
        parcel.writeString(formType)
        parcel.writeString(ownerType)
        parcel.writeInt(userIdNumber)
        // For example, assignFuture of 5 writes 1 then 5, while null writes only 0, so the reader
        // never consumes a value slot that was not written.
        if (assignFuture == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(assignFuture!!)
        }
        // assigned is stored as flag and value, so true writes 1 then 1, false writes 1 then 0,
        // and null writes just 0; on reading, any non-zero value becomes true.
        if (assigned == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (assigned!!) 1 else 0)
        }
        parcel.writeString(complete)
        parcel.writeInt(completeStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomForm> {
        override fun createFromParcel(parcel: Parcel): CustomForm {
            return CustomForm(parcel)
        }

        override fun newArray(size: Int): Array<CustomForm?> {
            return arrayOfNulls(size)
        }
    }
}
