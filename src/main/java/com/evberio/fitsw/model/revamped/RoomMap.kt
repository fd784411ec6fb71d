/*
 * Copies a room record into and out of an Android Parcel by hand. writeToParcel and
 * CREATOR.createFromParcel must visit the fields in the same order, from owner_id through other.
 * Nullable non-string fields get a leading int flag: 0 means null, and 1 means the value follows.
 * That flag tells the reader whether to consume a payload. Strings rely on writeString's own null
 * handling instead.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class RoomMap (
    val owner_id: Int?,
    val is_private: Int?,
    val members_map: Map<String, Other>?,
    val messages: List<Message>?,
    val last_message: String?,
    val last_message_author_pic: String?,
    val others: List<Int>?,
    val shared: Int?,
    val other: Other?
): Parcelable {

    /**
     * A Parcel carries no field names. Any change to the order or to a flag here must be mirrored
     * in createFromParcel, or every later read shifts onto the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {

        if (owner_id == null) {
            // For example, owner_id 5 writes 1 then 5, while a null owner_id writes only 0.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(owner_id)
        }

        if (is_private == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(is_private)
        }

        if (members_map == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count goes before the entries so the reader knows how many times to loop. Each
            // entry is a key string followed by the value's own parcel layout.
            dest.writeInt(members_map.count())

            for (entry in members_map.entries){
                dest.writeString(entry.key)
                entry.value.writeToParcel(dest, flags)
            }
        }

        if (messages == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(messages.count())
            for (item in messages) {
                item.writeToParcel(dest, flags)
            }
        }

        // These two strings need no flag, because writeString stores null itself and readString
        // returns it.
        dest.writeString(last_message)
        dest.writeString(last_message_author_pic)


        if (others == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(others.count())
            for (elem in others) {
                dest.writeInt(elem)
            }
        }

        if (shared == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(shared)
        }

        if (other == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            other.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoomMap> {
        override fun createFromParcel(parcel: Parcel): RoomMap {
            // Each flag read decides whether the next int belongs to this field. Skipping the read
            // on null keeps every later field aligned.
            val owner = if(parcel.readInt() == 0) null else parcel.readInt()
            val isPrivate = if(parcel.readInt() == 0) null else parcel.readInt()
            val membersMap: Map<String, Other>? = if(parcel.readInt() == 0) {null} else {
                val size = parcel.readInt()
                // LinkedHashMap keeps entries in the order they were read, which is the order
                // writeToParcel iterated them.
                val m = LinkedHashMap<String?, Other>(size)
                for(i in 0 until size) {
                    val key = parcel.readString()
                    val value = Other.createFromParcel(parcel)
                    m[key] = value
                }
                m as Map<String, Other>
            }
            val messages: List<Message>? = if(parcel.readInt() == 0) {null} else {
                val size = parcel.readInt()
                // List(size) calls its lambda once per index in ascending order, so each Message
                // is read from the parcel in sequence.
                List(size) {parcelableCreator<Message>().createFromParcel(parcel)}
            }
            val lastMsg = parcel.readString()
            val lastMsgPic = parcel.readString()
            val others = if(parcel.readInt() == 0) {null} else {
                val size = parcel.readInt()
                List(size) {parcel.readInt()}
            }
            val shared = if(parcel.readInt() == 0) null else parcel.readInt()
            val other = if(parcel.readInt() == 0) null else Other.createFromParcel(parcel)

            return RoomMap(owner, isPrivate, membersMap, messages, lastMsg, lastMsgPic, others, shared, other)
        }

        override fun newArray(size: Int): Array<RoomMap?> = arrayOfNulls(size)

    }
}
