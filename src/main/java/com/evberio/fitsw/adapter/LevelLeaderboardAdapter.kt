/*
 * Shows a leaderboard from a list of LeaderboardData, with a rank, a tinted picture background, an
 * avatar, a name and an average on each row. A null list gives zero rows, and updateList swaps in
 * a whole new list and redraws every row.
 */
package com.evberio.fitsw.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evberio.fitsw.R
import com.evberio.fitsw.adapter.viewholder.BaseViewHolder
import com.evberio.fitsw.databinding.AdapterLevelLeaderboardBinding
import com.evberio.fitsw.model.LeaderboardData
import com.evberio.fitsw.utils.GlideApp

class LevelLeaderboardAdapter(var list: List<LeaderboardData>?) : BaseAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = AdapterLevelLeaderboardBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return LeaderboardViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    inner class LeaderboardViewHolder(var binding: AdapterLevelLeaderboardBinding) :
        BaseViewHolder(binding.root) {

        var data: LeaderboardData? = null

        override fun bind(position: Int) {
            data = list?.get(position)

            // The rank comes only from the position, so position 0 shows "1"; the list must
            // already be in ranking order.
            binding.tvRank.text = (position + 1).toString()

            // hex_color is stored without the leading '#', so "FF8800" is parsed as "#FF8800"; a
            // null color leaves the existing tint as it is.
            data?.hex_color?.let {
                binding.profileBackgroundFL.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor("#$it"))
            }

            GlideApp.with(itemView.context)
                .load(data?.profile_pic)
                .error(R.drawable.ic_pic)
                .circleCrop()
                .into(binding.ivProfilePic)
            binding.tvName.text = data?.user_name
            binding.tvLevel.text = data?.avg
        }
    }


    fun updateList(list: List<LeaderboardData>?) {
        this.list = list
        notifyDataSetChanged()
    }

}
