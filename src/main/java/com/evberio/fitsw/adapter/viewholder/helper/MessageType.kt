/*
 * Message direction, used by helpers for avatar loading and image corners.
 */
package com.evberio.fitsw.adapter.viewholder.helper

enum class MessageType {
    INCOMING,
    OUTCOMING
}
