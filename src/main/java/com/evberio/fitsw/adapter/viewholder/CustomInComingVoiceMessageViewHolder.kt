/*
 * Shows an incoming voice message in a ChatKit list. It builds on the incoming text holder and
 * uses the BaseMassageViewHelper defaults to fill in the username, avatar and reactions. onBind
 * lets the base class bind first, then runs the helpers and attaches the listeners. These
 * listeners send taps either to the item view, for selection handling, or to callbacks on the
 * payload. Taps reach a callback only if the payload is a ChatMessagePayload; with any other
 * payload they do nothing.
 */
package com.evberio.fitsw.adapter.viewholder

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evberio.fitsw.R
import com.evberio.fitsw.adapter.viewholder.helper.BaseMassageViewHelper
import com.evberio.fitsw.adapter.viewholder.helper.MessageType
import com.evberio.fitsw.model.Message
import com.evberio.fitsw.utils.ChatMessagePayload
import com.stfalcon.chatkit.commons.ImageLoader
import com.stfalcon.chatkit.messages.MessageHolders

class CustomInComingVoiceMessageViewHolder(itemView: View, payload: Any?) :
    MessageHolders.IncomingTextMessageViewHolder<Message>(itemView, payload), BaseMassageViewHelper {
    private var user: TextView? = null
    private var duration: TextView? = null
    private var reactionsContainer : LinearLayout? = null
    private var userReaction : Button? = null

    /**
     * Each view is looked up once per holder. If an id is missing from the layout, its field stays
     * null, and the later calls use safe calls on it.
     */
    init {
        user = itemView.findViewById(R.id.user)
        duration = itemView.findViewById(R.id.duration)
        reactionsContainer = itemView.findViewById(R.id.reactionsContainer)
        userReaction = itemView.findViewById(R.id.userReaction)
    }

    override fun setAvatarImageView(
        type: MessageType,
        loader: ImageLoader?,
        avatar: ImageView?,
        message: Message?
    ) {
        // The helper interface's version is called explicitly.
        super<BaseMassageViewHelper>.setAvatarImageView(type, loader, avatar, message)
    }

    override fun setReactionsView(
        layout: LinearLayout?,
        button: Button?,
        context: Context,
        message: Message?
    ) {
        super<BaseMassageViewHelper>.setReactionsView(layout, button, context, message)
    }

    override fun setUsernameView(usernameView: TextView?, message: Message?) {
        super<BaseMassageViewHelper>.setUsernameView(usernameView, message)
    }

    override fun onBind(message: Message) {
        super.onBind(message)
        setUsernameView(user, message)
        setAvatarImageView(MessageType.INCOMING, imageLoader, userAvatar, message)
        setReactionsView(reactionsContainer, userReaction, itemView.context, message)
        setListeners(message)
        if(duration != null){
            duration!!.text = "Voice"
        }

        // The text view is shown only when the message has non-blank text. Null, empty or
        // whitespace-only text hides it.
        text.visibility = if(!message?.text.isNullOrBlank()) View.VISIBLE else View.GONE
    }

    fun setListeners(message: Message){
        userReaction?.setOnClickListener {
            // While selection mode is on, or the bubble is selected, a tap on the reaction button
            // goes to the item view's own click handling instead of opening reactions.
            if(isSelectionModeEnabled || bubble!!.isSelected) {
               itemView.performClick()
            }else{
                (payload as? ChatMessagePayload)?.onReactionClickListener?.onClick(message)
            }
        }

        // A long press on the reaction button always goes to the item view, in any state.
        userReaction?.setOnLongClickListener {
            itemView.performLongClick()
            true
        }

        // The audio callback fires only outside selection mode and only while the bubble is not
        // selected.
        bubble?.setOnClickListener {
            if(!isSelectionModeEnabled && !bubble!!.isSelected) {
                (payload as? ChatMessagePayload)?.onAudioClickListener?.onClick(message)
            }
        }

        // The handler returns true every time, so the long press is consumed even when it is not
        // passed on.
        bubble?.setOnLongClickListener {
            if(!isSelectionModeEnabled && !bubble!!.isSelected) {
                itemView.performLongClick()
            }
            true
        }

        // In selection mode, touches are fed to the item view and consumed, so the bubble's own
        // click handlers never run. Otherwise, returning false leaves the touch to the bubble as
        // usual.
        bubble?.setOnTouchListener { v, event ->
            var returnStatus = false

            if(isSelectionModeEnabled) {
                itemView.onTouchEvent(event)
                returnStatus = true
            }
            returnStatus
        }
    }
}
