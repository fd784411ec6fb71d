/*
 * Pairs four optional ID strings with four optional Compliance records and parcels them in a fixed
 * order. The strings go first, and then each record is written behind an int flag. The flag is 0
 * when the record is null, and 1 when its own fields follow. The constructor reads flags and
 * records in exactly the order writeToParcel writes them.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcel
import android.os.Parcelable

data class UserComplianceData(
        var user_id_number: String?,
        var user_trainer_id: String?,
        var gym_id: String?,
        var chain_id: String?,
        var workout: Compliance?,
        var task: Compliance?,
        var nutrition: Compliance?,
        var simplified_nutrition: Compliance?
) : Parcelable {
    /**
     * The four strings go to the first four parameters in write order. For each Compliance, a flag
     * of 0 gives null without reading further, while any other value makes Compliance.CREATOR read
     * the record's fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else Compliance.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Compliance.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Compliance.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Compliance.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(user_id_number)
        parcel.writeString(user_trainer_id)
        parcel.writeString(gym_id)
        parcel.writeString(chain_id)
        // With workout null and task set, the parcel holds 0 and then 1, followed by task's
        // fields; leaving out a flag would misalign every later read.
        if (workout == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            workout!!.writeToParcel(parcel, flags)
        }
        if (task == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            task!!.writeToParcel(parcel, flags)
        }
        if (nutrition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            nutrition!!.writeToParcel(parcel, flags)
        }
        if (simplified_nutrition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            simplified_nutrition!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserComplianceData> {
        override fun createFromParcel(parcel: Parcel): UserComplianceData {
            return UserComplianceData(parcel)
        }

        override fun newArray(size: Int): Array<UserComplianceData?> {
            return arrayOfNulls(size)
        }
    }
}
