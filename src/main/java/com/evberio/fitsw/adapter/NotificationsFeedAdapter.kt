/*
 * Renders a feed of notifications, one NotificationHolder per item, from a nullable list that
 * updateList swaps in and redraws. Each bind sets a title from the notification type through
 * getHeader. It shows a "view" link for four known types and a prettified timestamp. It also
 * builds a row of reaction chips whose emoji come from matching reaction ids against the shared
 * options list. Taps on the link or the reaction row reach onClick, which calls
 * NotificationsFeedListener or opens a ReactionsDialog; a chosen reaction goes to the listener and
 * shows a progress indicator until the row is bound again.
 */
package com.evberio.fitsw.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evberio.fitsw.R
import com.evberio.fitsw.adapter.viewholder.BaseViewHolder
import com.evberio.fitsw.databinding.AdapterNotificationsFeedBinding
import com.evberio.fitsw.fragment.notifications.ReactionsDialog
import com.evberio.fitsw.model.notifications.Notification
import com.evberio.fitsw.model.notifications.ReactionOption
import com.evberio.fitsw.utils.DateHelper
import java.text.ParseException

/**
 * Both lists are nullable: a null notifications list renders zero rows, and a null options list
 * means every reaction uses the default emoji and the reaction dialog never opens.
 */
