/*
 * Bundles four optional nested Parcelable sections into one Parcel. Each section is preceded by an
 * Int presence flag. A present section is written by its own writeToParcel and read back by its
 * CREATOR.createFromParcel, so the nested layouts sit inline between the flags. Both sides use the
 * same order: user, onboarding, custom_app_data, trainer_data.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcel
import android.os.Parcelable
import com.evberio.fitsw.model.revamped.user.UserPreferences

data class InitData(
    var user: UserPreferences?,
    var onboarding: OnboardingData?,
    var custom_app_data: CustomAppData?,
    var trainer_data: TrainerData?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if (it == 0) null else UserPreferences.createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it == 0) null else OnboardingData.createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it == 0) null else CustomAppData.createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it == 0) null else TrainerData.createFromParcel(parcel)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        user.let {
            // Writing 0 for null, or 1 before the nested data, keeps the reader in step, since it
            // branches on this flag.
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }

        onboarding.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }

        custom_app_data.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }

        trainer_data.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }


    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InitData> {
        override fun createFromParcel(parcel: Parcel): InitData {
            return InitData(parcel)
        }

        override fun newArray(size: Int): Array<InitData?> {
            return arrayOfNulls(size)
        }
    }
}
