/*
 * Parcelable chat message with media fields and nested Reactions; Gson reads keys by property
 * name, so roomId expects camelCase JSON.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Messages(
    val id: Int,
    val message: String,
    val attachment: String,
    val author_id: String,
    val sent_at: String,
    val media_type: String,
    val media_id: Int,
    val is_memo: Int,
    val media_removed: Int,
    val roomId: Int,
    val reactions: Reactions
) : Parcelable
