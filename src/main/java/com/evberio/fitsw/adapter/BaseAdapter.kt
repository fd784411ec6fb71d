/*
 * Shared adapter base: onBindViewHolder hands the position to the holder's own bind, so subclasses
 * only create holders.
 */
package com.evberio.fitsw.adapter

import androidx.recyclerview.widget.RecyclerView
import com.evberio.fitsw.adapter.viewholder.BaseViewHolder

abstract class BaseAdapter : RecyclerView.Adapter<BaseViewHolder>() {
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }
}
