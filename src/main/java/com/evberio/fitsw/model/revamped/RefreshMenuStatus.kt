/*
 * Carries a single refresh_menu integer that Gson fills from JSON and that travels between
 * components as a Parcel holding just that int.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RefreshMenuStatus(
    @SerializedName("refresh_menu")
    val refreshMenu: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(refreshMenu)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RefreshMenuStatus> {
        override fun createFromParcel(parcel: Parcel): RefreshMenuStatus {
            return RefreshMenuStatus(parcel)
        }

        override fun newArray(size: Int): Array<RefreshMenuStatus?> {
            return arrayOfNulls(size)
        }
    }
}
