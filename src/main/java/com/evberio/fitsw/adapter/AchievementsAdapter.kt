/*
 * Shows achievements in a RecyclerView, one row for each entry. Each row has a formatted date, a
 * title, a body, a circular badge image and an optional overlay label. updateList swaps the list
 * and redraws every row. A tap on a row's content area is passed to the Listener along with the
 * achievement that row last showed.
 */
package com.evberio.fitsw.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.evberio.fitsw.R
import com.evberio.fitsw.adapter.viewholder.BaseViewHolder
import com.evberio.fitsw.databinding.AdapterClientDashboardAchievementBinding
import com.evberio.fitsw.model.achievements.Achievement
import com.evberio.fitsw.utils.DateHelper
import com.evberio.fitsw.utils.GlideApp
import java.util.Locale

class AchievementsAdapter(var achievements: List<Achievement>?, var listener: Listener?) : BaseAdapter() {
    interface Listener {
        fun onAchievementClicked(achievement: Achievement?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return AchievementViewHolder(AdapterClientDashboardAchievementBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so no rows are created until updateList supplies a list.
        return if (achievements != null) achievements!!.size else 0
    }

    fun updateList(list: List<Achievement>?) {
        achievements = list
        // notifyDataSetChanged redraws every row because the old and new lists are not compared.
        notifyDataSetChanged()
    }

    inner class AchievementViewHolder(val binding: AdapterClientDashboardAchievementBinding) :
        BaseViewHolder(binding.root) {
        /**
         * Kept on the holder so the click handler reads the achievement from the latest bind, not
         * the one from when the handler was first set.
         */
        var achievement: Achievement? = null
        override fun bind(position: Int) {
            achievement = if (achievements != null) achievements!![position] else null
            if (achievement != null) {
                // The stored text is parsed as yyyy-MM-dd HH:mm:ss and shown as MMM dd, yyyy in
                // the device locale; if parsing or formatting throws, the raw datetime string is
                // shown instead.
                binding.tvTimeStamp.text = try {
                    val date = DateHelper.parseDate(achievement!!.datetime, "yyyy-MM-dd HH:mm:ss")
                    DateHelper.formatDate(date, "MMM dd, yyyy", Locale.getDefault())
                } catch (e: Exception) {
                    achievement!!.datetime
                }
                binding.tvAchievementTitle.text = achievement!!.title
                binding.tvAchievementContent.text = achievement!!.body

                // Fall back to the health icon if the badge fails to load
                val errorDrawable = ResourcesCompat.getDrawable(
                    itemView.context.resources, R.drawable.ic_health, null
                )
                
                // Load achievement icon
                GlideApp.with(itemView.context)
                    .load(achievement!!.icon)
                    .error(errorDrawable)
                    .circleCrop()
                    .into(binding.ivAchievementBadge)
                
                // Show the icon overlay text if present
                if (achievement!!.iconOverlay != null) {
                    binding.tvIconOverlay.visibility = View.VISIBLE
                    binding.tvIconOverlay.text = achievement!!.iconOverlay.toString()
                } else {
                    // GONE rather than INVISIBLE, so a recycled row without an overlay leaves no
                    // space for it.
                    binding.tvIconOverlay.visibility = View.GONE
                }
                binding.contentCL.setOnClickListener { if (listener != null) listener!!.onAchievementClicked(achievement) }
            }
        }
    }
}
