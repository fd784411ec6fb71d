package com.evberio.fitsw.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evberio.fitsw.R
import com.evberio.fitsw.adapter.viewholder.BaseViewHolder
import com.evberio.fitsw.databinding.AdapterMessageDashboardBinding
import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.revamped.BaseChatRoomsData
import com.evberio.fitsw.model.revamped.RoomMap
import com.evberio.fitsw.model.revamped.user.ExternalUser
import com.evberio.fitsw.utils.GlideApp
import kotlin.math.abs

/**
 * One-to-one chats. With a user list, one row per user, joined to the user's room through
 * member_room_map (no room yet gives an empty room id). Without one, the user's gym rooms, or for
 * a client not shown user data, the trainer rooms.
 */
class MessagesAdapter(
    externalUserData: List<ExternalUser>?,
    val chatRoomsData: BaseChatRoomsData,
    val user: User,
    val listener: Listener,
    val isUserDataShow: Boolean
) : RecyclerView.Adapter<MessagesAdapter.ViewHolder>() {

    private val users: List<ExternalUser>? = externalUserData
    /**
     * Trainer rooms are used only for a client not shown user data; everyone else gets gym rooms.
     */
    private val isGymRooms = isUserDataShow || !user.dataNoArray.isUserAClient
    /**
     * Chosen once; when a user list is given it does not decide the rows.
     */
    private val roomIds: List<Long> =
        if (isGymRooms) chatRoomsData.type_map.gym else chatRoomsData.type_map.trainer

    interface Listener {
        fun onItemClickedMessages(client: ExternalUser?, roomId: String, chatType: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            AdapterMessageDashboardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * A user list, even an empty one, decides the count; an empty list shows no rows, not the
     * rooms.
     */
    override fun getItemCount(): Int = users?.size ?: roomIds.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class ViewHolder(val binding: AdapterMessageDashboardBinding) : BaseViewHolder(binding.root) {
        override fun bind(position: Int) {
            val client = users?.get(position)
            val roomId: String
            val name: String?
            val pic: String?
            val chatType: String
            if (client != null) {
                // A user without an entry in member_room_map gets the empty string as room id,
                // which is passed to the listener as is.
                roomId = chatRoomsData.member_room_map[client.user_id_number]?.toString() ?: ""
                name = client.user_name
                pic = client.profile_pic
                chatType = "client_trainer"
            } else {
                // Room ids may be negative; the absolute value is the room_map key.
                roomId = abs(roomIds[position]).toString()
                val myId = user.dataNoArray.userIdNumber
                val other = chatRoomsData.room_map[roomId]?.members_map?.values
                    ?.firstOrNull { it.user_id_number?.toString() != myId }
                // With no other member or no such room, the gym title or the user's trainer name
                // is shown.
                name = other?.user_name ?: if (isGymRooms) itemView.context.getString(R.string.gym)
                    else user.dataNoArray.trainerName
                pic = other?.profile_pic
                chatType = if (isGymRooms) "gym" else "trainer"
            }
            // A room id not in room_map hides the last message and the count.
            bindRoom(chatRoomsData.room_map[roomId], name, pic)
            binding.clientBoxMessages.setOnClickListener {
                // client is null for room rows, so the listener tells them apart by chatType.
                listener.onItemClickedMessages(client, roomId, chatType)
            }
        }

        private fun bindRoom(room: RoomMap?, name: String?, pic: String?) {
            binding.clientNameMessages.text = name
            if (pic.isNullOrEmpty()) {
                binding.androidMessages.visibility = View.GONE
                binding.stockImageMessages.visibility = View.VISIBLE
            } else {
                GlideApp.with(itemView.context).load(pic).placeholder(R.drawable.ic_pic)
                    .circleCrop().into(binding.androidMessages)
                binding.androidMessages.visibility = View.VISIBLE
                binding.stockImageMessages.visibility = View.GONE
            }
            // Both are hidden when empty so a recycled row never shows another room's values.
            if (room?.last_message.isNullOrEmpty()) {
                binding.clientMessage.visibility = View.GONE
            } else {
                binding.clientMessage.text = room?.last_message
                binding.clientMessage.visibility = View.VISIBLE
            }
            // Only a positive count is shown; zero or a missing count hides the badge.
            val count = room?.other?.new_message_count
            if (count != null && count > 0) {
                binding.tvNumNewMessages.text = count.toString()
                binding.tvNumNewMessages.visibility = View.VISIBLE
            } else {
                binding.tvNumNewMessages.visibility = View.GONE
            }
        }
    }
}
