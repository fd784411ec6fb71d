/*
 * Wraps one SetData so Gson reads and writes it under the JSON key "set", and parcels it by
 * handing the work straight to SetData's own parcel format.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SetDataHolder(@SerializedName("set") @Expose var set: SetData) : Parcelable {

    constructor(parcel: Parcel) : this(SetData.CREATOR.createFromParcel(parcel)) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No null flag is written because set is non-null, so the parcel holds only SetData's
        // fields, and the constructor above reads them back with SetData.CREATOR.
        set.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<SetDataHolder> {
        override fun createFromParcel(parcel: Parcel): SetDataHolder {
            return SetDataHolder(parcel)
        }

        override fun newArray(size: Int): Array<SetDataHolder?> {
            return arrayOfNulls(size)
        }
    }
}
