/*
 * Wraps a Stat so it can be parceled as its own type; its parcel bytes are exactly those of the
 * wrapped Stat.
 */
package com.evberio.fitsw.model

import android.os.Parcel
import android.os.Parcelable

data class StatHolder(
    var stat: Stat
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // No marker is added, so reading back must go through Stat.CREATOR.
        stat.writeToParcel(out, flags)
    }

    class Creator : Parcelable.Creator<StatHolder> {
        override fun createFromParcel(parcel: Parcel) =
            StatHolder(Stat.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<StatHolder?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatHolder> = Creator()
    }
}
