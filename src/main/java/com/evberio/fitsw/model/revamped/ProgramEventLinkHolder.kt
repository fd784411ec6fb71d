/*
 * Wraps one optional ProgramEvent so Gson can fill it from JSON and Android can pass it in a
 * Parcel. The parcel constructor reads exactly the single parcelable entry that writeToParcel
 * writes.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evberio.fitsw.model.program.ProgramEvent

data class ProgramEventLinkHolder(
    @SerializedName(value = "program_event_link", alternate = ["link"])
    @Expose
    val program_event_link: ProgramEvent?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(ProgramEventLinkHolder::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(program_event_link, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProgramEventLinkHolder> {
        override fun createFromParcel(parcel: Parcel): ProgramEventLinkHolder {
            return ProgramEventLinkHolder(parcel)
        }

        override fun newArray(size: Int): Array<ProgramEventLinkHolder?> {
            return arrayOfNulls(size)
        }
    }
}
