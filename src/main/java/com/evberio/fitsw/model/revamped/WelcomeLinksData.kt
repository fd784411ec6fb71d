/*
 * Holds optional welcome links for the trainer and for the client. Each one is parcelled as an int
 * flag, 0 for null and 1 when the link's own fields follow, with the trainer link first.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcel
import android.os.Parcelable

data class WelcomeLinksData(
        var trainer: CustomWelcomeLink?,
        var client: CustomWelcomeLink?
) : Parcelable {
    /**
     * A flag of 0 yields null and skips the read. Any other value makes CustomWelcomeLink.CREATOR
     * read the link's fields, so the trainer flag and data must come before the client's.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else CustomWelcomeLink.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else CustomWelcomeLink.CREATOR.createFromParcel(parcel)) {
    }

    /**
     * With trainer null and client set, the parcel holds 0, then 1, followed by the client link's
     * fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (trainer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            trainer!!.writeToParcel(parcel, flags)
        }
        if (client == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            client!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WelcomeLinksData> {
        override fun createFromParcel(parcel: Parcel): WelcomeLinksData {
            return WelcomeLinksData(parcel)
        }

        override fun newArray(size: Int): Array<WelcomeLinksData?> {
            return arrayOfNulls(size)
        }
    }
}
