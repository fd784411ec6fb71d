/*
 * Shows scheduled messages as rows in a RecyclerView, each with the message text, a formatted send
 * time and edit and delete buttons. Rows read `list` when they are bound, and `updateList` swaps
 * in a new list and redraws everything. Button taps hand the row's message to `listener`, so the
 * caller decides what editing or deleting means.
 */
package com.evberio.fitsw.adapter.messaging

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evberio.fitsw.adapter.BaseAdapter
import com.evberio.fitsw.adapter.viewholder.BaseViewHolder
import com.evberio.fitsw.databinding.AdapterScheduledMessageBinding
import com.evberio.fitsw.model.ScheduledMessage
import com.evberio.fitsw.utils.DateHelper
import java.text.ParseException

class ScheduledMessageAdapter(
    var list: List<ScheduledMessage>?,
    var listener: Listener?
) : BaseAdapter() {

    interface Listener {
        fun onEditClicked(message: ScheduledMessage?)
        fun onDeleteClicked(message: ScheduledMessage?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = AdapterScheduledMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ScheduledMessageHolder(binding)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so no rows are created.
        return list?.size ?: 0
    }

    fun updateList(list: List<ScheduledMessage>?) {
        // A null argument is ignored, so the old rows stay rather than being cleared.
        if (list != null) {
            this.list = list
            notifyDataSetChanged()
        }
    }

    inner class ScheduledMessageHolder(var binding: AdapterScheduledMessageBinding) : BaseViewHolder(binding.root) {

        /**
         * Set again on every bind, so the click lambdas, which read this field when tapped, report
         * the message the reused row shows now.
         */
        var message: ScheduledMessage? = null

        override fun bind(position: Int) {
            message = list?.get(position)
            binding.tvMessageText.text = message?.message

            // If `send_at` cannot be parsed, the raw string is shown instead.
            binding.tvDatetime.text = try {
                DateHelper.prettifyDateTime(message?.send_at)
            } catch (e: ParseException) {
                message?.send_at
            }

            binding.btnDelete.setOnClickListener { listener?.onDeleteClicked(message) }
            binding.btnEdit.setOnClickListener { listener?.onEditClicked(message) }
        }

    }
}
