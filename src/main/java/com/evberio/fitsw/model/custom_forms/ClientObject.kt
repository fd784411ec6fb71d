/*
 * Holds one client's entry for a form, mapped from JSON through Gson field names and sent between
 * Android components as a Parcelable. writeToParcel writes the five fields in declaration order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order, so the
 * two must change together.
 */
package com.evberio.fitsw.model.custom_forms

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ClientObject(
        @SerializedName("form_complete") @Expose var formComplete: String,
        @SerializedName("form_id") @Expose var formId: Int,
        @SerializedName("user_id_number") @Expose var userIdNumber: Int,
        @SerializedName("user_name") @Expose var userName: String?,
        @SerializedName("profile_pic") @Expose var profilePic: String) : Parcelable {

    /**
     * formComplete and profilePic are read with !!, so a parcel holding null for either throws
     * here, while userName may come back null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(formComplete)
        parcel.writeInt(formId)
        parcel.writeInt(userIdNumber)
        parcel.writeString(userName)
        parcel.writeString(profilePic)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClientObject> {
        override fun createFromParcel(parcel: Parcel): ClientObject {
            return ClientObject(parcel)
        }

        override fun newArray(size: Int): Array<ClientObject?> {
            return arrayOfNulls(size)
        }
    }
}
