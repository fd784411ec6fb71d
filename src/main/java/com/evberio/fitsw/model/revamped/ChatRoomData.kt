/*
 * Holds a list of chat rooms and one optional chat_room, and moves them through an Android Parcel.
 * The secondary constructor reads back what writeToParcel writes, in the same order, so the two
 * must change together.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ChatRoomData(
    val rooms: List<ChatRoom>,
    val chat_room: ChatRoom?
) : Parcelable {
    /**
     * Reads a room count, then that many ChatRoom entries, then a 0/1 flag that decides whether a
     * chat_room follows. For example, two rooms and no chat_room read as 2, room, room, 0.
     */
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { parcelableCreator<ChatRoom>().createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else parcelableCreator<ChatRoom>().createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rooms.size)
        // Rooms are written inline with no type marker, so reading them back relies on the
        // ChatRoom creator.
        rooms.forEach { it.writeToParcel(parcel, flags) }
        if (chat_room != null) {
            parcel.writeInt(1)
            chat_room.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatRoomData> {
        override fun createFromParcel(parcel: Parcel): ChatRoomData {
            return ChatRoomData(parcel)
        }

        override fun newArray(size: Int): Array<ChatRoomData?> {
            return arrayOfNulls(size)
        }
    }
}
