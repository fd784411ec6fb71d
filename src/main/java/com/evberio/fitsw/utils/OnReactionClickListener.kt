/*
 * Callback interface with one method that receives the clicked Message.
 */
package com.evberio.fitsw.utils

import com.evberio.fitsw.model.Message

interface OnReactionClickListener {
    fun onClick(message: Message)
}
