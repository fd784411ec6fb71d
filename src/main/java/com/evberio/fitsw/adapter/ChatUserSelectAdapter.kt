/*
 * Lists users to pick as chat members, either with a checkbox on each row for multiple selection
 * or as tappable rows for a single pick. With a user list, each row shows that user and reports
 * picks to the Listener, while the signed-in user's own entry is rendered blank. With no list, if
 * the signed-in user has a gym and is not a client, one row shows the gym taken from the chat room
 * data. Checkbox state is written back onto the shown model objects through their selected field,
 * so it survives row recycling.
 */
package com.evberio.fitsw.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.evberio.fitsw.R
import com.evberio.fitsw.adapter.viewholder.BaseViewHolder
import com.evberio.fitsw.databinding.AdapterListUsersCheckSingleBinding
import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.revamped.BaseChatRoomsData
import com.evberio.fitsw.model.revamped.Other
import com.evberio.fitsw.model.revamped.user.ExternalUser
import com.evberio.fitsw.utils.GlideApp

class ChatUserSelectAdapter(externalUserData: List<ExternalUser>?,
                            var isSingleSelect: Boolean,
                            var chatRoomsData: BaseChatRoomsData?,
                            var listener: Listener,
                            user: User) : RecyclerView.Adapter<ChatUserSelectAdapter.ViewHolder>() {

    /**
     * Null switches the adapter into the single gym-row mode that bind and getItemCount both
     * check.
     */
    var userDetail: List<ExternalUser>? = externalUserData
    var mUser: User = user

    interface Listener {
        fun onItemClickedUserSelect(currentUser: String)
        fun onItemCheckedUserSelect(currentUser: Int, add: Boolean)
    }

    inner class ViewHolder internal constructor(val binding: AdapterListUsersCheckSingleBinding) :
        BaseViewHolder(binding.root) {
        override fun bind(position: Int) {
            if (mUser.dataNoArray.gym != null && !mUser.dataNoArray.isUserAClient
                && userDetail == null) {
                // Starts as an all-null placeholder; if no member has gym set to 1, the row shows
                // no name and no picture is loaded.
                var gym = Other(null, null, null, null, null, null, null, null, null, null, null)
                //get the chat room id of the first gym room.
                val mChatGroupIdsList = chatRoomsData?.type_map?.gym?.getOrNull(0)

                //get the gym information from the members map of that room
                chatRoomsData?.room_map?.get(mChatGroupIdsList.toString())?.members_map?.forEach { (keys, values) ->
                    if (values.gym == 1) {
                        gym = values
                    }
                }


                //load the gym's profile picture
                if (gym.profile_pic != null && gym.profile_pic!!.isNotEmpty()) {
                    // The gym picture is loaded through a GlideUrl so the request carries an
                    // authorization header, unlike the user pictures loaded below.
                    val url = GlideUrl(
                        gym.profile_pic, LazyHeaders.Builder()
                            .addHeader("authorization", "Basic dGVzdDp0ZXN0")
                            .build()
                    )
                    GlideApp.with(itemView.context).load(url)
                        .placeholder(R.drawable.ic_pic).circleCrop().into(binding.profilePicture)

                }
                binding.tvClientName.text = gym.user_name
                if (!isSingleSelect) {
                    // The listener is detached before the checked state is set, so restoring state
                    // on a recycled row does not fire a callback for a change the user never made.
                    binding.cbSelect.setOnCheckedChangeListener(null)
                    binding.cbSelect.isChecked = gym.selected ?: false
                    binding.cbSelect.setOnCheckedChangeListener { buttonView, isChecked ->
                        gym.selected = isChecked
                        gym.user_id_number?.let {
                            listener.onItemCheckedUserSelect(
                                it,
                                isChecked
                            )
                        }
                    }
                } else {
                    binding.cbSelect.visibility = View.GONE
                    binding.root.setOnClickListener {
                        listener.onItemClickedUserSelect(gym.user_id_number.toString())
                    }
                }

            } else {
                val file = userDetail!![position]
                // The current user's own entry is skipped and its row is cleared.
                if (file.user_id_number != mUser.dataNoArray.userIdNumber) {
                    if (file.profile_pic != null && file.profile_pic!!.isNotEmpty()) {
                        GlideApp.with(itemView.context).load(file.profile_pic)
                            .placeholder(R.drawable.ic_pic).circleCrop().into(binding.profilePicture)

                    }
                    binding.tvClientName.text = file.user_name
                    if (!isSingleSelect) {
                        binding.cbSelect.setOnCheckedChangeListener(null)
                        binding.cbSelect.isChecked = file.selected ?: false
                        binding.cbSelect.setOnCheckedChangeListener { buttonView, isChecked ->
                            file.selected = isChecked
                            // Here the id is a string and is turned into an Int for the Listener,
                            // while the single-select path passes it on as a string.
                            file.user_id_number?.let { listener.onItemCheckedUserSelect(it.toInt(), isChecked) }
                        }
                    } else {
                        binding.cbSelect.visibility = View.GONE
                        binding.root.setOnClickListener {
                            listener.onItemClickedUserSelect(file.user_id_number ?: "")
                        }
                    }
                } else {
                    // Clears any pending or shown image, the text and all handlers left over from
                    // the row's earlier use, so the own entry appears as an empty row.
                    GlideApp.with(itemView.context).clear(binding.profilePicture)
                    binding.profilePicture.setImageResource(R.drawable.ic_pic)
                    binding.tvClientName.text = ""
                    binding.cbSelect.setOnCheckedChangeListener(null)
                    binding.cbSelect.isChecked = false
                    binding.root.setOnClickListener(null)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            AdapterListUsersCheckSingleBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        // With a list, one row an entry; with no list, exactly one gym row is shown.
        return if (userDetail != null) userDetail!!.size else 1
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemId(position: Int): Long {
        // Item ids equal positions, so an id does not stay with a user when the list changes.
        return position.toLong()
    }
}
