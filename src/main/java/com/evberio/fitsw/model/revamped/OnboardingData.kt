/*
 * Bundles the first-login and generic-program-automation parts of onboarding into one Parcelable.
 * Each nested object is preceded by a 0/1 presence flag. When the object is present, its own
 * writeToParcel and CREATOR handle the body, so the nested layouts must stay in step with this
 * one.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcel
import android.os.Parcelable

data class OnboardingData(
    var first_login: FirstLogin?,
    var generic_program_automation: GenericProgramAutomation?
) : Parcelable {
    /**
     * Reads in the same order that writeToParcel writes. Swapping the two fields would hand one
     * type's bytes to the other type's CREATOR.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else FirstLogin.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else GenericProgramAutomation.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        first_login.let {
            parcel.writeInt(if (it == null) 0 else 1)
            it?.writeToParcel(parcel, flags)
        }
        generic_program_automation.let {
            parcel.writeInt(if (it == null) 0 else 1)
            it?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnboardingData> {
        override fun createFromParcel(parcel: Parcel): OnboardingData {
            return OnboardingData(parcel)
        }

        override fun newArray(size: Int): Array<OnboardingData?> {
            return arrayOfNulls(size)
        }
    }
}
