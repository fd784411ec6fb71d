/*
 * Carries an optional help feature map through Android parcels by hand: a 0 or 1 presence flag
 * comes first, then the map's own parcel data only when present.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AndroidInitData(
    @SerializedName("help_feature_map")
    var helpFeatureMap: HelpFeatureMap? = null
): Parcelable {
    /**
     * Reads the flag, then the map only when the flag is 1, matching the order writeToParcel used.
     */
    constructor(parcel: Parcel) : this(parcel.run { if (readInt() == 0) null else HelpFeatureMap.CREATOR.createFromParcel(parcel) })
    override fun writeToParcel(dest: Parcel, destFlags: Int) {
        dest.run {
            when (helpFeatureMap) {
                null -> dest.writeInt(0)
                else -> {
                    writeInt(1)
                    helpFeatureMap!!.writeToParcel(dest, destFlags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AndroidInitData> {
            override fun createFromParcel(parcel: Parcel): AndroidInitData = AndroidInitData(parcel)

            override fun newArray(size: Int): Array<AndroidInitData?> = arrayOfNulls(size)
        }
    }
}