class NotificationsFeedAdapter(
    var notifications: List<Notification>?,
    val listener: NotificationsFeedListener,
    var options: List<ReactionOption>?
) : BaseAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = AdapterNotificationsFeedBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return NotificationHolder(binding)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so the feed simply shows no rows.
        return notifications?.size ?: 0
    }

    /**
     * A null argument is ignored and the current rows stay; any non-null list, even an empty one,
     * replaces the data and redraws every row.
     */
    fun updateList(notifications: List<Notification>?) {
        notifications?.let {
            this.notifications = it
            notifyDataSetChanged()
        }
    }

    /**
     * Nothing is notified here, so new options only change the emoji of rows bound after this
     * call; rows on screen keep their old emoji until rebound.
     */
    fun updateOptions(options: List<ReactionOption>?) {
        options?.let {
            this.options = it
        }
    }

    /**
     * The four known type strings map to their own titles; any other type, or a null notification,
     * gets the generic notification title.
     */
    fun getHeader(context: Context, notification: Notification?): String {
        when (notification?.type) {
            "progress_pic_added" -> return context.getString(R.string.new_progress_pic)
            "event_completed" -> return context.getString(R.string.event_completed)
            "class_signup" -> return context.getString(R.string.new_class_signup)
            "event_added" -> return context.getString(R.string.new_event_created)
        }
        return context.getString(R.string.notification)
    }

    inner class NotificationHolder(var binding: AdapterNotificationsFeedBinding) :
        BaseViewHolder(binding.root), View.OnClickListener, ReactionsDialog.ReactionListener {
        var notification: Notification? = null
        override fun bind(position: Int) {
            // The position is within range because getItemCount reports the size of this same
            // list.
            val notification = notifications?.get(position)
            this.notification = notification

            // Hide reaction progress
            binding.progressReactions.visibility = View.GONE

            binding.tvTitle.text = getHeader(itemView.context, notification)

            // The four known types show the link with this holder as its click handler. Any other
            // type hides it, which also resets a link left visible by a previous binding of this
            // recycled holder.
            when (notification?.type) {
                "event_completed" -> {
                    binding.tvViewEvent.visibility = View.VISIBLE
                    binding.tvViewEvent.setOnClickListener(this)
                }

                "class_signup" -> {
                    binding.tvViewEvent.visibility = View.VISIBLE
                    binding.tvViewEvent.setOnClickListener(this)
                }

                "event_added" -> {
                    binding.tvViewEvent.visibility = View.VISIBLE
                    binding.tvViewEvent.setOnClickListener(this)
                }

                "progress_pic_added" -> {
                    binding.tvViewEvent.visibility = View.VISIBLE
                    binding.tvViewEvent.setOnClickListener(this)
                }

                else -> {
                    binding.tvViewEvent.visibility = View.GONE
                }
            }

            binding.tvContent.text = notification?.content

            // A null datetime leaves the timestamp text null; if DateHelper throws ParseException,
            // the raw string is shown unchanged.
            var prettifiedTimestamp = notification?.datetime
            try {
                prettifiedTimestamp?.let {
                    prettifiedTimestamp = DateHelper.prettifyDateTime(it)
                }
            } catch (e: ParseException) {
                prettifiedTimestamp = notification?.datetime
            }
            binding.tvTimeStamp.text = prettifiedTimestamp

            // Reactions
            binding.reactionsLL.removeAllViews()
            // The row was just emptied, so chips from an earlier binding of this recycled holder
            // don't pile up; each reaction then gets one inflated chip with an emoji and a count.
            if ((notification?.reactions?.size ?: 0) > 0) {
                notification?.reactions?.forEach { reaction ->
                    val root = LayoutInflater.from(itemView.context).inflate(
                        R.layout.layout_reaction_plus_count,
                        itemView as ViewGroup?,
                        false
                    )

                    val tvEmoji = root.findViewById<TextView>(R.id.tvEmoji)
                    val count = root.findViewById<TextView>(R.id.tvReactionCount)

                    // Hex code of the matching reaction option; thumbs up when none matches
                    var unicode: String? = null
                    // Every option is scanned, so if several share the reaction's id the last
                    // match wins.
                    options?.forEach { option ->
                        if (option.id == reaction.id) {
                            unicode = option.hex_code
                        }
                    }

                    // A matched hex_code is parsed in base 16, e.g. "1F4AA" gives 128170; text
                    // that isn't hex throws NumberFormatException, which is swallowed so the
                    // default code point stays.
                    var base = 0x1F44D
                    try {
                        unicode?.let {
                            base = it.toLong(16).toInt()
                        }
                    } catch (e: NumberFormatException) {
                    }
                    tvEmoji.text = getEmoji(base)

                    // A null count gives null text, so the chip shows only the emoji.
                    count.text = reaction.count?.toString()

                    binding.reactionsLL.addView(root)
                }

                // Both branches make this holder the row's click handler, so tapping reactions
                // opens the dialog whether or not any exist.
                binding.reactionsLL.setOnClickListener(this)
            } else {
                // With no reactions, a single default emoji at 16sp is shown so the row still has
                // something to tap.
                val tvEmoji = TextView(itemView.context)
                tvEmoji.textSize = 16f
                tvEmoji.text = getEmoji(0x1F44D)

                binding.reactionsLL.addView(tvEmoji)

                binding.reactionsLL.setOnClickListener(this)
            }
        }

        /**
         * Code points above 0xFFFF become a surrogate pair, so the returned String has two chars.
         */
        private fun getEmoji(unicode: Int): String {
            return String(Character.toChars(unicode))
        }

        override fun onClick(v: View?) {
            val viewId: Int? = v?.id

            if (viewId == R.id.tvViewEvent) {
                // The type switch mirrors bind: event_completed and event_added both send the same
                // three ids to onViewEventClicked, and any other type does nothing.
                notification?.let {
                    when (it.type) {
                        "event_completed" -> {
                            listener.onViewEventClicked(
                                it.event_type,
                                it.event_id,
                                it.client_id
                            )
                        }

                        "class_signup" -> {
                            listener.onViewClassClicked(it.class_id)
                        }

                        "progress_pic_added" -> {
                            listener.onViewPictureClicked(
                                it.pic_id,
                                it.client_id
                            )
                        }

                        "event_added" -> {
                            listener.onViewEventClicked(
                                it.event_type,
                                it.event_id,
                                it.client_id
                            )
                        }
                    }
                }
                return
            }

            // The dialog only opens once options are loaded; without them a tap on the row does
            // nothing.
            if (viewId == R.id.reactionsLL && options != null) {
                val dialog = ReactionsDialog(itemView.context, options!!)
                dialog.setListener(this)
                dialog.show()
                return
            }
        }

        /**
         * The dialog passes the chosen option id; the progress indicator stays until bind hides it
         * on the next rebind, e.g. after updateList.
         */
        override fun onReactionChosen(id: String) {
            listener.onReactionChosen(notification, id)
            binding.progressReactions.visibility = View.VISIBLE
        }
    }

    /**
     * All ids are nullable because they are passed straight from the Notification fields.
     */
    interface NotificationsFeedListener {
        fun onViewEventClicked(
            eventType: String?,
            eventId: String?,
            clientId: String?
        )

        fun onReactionChosen(notification: Notification?, id: String)
        fun onViewClassClicked(classId: String?)
        fun onViewPictureClicked(
            picId: String?,
            clientId: String?
        )
    }
}
