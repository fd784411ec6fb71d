/*
 * Flattens a scheduled message into an Android Parcel and rebuilds it from one. Creator reads the
 * fields in the order writeToParcel writes them, and the nullable numbers and the recipient list
 * each sit behind an int presence flag.
 */
package com.evberio.fitsw.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ScheduledMessage(
    var id: Int?,
    var message: String?,
    var send_at: String?,
    var send_to_all: Int?,
    var recipients: List<Recipient>?
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            // Null writes a lone 0; otherwise 1 then the value, e.g. id 5 writes 1, 5.
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id!!)
            }
            writeString(message)
            writeString(send_at)
            if (send_to_all == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(send_to_all!!)
            }
            if (recipients == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The size comes before the records so the reader knows how many recipients to
                // rebuild.
                writeInt(recipients!!.size)
                recipients!!.forEach {
                    it.writeToParcel(out, flags)
                }
            }
        }
    }

    class Creator : Parcelable.Creator<ScheduledMessage> {
        /**
         * Kotlin evaluates these arguments left to right, so the reads match the write order.
         */
        override fun createFromParcel(parcel: Parcel) = ScheduledMessage(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else mutableListOf<Recipient>().apply {
                repeat(parcel.readInt()) {
                    add(parcelableCreator<Recipient>().createFromParcel(parcel))
                }
            }
        )

        override fun newArray(size: Int): Array<ScheduledMessage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduledMessage> = Creator()
    }
}
