/*
 * Wraps a single MessageReaction found under the JSON key "reaction", so Gson can parse that
 * envelope.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageReactionData(
    @SerializedName("reaction")
    val messageReaction: MessageReaction
) : Parcelable
