/*
 * Shows on-demand videos as cards and narrows them by duration buckets and a name search.
 * resources holds the full list and filteredResources the visible subset; updateList replaces
 * resources and then calls setFilters, which rebuilds the subset and swaps it in on the main
 * thread. Each card reads filteredResources by position, and a tap on a card passes its Video to
 * the listener if one is set.
 */
package com.evberio.fitsw.adapter

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.evberio.fitsw.R
import com.evberio.fitsw.adapter.viewholder.BaseViewHolder
import com.evberio.fitsw.databinding.AdapterOndemandVideoOverviewBinding
import com.evberio.fitsw.enums.VideoDurationEnum
import com.evberio.fitsw.model.ondemand.Video
import com.evberio.fitsw.utils.GlideApp
import com.evberio.fitsw.utils.Utils

class OnDemandVideosAdapter(
    var resources: List<Video>,
    val listener: OnDemandVideoUpdateListener?,
    val isClient: Boolean
) :
    BaseAdapter() {

    /**
     * Receives the Video of the tapped card; with a null listener, taps do nothing.
     */
    interface OnDemandVideoUpdateListener {
        fun onItemClicked(resource: Video)
    }


    /**
     * Starts with every video in resources; setFilters replaces it with the filtered subset.
     */
    var filteredResources: MutableList<Video> = resources.toMutableList()

    inner class ResourcesViewHolder(var binding: AdapterOndemandVideoOverviewBinding) :
        BaseViewHolder(binding.root) {
        override fun bind(position: Int) {
            // Indexes filteredResources rather than resources, so positions agree with
            // getItemCount.
            val resource = filteredResources[position]

            if (resource.name.isNullOrBlank()) binding.videoName.text = binding.root.context.getString(R.string.untitled_video)
            else binding.videoName.text = resource.name

            // An empty text is set rather than leaving the view as it is, so a recycled card does
            // not keep the previous video's duration.
            if (resource.time.isNullOrBlank()) binding.videoDuration.text = ""
            else binding.videoDuration.text = resource.time

            // The thumbnail view is hidden when there is no thumbnail and set back to VISIBLE on
            // the other branch, so a recycled card shows or hides it for each video.
            if (resource.youtube_thumbnail.isNullOrBlank()) binding.videoThumbnail.visibility =
                View.GONE
            else {
                binding.videoThumbnail.visibility = View.VISIBLE
                GlideApp.with(binding.root.context).load(resource.youtube_thumbnail)
                    .override(SIZE_ORIGINAL)
                    .fitCenter().into(binding.videoThumbnail)
            }

            binding.cardContentCL.setOnClickListener {
                listener?.onItemClicked(resource)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        val binding =
            AdapterOndemandVideoOverviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // If the filtered list is empty when a row is inflated, it is reset to a full copy of
        // resources; no change notification is sent here.
        filteredResources = if (filteredResources.isEmpty()) resources.toMutableList()
        else filteredResources

        return ResourcesViewHolder(binding)
    }

    override fun getItemCount(): Int = filteredResources.size

    fun updateList(
        list: List<Video>?,
        durationFilter: List<VideoDurationEnum>?,
        filterByName: Editable
    ) {
        if (list != null) {
            this.resources = list
        } else {
            this.resources = listOf()
        }

        setFilters(durationFilter, filterByName)
    }


    /**
     * The two filters combine with AND. A video is kept when its parsed duration fits any selected
     * bucket, or no bucket is selected, and its name contains the search text ignoring case, or
     * the text is blank. With a non-blank search, videos whose name is null or blank are always
     * dropped.
     */
    fun setFilters(durationFilter: List<VideoDurationEnum>?, filterByName: Editable) {
        val filtered: MutableList<Video>
        if (durationFilter.isNullOrEmpty() && filterByName.isBlank()) {
            filtered = resources.toMutableList()
        } else {
            filtered = mutableListOf()

            resources.forEach { video ->
                val duration = Utils.parseDuration(video.time)

                if (durationFilter.isNullOrEmpty() || graterThanDuration(durationFilter, duration)) {
                    if (filterByName.isNotBlank() && !video.name.isNullOrBlank() && video.name!!.contains(
                            filterByName,
                            true
                        )
                    ) {
                        filtered.add(video)
                    } else if (filterByName.isBlank()) {
                        filtered.add(video)
                    }
                }
            }
        }

        // The new list is swapped in and the rows refreshed together on the main thread; from
        // any other thread this is posted to the main looper.
        val apply = Runnable {
            filteredResources = filtered
            notifyDataSetChanged()
        }
        if (Looper.myLooper() == Looper.getMainLooper()) apply.run()
        else Handler(Looper.getMainLooper()).post(apply)
    }


    /**
     * Returns true as soon as one bucket matches, and later buckets are skipped once valid is
     * true. The ranges share their ends, so a duration of 15 fits both DURATION_0_15 and
     * DURATION_15_30, and 30 fits both DURATION_15_30 and DURATION_30. A negative duration fits
     * none.
     */
    private fun graterThanDuration(
        durationFilter: List<VideoDurationEnum>,
        duration: Int
    ): Boolean {
        var valid = false

        durationFilter.forEach { vde ->
            if (!valid) {
                valid = when (vde) {
                    VideoDurationEnum.DURATION_0_15 -> {
                        duration in 0..15
                    }

                    VideoDurationEnum.DURATION_15_30 -> {
                        duration in 15..30
                    }

                    VideoDurationEnum.DURATION_30 -> {
                        duration >= 30
                    }
                }
            }
        }

        return valid
    }


}
