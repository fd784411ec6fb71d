/*
 * ChatKit list adapter for Message items. It passes the sender id, holders and image loader to
 * MessagesListAdapter and leaves binding to the base class.
 */
package com.evberio.fitsw.activity.message

import com.evberio.fitsw.model.Message
import com.stfalcon.chatkit.commons.ImageLoader
import com.stfalcon.chatkit.commons.ViewHolder
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.messages.MessagesListAdapter

class MessagesAdapter(holders: MessageHolders, senderId: String, loader: ImageLoader): MessagesListAdapter<Message>(senderId, holders, loader) {

    override fun onBindViewHolder(holder: ViewHolder<*>, position: Int) {
        super.onBindViewHolder(holder, position)
    }
}
