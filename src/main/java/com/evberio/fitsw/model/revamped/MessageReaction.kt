/*
 * Parcelable record tying a reaction id to a message id and a user, with each JSON key mapped
 * through SerializedName.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageReaction(
    @SerializedName("id")
    val id: Int,
    @SerializedName("message_id")
    val messageId: Int,

    @SerializedName("reaction_id")
    val reactionId: Int,

    @SerializedName("user_id_number")
    val userIdNumber: Int

    ) : Parcelable
