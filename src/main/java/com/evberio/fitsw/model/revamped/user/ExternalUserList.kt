/*
 * Wraps a list of ExternalUser values and parcels it as a count followed by each user's parcel
 * data in list order.
 */
package com.evberio.fitsw.model.revamped.user

import android.os.Parcel
import android.os.Parcelable

data class ExternalUserList(
    var clients: ArrayList<ExternalUser>
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count tells createFromParcel how many users to read, and an empty list writes only
        // 0.
        parcel.writeInt(clients.size)
        clients.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExternalUserList> {
        override fun createFromParcel(parcel: Parcel): ExternalUserList {
            val size = parcel.readInt()
            // Capacity is preset to the count, and users are added back in the order they were
            // written.
            val clients = ArrayList<ExternalUser>(size)
            repeat(size) {
                clients.add(ExternalUser.CREATOR.createFromParcel(parcel))
            }
            return ExternalUserList(clients)
        }

        override fun newArray(size: Int): Array<ExternalUserList?> {
            return arrayOfNulls(size)
        }
    }
}
