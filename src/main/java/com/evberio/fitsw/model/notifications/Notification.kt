/*
 * Carries one notification record through an Android Parcel so it can be passed wherever a
 * Parcelable is expected. writeToParcel writes the thirteen fields in declaration order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so the two methods must change
 * together. The reactions list is nested: each element is written by
 * NotificationReaction.writeToParcel and read back by NotificationReaction.createFromParcel,
 * behind a presence flag and a count.
 */
package com.evberio.fitsw.model.notifications

import android.os.Parcel
import android.os.Parcelable

data class Notification(
    var notification_id: String?,
    var type: String?,
    var datetime: String?,
    var client_id: String?,
    var content: String?,
    var reactions: List<NotificationReaction>?,
    var event_type: String?,
    var event_id: String?,
    var pic_id: String?,
    var class_id: String?,
    var user_name: String?,
    var user_id: String?,
    var user_id_number: String?
): Parcelable{
    companion object CREATOR : Parcelable.Creator<Notification> {
        override fun createFromParcel(parcel: Parcel): Notification {
            val notification_id = parcel.readString()
            val type = parcel.readString()
            val datetime = parcel.readString()
            val client_id = parcel.readString()
            val content = parcel.readString()

            // A leading 0 means the list was null. Any other value is followed by the element
            // count and then that many reactions. An empty list reads back as empty, not null:
            // flag 1, size 0.
            val reactions: List<NotificationReaction>? = if(parcel.readInt() == 0){
                null
            }else{
                val reactionsSize = parcel.readInt()
                val reactions: MutableList<NotificationReaction> = mutableListOf()
                for(i in 0 until reactionsSize){
                    // Each reaction is read from the same parcel, so it must consume exactly what
                    // NotificationReaction.writeToParcel wrote.
                    reactions.add(NotificationReaction.createFromParcel(parcel))
                }
                reactions
            }

            val event_type = parcel.readString()
            val event_id = parcel.readString()
            val pic_id = parcel.readString()
            val class_id = parcel.readString()
            val user_name = parcel.readString()
            val user_id = parcel.readString()
            val user_id_number = parcel.readString()

            return Notification(
                notification_id,
                type,
                datetime,
                client_id,
                content,
                reactions,
                event_type,
                event_id,
                pic_id,
                class_id,
                user_name,
                user_id,
                user_id_number
            )
        }

        override fun newArray(size: Int): Array<Notification?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(notification_id)
        parcel.writeString(type)
        parcel.writeString(datetime)
        parcel.writeString(client_id)
        parcel.writeString(content)
        // Layout is flag 0 for null, or flag 1, the size, then each reaction in list order.
        if(reactions == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(reactions!!.size)
            for(reaction in reactions!!){
                reaction.writeToParcel(parcel,flags)
            }
        }
        // These strings must come after the reactions block to match the reads in
        // createFromParcel.
        parcel.writeString(event_type)
        parcel.writeString(event_id)
        parcel.writeString(pic_id)
        parcel.writeString(class_id)
        parcel.writeString(user_name)
        parcel.writeString(user_id)
        parcel.writeString(user_id_number)
    }
}
