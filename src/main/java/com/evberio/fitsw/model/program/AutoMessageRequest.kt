/*
 * Bundles a program id, chosen days, a message body, AutoMessage values and a template id, and
 * parcels them. Each list is written as its size followed by its elements. Each AutoMessage is
 * written inline through its own writeToParcel and read back through AutoMessage.CREATOR, so both
 * sides must keep the same field order.
 */
package com.evberio.fitsw.model.program

import android.os.Parcel
import android.os.Parcelable

data class AutoMessageRequest(
    var program_id: Int,
    var days: List<Int> = emptyList(),
    var message_body: String,
    var messages: List<AutoMessage>,
    var message_template_id: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutoMessageRequest> = Creator()
    }

    class Creator : Parcelable.Creator<AutoMessageRequest> {
        override fun createFromParcel(parcel: Parcel): AutoMessageRequest {
            return AutoMessageRequest(
                parcel.readInt(),
                mutableListOf<Int>().apply {
                    // The range bound calls parcel.readInt() once, consuming the size prefix
                    // before any element. A size of zero yields an empty list.
                    for (i in 0 until parcel.readInt())
                        add(parcel.readInt())
                },
                parcel.readString()!!,
                mutableListOf<AutoMessage>().apply {
                    for (i in 0 until parcel.readInt())
                        add(AutoMessage.CREATOR.createFromParcel(parcel))
                },
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AutoMessageRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(program_id)
        parcel.writeInt(days.size)
        for (i in days)
            parcel.writeInt(i)
        parcel.writeString(message_body)
        parcel.writeInt(messages.size)
        for (i in messages)
            i.writeToParcel(parcel, flags)
        parcel.writeString(message_template_id)
    }
}
