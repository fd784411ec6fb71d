/*
 * Bundles the audio, image and reaction click listeners into one object.
 */
package com.evberio.fitsw.utils

class ChatMessagePayload(
    val onAudioClickListener: OnAudioClickListener,
    val onImageClickListener: OnImageClickListener,
    val onReactionClickListener: OnReactionClickListener
) {
}
