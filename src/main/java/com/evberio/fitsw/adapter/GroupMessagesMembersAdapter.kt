/*
 * Lists a chat room's members, one row per members_map entry, with each member's picture and
 * user_name. Rows follow the map's iteration order: bind turns the map into a list on every call,
 * and removeUser deletes a key and then reports a removal at a position the caller gives, so the
 * caller must use that same order.
 */
package com.evberio.fitsw.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evberio.fitsw.R
import com.evberio.fitsw.adapter.viewholder.BaseViewHolder
import com.evberio.fitsw.databinding.AdapterListMessagesMembersSingleBinding
import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.revamped.ChatRoom
import com.evberio.fitsw.utils.GlideApp

class GroupMessagesMembersAdapter(
    var chatRoom: ChatRoom?,
    val user: User
) : RecyclerView.Adapter<GroupMessagesMembersAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterListMessagesMembersSingleBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // With no room set, one row is still reported; its bind finds no member and leaves that
        // row's views as they are.
        return if (chatRoom != null) chatRoom!!.members_map!!.size else 1
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class ViewHolder(val binding: AdapterListMessagesMembersSingleBinding) :
        BaseViewHolder(binding.root) {

        override fun bind(position: Int) {
            val member = chatRoom?.members_map?.toList()?.get(position)

            member?.let {
                // A null or empty picture skips the Glide load, so the image view keeps what it
                // currently shows.
                if (it.second.profile_pic.isNullOrEmpty().not()) {
                    GlideApp.with(itemView.context).load(it.second.profile_pic)
                        .placeholder(R.drawable.ic_pic)
                        .circleCrop().into(binding.profilePicture)
                }
                binding.tvClientName.text = it.second.user_name
            }
        }
    }

    fun removeUser(key: String, position: Int) {
        // The current user's own key is never removed; other keys are deleted only when
        // members_map is actually a MutableMap.
        if (key != user.dataNoArray.userIdNumber) {
            (chatRoom?.members_map as? MutableMap<String, *>)?.remove(key)
            notifyItemRemoved(position)
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so a holder is never reused for a row at a
        // different position.
        return position
    }

}
