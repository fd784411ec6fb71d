/*
 * Carries a list of automatic messages and a list of program events, both filled by Gson from JSON
 * and passed between Android components as a Parcel. In the parcel layout, each list in turn is an
 * int flag (0 for null, 1 otherwise), then a count and the elements. createFromParcel must read
 * them back in exactly that order.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.evberio.fitsw.model.program.AutoMessage
import com.evberio.fitsw.model.program.ProgramEvent

/**
 * Gson fills items from whichever of the JSON keys workouts, tasks or nutritions it finds.
 */
data class LinkInstances(
    var messages : ArrayList<AutoMessage>?,
    @SerializedName(value = "workouts", alternate = ["tasks", "nutritions" ])
    var items : ArrayList<ProgramEvent>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Messages are written inline with no class header, so the reader has to rebuild them
        // through AutoMessage.CREATOR rather than readParcelable.
        messages?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { msg ->
                msg.writeToParcel(parcel, flags)
            }
        } ?: run {
            parcel.writeInt(0)
        }

        // writeParcelable records each element's concrete class name, so the reader can restore
        // whatever Parcelable class the event actually is.
        items?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item ->
                parcel.writeParcelable(item, flags)
            }
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LinkInstances> {
        override fun createFromParcel(parcel: Parcel): LinkInstances {

            val messages : ArrayList<AutoMessage>? = if (parcel.readInt() == 0) {
                null
            } else {
                val count = parcel.readInt()
                val list = ArrayList<AutoMessage>(count)
                for (i in 0 until count) {
                    list.add(
                        AutoMessage.CREATOR.createFromParcel(parcel)
                    )
                }
                list
            }

            val items : ArrayList<ProgramEvent>? = if (parcel.readInt() == 0) {
                null
            } else {
                val count = parcel.readInt()
                val list = ArrayList<ProgramEvent>(count)
                for (i in 0 until count) {
                    // This class's loader resolves the class name that writeParcelable stored
                    // ahead of each element.
                    list.add(parcel.readParcelable(LinkInstances::class.java.classLoader)!!)
                }
                list
            }


            return LinkInstances(messages, items)
        }

        override fun newArray(size: Int): Array<LinkInstances?> {
            return arrayOfNulls(size)
        }
    }
}
