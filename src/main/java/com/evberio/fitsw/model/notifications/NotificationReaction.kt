/*
 * Carries one reaction entry through an Android Parcel as an element of Notification's reactions
 * list. Field order must match between writeToParcel and createFromParcel, because Notification
 * reads each element straight from its own parcel.
 */
package com.evberio.fitsw.model.notifications

import android.os.Parcel
import android.os.Parcelable

data class NotificationReaction(
    var id: String?,
    var name: String?,
    var count: Int?
): Parcelable{
    companion object CREATOR : Parcelable.Creator<NotificationReaction> {
        override fun createFromParcel(parcel: Parcel): NotificationReaction {
            val id = parcel.readString()
            val name = parcel.readString()
            // A plain int cannot mark null, so count is stored as a flag and then the value. For
            // example, null writes 0, and 5 writes 1 then 5.
            val count: Int? = if(parcel.readInt() == 0){
                null
            }else{
                parcel.readInt()
            }

            return NotificationReaction(
                id,
                name,
                count
            )
        }

        override fun newArray(size: Int): Array<NotificationReaction?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        if(count == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(count!!)
        }
    }
}
