/*
 * Fills each row of a reaction list with the character that CustomMessageViewHelper.getUnicodeChar
 * returns for that reaction's hex_code, and reuses a recycled row view when one is passed in.
 */
package com.evberio.fitsw.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.evberio.fitsw.R
import com.evberio.fitsw.adapter.viewholder.helper.CustomMessageViewHelper
import com.evberio.fitsw.model.revamped.Reaction

/**
 * Top-level layout id, used both by the ArrayAdapter constructor and by the inflation in getView.
 */
const val resource = R.layout.reactions_list_item

class ReactionsListAdapter(context: Context, reactions: List<Reaction>) :
    ArrayAdapter<Reaction?>(context, resource, reactions) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var v: View? = convertView
        if (convertView == null) {
            val inflater = LayoutInflater.from(context)
            // Inflated without a parent, so the root layout parameters from the XML are not kept.
            v = inflater.inflate(resource, null)
        }

        val reaction: Reaction = getItem(position)!!
        val textView: TextView = v!!.findViewById(R.id.reactionItem) as TextView
        textView.text = CustomMessageViewHelper.getUnicodeChar(reaction.hex_code)

        return v
    }
}
