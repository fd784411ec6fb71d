/*
 * Shows external resources as cards with a title, an optional description, an optional video
 * length and an optional category chip. The list is never null, because updateList turns null into
 * an empty list, and bind reads the item at its position. A tap on the card goes to
 * ResourceUpdateListener with that item.
 */
package com.evberio.fitsw.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evberio.fitsw.R
import com.evberio.fitsw.adapter.viewholder.BaseViewHolder
import com.evberio.fitsw.application.FitswApplication
import com.evberio.fitsw.databinding.AdapterResourcesOverviewBinding
import com.evberio.fitsw.model.revamped.resources.ExternalResource

class ResourcesAdapter(
    var resources: List<ExternalResource>,
    val listener: ResourceUpdateListener?,
    val isClient: Boolean
) :
    BaseAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = AdapterResourcesOverviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ResourcesViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return resources.size
    }

    fun updateList(list: List<ExternalResource>?) {
        // Null becomes an empty list, so getItemCount needs no null check.
        resources = list ?: listOf()
        notifyDataSetChanged()
    }

    interface ResourceUpdateListener {
        fun onItemClicked(resource: ExternalResource)
    }

    inner class ResourcesViewHolder(var binding: AdapterResourcesOverviewBinding) : BaseViewHolder(binding.root) {

        override fun bind(position: Int) {
            val resource: ExternalResource = resources.get(position)

            // A resource with a null or blank title hides its whole card, so that row cannot be
            // tapped.
            if (resource.title.isNullOrBlank()) {
                binding.cardContentCL.visibility = View.GONE
            } else {
                binding.cardContentCL.visibility = View.VISIBLE
            }

            binding.resourceTitleTV.text = resource.title

            // A blank description is only hidden, and its old text is not reset.
            if (resource.description.isNullOrBlank()) {
                binding.resourceDescriptionTV.visibility = View.GONE
            } else {
                binding.resourceDescriptionTV.text = resource.description
                binding.resourceDescriptionTV.visibility = View.VISIBLE
            }

            if (resource.video_length.isNullOrBlank()) {
                binding.resourceVideoDurationTV.visibility = View.GONE
            } else {
                // The length is put into the resource_video_length format string, which is read
                // through the application context.
                binding.resourceVideoDurationTV.text = String.format(
                    FitswApplication.getContext().getString(R.string.resource_video_length),
                    resource.video_length
                )
                binding.resourceVideoDurationTV.visibility = View.VISIBLE
            }

            // A category_id of 0 hides the chip, and any other id shows category_name.
            if (resource.category_id != 0) {
                binding.resourceCategoryTV.text = resource.category_name
                binding.resourceCategoryCV.visibility = View.VISIBLE
            } else {
                binding.resourceCategoryCV.visibility = View.GONE
            }

            binding.cardContentCL.setOnClickListener {
                listener?.onItemClicked(resource)
            }
        }
    }
}
