/*
 * Holds four optional reminder objects (workout, task, nutrition and simplified nutrition) and
 * moves them through an Android Parcel. For each field, in that fixed order, writeToParcel writes
 * an int flag: 0 when the field is absent, or 1 followed by the object's own parcel data.
 * createFromParcel reads the same sequence back.
 */
package com.evberio.fitsw.model.revamped.user

import android.os.Parcel
import android.os.Parcelable

data class EventRemindersData(
    var workout: EventReminderObject?,
    var task: EventReminderObject?,
    var nutrition: EventReminderObject?,
    var simplified_nutrition: EventReminderObject?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag must come before the object so the reader knows whether to call the
        // EventReminderObject creator. Reordering these four blocks breaks reading unless
        // createFromParcel is changed to match.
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

    companion object CREATOR : Parcelable.Creator<EventRemindersData> {
        override fun createFromParcel(parcel: Parcel): EventRemindersData {
            // Arguments are evaluated left to right, so each flag is read just before its object,
            // in constructor order. For example, a parcel with only task set reads 0, then 1 plus
            // the task data, then 0, then 0.
            return EventRemindersData(
                if (parcel.readInt() == 0) null else EventReminderObject.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else EventReminderObject.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else EventReminderObject.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else EventReminderObject.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<EventRemindersData?> {
            return arrayOfNulls(size)
        }
    }
}
