/*
 * A primary drawer item that is drawn with the left indent of a secondary item.
 */
package com.evberio.fitsw.utils

import com.evberio.fitsw.R
import com.mikepenz.materialdrawer.model.AbstractBadgeableDrawerItem
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem

class CustomPrimaryDrawerItem : PrimaryDrawerItem() {
    override fun bindView(holder: AbstractBadgeableDrawerItem.ViewHolder, payloads: MutableList<Any>) {
        super.bindView(holder, payloads)

        // indent the item by the secondary item left padding
        val context = holder.itemView.context
        // This runs after super.bindView so the indent replaces whatever left padding the base
        // binding set; the other three sides keep their current values.
        val paddingLeft = context.resources.getDimensionPixelSize(R.dimen.drawer_secondary_item_padding_left)
        holder.itemView.setPadding(
                paddingLeft,
                holder.itemView.paddingTop,
                holder.itemView.paddingRight,
                holder.itemView.paddingBottom
        )
    }
}
