/*
 * Carries an onboarding status string, optional assignment data and an optional program list, and
 * parcels them in the order status, assignment, programs. isAutoAssigned and isProgramsList each
 * classify the result by an exact status match, so an unknown or null status makes both false.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class OnboardingResult(
    var status: String?,
    var assignment_data: AssignmentData?,
    var programs: List<Program>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<AssignmentData>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ArrayList<Program>().apply {
            // The list layout is a flag, then the size, then each item. A null list writes only 0,
            // while an empty list writes 1 and 0 and reads back as an empty ArrayList.
            for (i in 0 until parcel.readInt()) add(Program.CREATOR.createFromParcel(parcel))
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        assignment_data.let {
            parcel.writeInt(if (it == null) 0 else 1)
            it?.writeToParcel(parcel, flags)
        }
        programs.let {
            parcel.writeInt(if (it == null) 0 else 1)
            if (it != null) {
                parcel.writeInt(it.size)
                for (item in it) item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    fun isAutoAssigned(): Boolean {
        return status == "auto_assigned_program"
    }

    fun isProgramsList(): Boolean {
        return status == "requires_selection"
    }
    companion object CREATOR : Parcelable.Creator<OnboardingResult> {
        override fun createFromParcel(parcel: Parcel): OnboardingResult {
            return OnboardingResult(parcel)
        }

        override fun newArray(size: Int): Array<OnboardingResult?> {
            return arrayOfNulls(size)
        }
    }
}
