/*
 * One-method callback through which a clicked Message reaches the implementer.
 */
package com.evberio.fitsw.utils

import com.evberio.fitsw.model.Message

interface OnImageClickListener {
    fun onClick(message: Message)
}
