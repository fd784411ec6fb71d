/*
 * Shows on-demand categories as cards, one ResourcesViewHolder per Category. updateList replaces
 * the backing list and redraws every row. bind fills in name, description and thumbnail, with
 * fallbacks for blank values, and sends card taps to the optional listener.
 */
package com.evberio.fitsw.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.evberio.fitsw.R
import com.evberio.fitsw.adapter.viewholder.BaseViewHolder
import com.evberio.fitsw.databinding.AdapterOndemandCategoryOverviewBinding
import com.evberio.fitsw.model.ondemand.Category
import com.evberio.fitsw.utils.GlideApp

class OnDemandCategoriesAdapter(
    var resources: List<Category>,
    val listener: OnDemandCategoryUpdateListener?,
    val isClient: Boolean
) :
    BaseAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = AdapterOndemandCategoryOverviewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ResourcesViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return resources.size
    }

    /**
     * A null list becomes empty, so getItemCount and bind never see null; every call redraws all
     * rows.
     */
    fun updateList(newResources: List<Category>?) {
        this.resources = newResources ?: emptyList()
        notifyDataSetChanged()
    }

    inner class ResourcesViewHolder(var binding: AdapterOndemandCategoryOverviewBinding) :
        BaseViewHolder(binding.root) {

        override fun bind(position: Int) {
            val res = resources[position]
            binding.apply {

                // Category Name
                res.name.let {
                    // A null or blank name shows the untitled placeholder instead of an empty
                    // title.
                    if (it.isNullOrBlank()) {
                        categoryName.text =
                            binding.root.context.getString(R.string.untitled_category)
                    } else {
                        categoryName.text = res.name
                    }
                }

                // Category Description
                res.description.let {
                    if (it.isNullOrBlank()) {
                        // Set explicitly so a recycled card doesn't keep an earlier category's
                        // description.
                        categoryDescription.text = ""
                    } else {
                        categoryDescription.text = res.description
                    }
                }

                // Thumbnail
                res.thumbnail.let {
                    // Visibility is set in both branches: a missing URL hides the image, and a
                    // later binding with a URL makes it visible again.
                    if (it.isNullOrBlank()) {
                        categoryThumbnail.visibility = View.GONE
                    } else {
                        categoryThumbnail.visibility = View.VISIBLE
                        // The image is loaded at its original size, then fitCenter scales it to
                        // fit the view while keeping its aspect ratio.
                        GlideApp.with(binding.root.context)
                            .load(res.thumbnail)
                            .override(SIZE_ORIGINAL)
                            .fitCenter()
                            .into(categoryThumbnail)
                    }
                }

                // Each bind replaces the click lambda with one holding this row's category; with a
                // null listener, taps do nothing.
                cardContentCL.setOnClickListener {
                    listener?.onItemClicked(res)
                }
            }
        }
    }

    interface OnDemandCategoryUpdateListener {
        fun onItemClicked(resource: Category)
    }
}
