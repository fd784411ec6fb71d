package com.evberio.fitsw.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.evberio.fitsw.R
import com.evberio.fitsw.adapter.viewholder.BaseViewHolder
import com.evberio.fitsw.databinding.AdapterListMessagesSingleBinding
import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.revamped.BaseChatRoomsData
import com.evberio.fitsw.model.revamped.RoomMap
import com.evberio.fitsw.utils.GlideApp
import kotlin.math.abs

class GroupMessagesAdapter(
    val baseChatRoomsData: BaseChatRoomsData?,
    var user: User,
    var listener: Listener
) : RecyclerView.Adapter<GroupMessagesAdapter.ViewHolder>() {

    lateinit var model: RoomMap
    var filteredRoomIds: List<String> = mutableListOf()

    interface Listener {
        fun onItemClickedGroupMessages(room: String?, names: String, avatar: String?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterListMessagesSingleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // With no custom id list the adapter still reports one row rather than zero.
        return baseChatRoomsData?.type_map?.custom?.size ?: 1
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class ViewHolder(val binding: AdapterListMessagesSingleBinding) :
        BaseViewHolder(binding.root) {
        override fun bind(position: Int) {
            // Room ids in custom may be negative; the absolute value as a string is the room_map
            // key, e.g. -42 becomes "42".
            val key = baseChatRoomsData?.type_map?.custom?.get(position)?.let { abs(it).toString() }
            // Keep the previously bound model when the room can't be found
            model = baseChatRoomsData?.room_map?.get(key) ?: model

            val imagePic = model.last_message_author_pic
            if (imagePic?.isNotEmpty() == true) {
                val url =
                    GlideUrl(imagePic, LazyHeaders.Builder().addHeader("authorization",
                        "Basic dGVzdDp0ZXN0").build());
                GlideApp.with(itemView.context).load(url).placeholder(R.drawable.ic_pic)
                    .circleCrop().into(binding.profilePicture)
            }

            val members = mutableListOf<String>()
            model.members_map?.forEach {
                it.value.user_name?.let { name ->
                    members.add(name)
                }
            }
            // The chat title is the member names joined with ", ", e.g. "Ann, Bo"; members without
            // a user_name are left out.
            val chatName = members.joinToString()
            binding.tvIsShared.visibility = View.GONE
            binding.tvClientName.text = chatName

            // Hiding the view when there is no text stops a recycled row from showing another
            // room's message.
            if (model.last_message.isNullOrEmpty().not()) {
                binding.tvLastMessage.text = model.last_message
                binding.tvLastMessage.visibility = View.VISIBLE
            } else {
                binding.tvLastMessage.visibility = View.GONE
            }

            val count = model.other?.new_message_count
            // The badge shows only for a positive unread count; a null or zero count hides it.
            if (count != null && count > 0) {
                binding.tvBadge.visibility = View.VISIBLE
                binding.tvBadge.text = count.toString()
            } else {
                binding.tvBadge.visibility = View.GONE
            }

            binding.root.setOnClickListener {
                // The listener receives the absolute-value key, which is null when the position
                // has no id.
                listener.onItemClickedGroupMessages(key, chatName, model.last_message_author_pic)
            }
        }
    }

    fun removeChat(position: Int) {
        // The id is removed from custom in place, so getItemCount shrinks by one to match
        // notifyItemRemoved.
        baseChatRoomsData?.type_map?.custom?.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Every position is its own view type, so holders are never reused between positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
