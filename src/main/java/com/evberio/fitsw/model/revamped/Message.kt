/*
 * Parcelable chat message; without SerializedName, Gson matches JSON keys to these snake_case
 * property names directly.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Message(
    val id: Int,
    val message: String,
    val attachment: String,
    val author_id: Int,
    val sent_at: String,
    val room_id: Int
) : Parcelable
