/*
 * Lists picture groups by date, and each row holds a nested grid of that date's pictures fed by a
 * PicturesWithTypeAdapter. A row starts collapsed at the nested adapter's default cap, and tapping
 * it switches between a cap of six and all pictures with an animated layout change. A tap on a
 * picture in the nested grid comes back to the row holder, which forwards the Picture and its date
 * string to activityListener.
 */
package com.evberio.fitsw.adapter

import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evberio.fitsw.adapter.viewholder.BaseViewHolder
import com.evberio.fitsw.databinding.AdapterPicturesByDateBinding
import com.evberio.fitsw.model.pictures.DatedPicturesList
import com.evberio.fitsw.model.pictures.Picture
import com.evberio.fitsw.utils.DateHelper
import java.text.ParseException

class PicturesByDateAdapter(
    var masterList: List<DatedPicturesList>?,
    var activityListener: PictureByDateListener
) : RecyclerView.Adapter<BaseViewHolder>() {

    interface PictureByDateListener {
        fun onPictureClicked(picture: Picture, date: String?)
    }

    inner class PicturesListViewHolder(val binding: AdapterPicturesByDateBinding) :
        BaseViewHolder(binding.root),
        PicturesWithTypeAdapter.PicturesListener {
        /**
         * Row state set by bind: the group shown, whether it is expanded, and the nested adapter
         * built for it.
         */
        var picturesList: DatedPicturesList? = null
        var expanded = false
        var adapter: PicturesWithTypeAdapter? = null
        override fun bind(position: Int) {
            picturesList = masterList?.get(position)

            // Reset on every bind because a fresh nested adapter is created below, and that
            // adapter starts again at its default cap of six.
            expanded = false

            try {
                binding.tvDate.text = DateHelper.prettifyDate(picturesList?.shortDate)
            } catch (e: ParseException) {
                binding.tvDate.text = picturesList?.shortDate
            }

            binding.contentCL.setOnClickListener {
                // A click before any nested adapter exists, or an expand when the group has no
                // pictures, leaves the row as it was.
                if (expanded) {
                    if (adapter != null) {
                        val autoTransition = AutoTransition()
                        autoTransition.duration = 400
                        // The transition is started before setMax so that the grid's resize and
                        // its added or removed tiles are animated.
                        TransitionManager.beginDelayedTransition(binding.contentCL as ViewGroup)
                        adapter!!.setMax(6)
                        expanded = !expanded
                    }
                } else {
                    if (adapter != null && picturesList?.pictures != null) {
                        val autoTransition = AutoTransition()
                        autoTransition.duration = 400
                        TransitionManager.beginDelayedTransition(binding.contentCL as ViewGroup)
                        adapter!!.setMax(picturesList!!.pictures.size)
                        expanded = !expanded
                    }
                }
            }

            // A single picture takes the full row, otherwise three columns
            if (picturesList?.pictures != null) {
                binding.recycler.layoutManager = GridLayoutManager(
                    this.itemView.context,
                    if (picturesList!!.pictures.size == 1) 1 else 3
                )
                adapter = PicturesWithTypeAdapter(picturesList!!.pictures, this)
                binding.recycler.adapter = adapter
            }
        }

        /**
         * pos is a position in the nested grid, which shows pictures from the start of the same
         * list, so it indexes picturesList.pictures directly.
         */
        override fun onPictureClicked(pos: Int) {
            if (picturesList != null) activityListener.onPictureClicked(
                picturesList!!.pictures[pos],
                picturesList!!.shortDate
            )
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding =
            AdapterPicturesByDateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PicturesListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return masterList?.let { masterList ->
            masterList.size
        } ?: 0
    }

    /**
     * A null list is ignored and the current groups stay on screen.
     */
    fun replaceItems(list: List<DatedPicturesList>?) {
        if (list != null) {
            this.masterList = list
            notifyDataSetChanged()
        }
    }
}
