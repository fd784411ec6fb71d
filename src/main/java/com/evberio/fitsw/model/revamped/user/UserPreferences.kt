/*
 * Flattens a user's preference record into an Android Parcel and rebuilds it, so the secondary
 * constructor must read fields in exactly the order writeToParcel writes them. Each nullable Int,
 * map and nested object is preceded by a presence flag of 0 or 1, and maps then carry a size
 * followed by key and value pairs. Strings go through writeString and readString, which carry null
 * themselves and need no flag. Nested objects are written with their own writeToParcel and read
 * back through their CREATOR.
 */
package com.evberio.fitsw.model.revamped.user

import android.os.Parcel
import android.os.Parcelable

data class UserPreferences (
    var account_type: String?,
    var isMAXUser: Int?,
    var user_id_number: Int?,
    var notification_settings: MutableMap<String, PushNotificationSetting>?,
    var measurement_system: String?,
    var is_24_hour_time: Int?,
    var showOnboarding: Int?,
    var helpLink: String?,
    var data_preferences: MutableMap<String, Permission>?,
    var edit_permissions: MutableMap<String, String>?,
    var automated_emails: AutoEmailSettings?,
    var event_reminders: EventRemindersData?,
):
    Parcelable
{
    // Arguments are read in declaration order; reordering a field here without the same change in
    // writeToParcel shifts every later read.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0) {
            val n = parcel.readInt()
            // Sized to the written count and insertion-ordered, so entries come back in the order
            // they were written.
            val map = LinkedHashMap<String, PushNotificationSetting>(n)
            for (i in 0 until n) {
                // A null key would throw through !!, but writeToParcel writes keys from non-null
                // map keys.
                map[parcel.readString()!!] = PushNotificationSetting.CREATOR.createFromParcel(
                    parcel
                )
            }
            map
        } else
            null,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            val n = parcel.readInt()
            val map = LinkedHashMap<String, Permission>(n)
            for (i in 0 until n) {
                map[parcel.readString()!!] = Permission.CREATOR.createFromParcel(parcel)
            }
            map
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            val n = parcel.readInt()
            val map: MutableMap<String, String> = mutableMapOf()
            for (i in 0 until n) {
                // The value is read right after its key, matching the loop in writeToParcel that
                // writes them in pairs.
                map[parcel.readString()!!] = parcel.readString()!!
            }
            map
        } else
            null,
        if (parcel.readInt() == 0) null else AutoEmailSettings.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else EventRemindersData.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(account_type)
        // For example, isMAXUser = 5 writes the ints 1 then 5, while null writes a single 0, which
        // the constructor turns back into null without reading a value.
        if (isMAXUser == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(isMAXUser!!)
        }

        if (user_id_number == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(user_id_number!!)
        }

        if (notification_settings == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The size comes before the entries so the reader knows how many pairs follow; a map
            // {"a": s} writes 1, 1, "a", then the fields of s.
            parcel.writeInt(notification_settings!!.size)

            for (entry in notification_settings!!.entries) {
                parcel.writeString(entry.key)
                entry.value.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(measurement_system)

        if (is_24_hour_time == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(is_24_hour_time!!)
        }

        if (showOnboarding == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(showOnboarding!!)
        }
        parcel.writeString(helpLink)

        if (data_preferences == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(data_preferences!!.size)

            for (entry in data_preferences!!.entries) {
                parcel.writeString(entry.key)
                entry.value.writeToParcel(parcel, flags)
            }
        }

        if (edit_permissions == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(edit_permissions!!.size)

            for (entry in edit_permissions!!.entries) {
                parcel.writeString(entry.key)
                parcel.writeString(entry.value)
            }
        }
        if (automated_emails == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The nested object is written inline rather than through writeParcelable, so no class
            // name precedes it and the reader must call AutoEmailSettings.CREATOR directly.
            automated_emails!!.writeToParcel(parcel, flags)
        }
        if (event_reminders == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            event_reminders!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        // Zero means no file descriptors are carried.
        return 0
    }

    // Android looks up this companion under the required CREATOR name to unparcel UserPreferences,
    // and newArray returns an array of nulls.
    companion object CREATOR : Parcelable.Creator<UserPreferences> {
        override fun createFromParcel(parcel: Parcel): UserPreferences {
            return UserPreferences(parcel)
        }

        override fun newArray(size: Int): Array<UserPreferences?> {
            return arrayOfNulls(size)
        }
    }

}
