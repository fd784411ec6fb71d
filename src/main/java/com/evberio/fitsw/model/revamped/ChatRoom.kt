/*
 * Parcelable chat room with its owner, a privacy flag, members keyed by string, and its messages.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatRoom(
    val id : Int,
    val owner_id : Int,
    val is_private : Int,
    val members_map : Map<String, MembersMap>,
    val messages: List<Messages>
) : Parcelable
