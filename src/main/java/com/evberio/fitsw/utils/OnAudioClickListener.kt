/*
 * Single-method callback that hands the clicked Message to its implementer.
 */
package com.evberio.fitsw.utils

import com.evberio.fitsw.model.Message

interface OnAudioClickListener {
    fun onClick(message: Message)
}
