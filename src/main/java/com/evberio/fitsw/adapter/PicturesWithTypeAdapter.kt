/*
 * Shows a date's pictures as image tiles labelled by picture type, capped at max items, and a tap
 * reports the tile's adapter position to the listener. setMax changes the cap and refreshes every
 * tile, and this is how the enclosing row expands and collapses.
 */
package com.evberio.fitsw.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evberio.fitsw.R
import com.evberio.fitsw.adapter.viewholder.BaseViewHolder
import com.evberio.fitsw.databinding.AdapterPictureWithTypeBinding
import com.evberio.fitsw.model.pictures.Picture
import com.evberio.fitsw.utils.GlideApp
import com.evberio.fitsw.utils.Utils
import kotlin.math.min

class PicturesWithTypeAdapter(
    val pictures: List<Picture>?,
    val listener: PicturesListener
) : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Cap on visible tiles: getItemCount shows the first min(max, size) pictures, so eight
     * pictures with max 6 show six tiles.
     */
    private var max = 6

    interface PicturesListener {
        fun onPictureClicked(pos: Int)
    }

    init {
        // Stable ids come from getItemId and let RecyclerView match tiles to pictures by id across
        // the full refreshes done by setMax.
        setHasStableIds(true)
    }

    inner class PicturesViewHolder(val binding: AdapterPictureWithTypeBinding) :
        BaseViewHolder(binding.root) {
        var picture: Picture? = null
        override fun bind(position: Int) {
            picture = pictures?.get(position)

            // Type 0 uses the free-text otherType when it has text. Types 1, 2 and 3 map to front,
            // side and back. Any other value, or a null picture, falls back to the other label.
            binding.tvType.text = when (picture?.type) {
                0 -> {
                    if (picture?.otherType.isNullOrBlank()) itemView.context.getString(R.string.other) else picture?.otherType
                }
                1 -> {
                    itemView.context.getString(R.string.picture_front)
                }
                2 -> {
                    itemView.context.getString(R.string.picture_side)
                }
                3 -> {
                    itemView.context.getString(R.string.picture_back)
                }
                else -> {
                    itemView.context.getString(R.string.other)
                }

            }

            val layoutParams = binding.ivPicture.layoutParams as ViewGroup.LayoutParams
            // A lone picture gets a tile height from 300 instead of 150, matching the single
            // full-width column the parent row gives it.
            layoutParams.height =
                if (pictures != null && pictures.size == 1) Utils.getPixelValue(
                    300,
                    itemView.context
                )
                else Utils.getPixelValue(
                    150,
                    itemView.context
                )

            picture?.url?.let {
                GlideApp
                    .with(itemView.context)
                    .load(it)
                    .error(R.drawable.no_image_placeholder)
                    .into(binding.ivPicture)
            }

            binding.ivPicture.setOnClickListener {
                // adapterPosition is read at click time rather than captured during bind.
                listener.onPictureClicked(adapterPosition)
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        val binding =
            AdapterPictureWithTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PicturesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return pictures?.let { pictures ->
            min(max, pictures.size)
        } ?: 0
    }

    override fun getItemId(position: Int): Long {
        // Falls back to the position when there is no picture or no id.
        return pictures?.get(position)?.pictureID?.toLong() ?: position.toLong()
    }

    fun setMax(newMax: Int) {
        max = newMax
        notifyDataSetChanged()
    }
}
