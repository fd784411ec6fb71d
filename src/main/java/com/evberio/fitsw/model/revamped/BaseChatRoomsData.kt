package com.evberio.fitsw.model.revamped

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

//CHAT START
@Parcelize
data class BaseChatRoomsData(
    val type_map : TypeMap,
    val room_map : Map<String, RoomMap>,
    val member_room_map: Map<String, Int>,
    val total_new_message_count: Int
) : Parcelable
