/*
 * Carries a signed URL, a URL and an upload id through an Android Parcel, written and read in the
 * same field order.
 */
package com.evberio.fitsw.model

import android.os.Parcel
import android.os.Parcelable

data class SignedUrlData(
    var signed_url: String?,
    var url: String?,
    var upload_id: Int?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(signed_url)
            writeString(url)
            // upload_id writes a 0 flag when null, else 1 followed by the id, so the reader checks
            // the flag before reading.
            if (upload_id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(upload_id!!)
            }
        }
    }

    class Creator : Parcelable.Creator<SignedUrlData> {
        /**
         * The strings come back null if they were written null.
         */
        override fun createFromParcel(parcel: Parcel) = SignedUrlData(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int): Array<SignedUrlData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignedUrlData> = Creator()
    }
}
