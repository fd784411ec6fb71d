/*
 * Shows a list of labelled items to choose from. In single-select mode the checkbox is hidden and
 * a tap on the row reports the item as selected. Otherwise each row's checkbox reports selections
 * and deselections to the Listener and records them in a flag array indexed by position.
 */
package com.evberio.fitsw.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.evberio.fitsw.adapter.viewholder.BaseViewHolder
import com.evberio.fitsw.databinding.AdapterChooseItemBinding
import com.evberio.fitsw.fragment.app.ChooseItemFragment.ChooseItemWrapper

class ChooseItemAdapter(var items: List<ChooseItemWrapper>?,
                        isSelected: Boolean,
                        var singleSelect: Boolean,
                        var listener: Listener?) : BaseAdapter() {
    interface Listener {
        fun itemSelected(item: ChooseItemWrapper?)
        fun itemDeselected(item: ChooseItemWrapper?)
    }

    /**
     * Sized once from the items given at construction and filled with isSelected in init; for
     * example, three items with isSelected true start as three checked boxes.
     */
    private val selected: BooleanArray = BooleanArray(if (items != null) items!!.size else 0)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return ViewHolder(AdapterChooseItemBinding.inflate(LayoutInflater.from(parent.context),
                parent, false))
    }

    override fun getItemCount(): Int {
        return if (items != null) items!!.size else 0
    }

    inner class ViewHolder(var binding: AdapterChooseItemBinding) : BaseViewHolder(binding.getRoot()), CompoundButton.OnCheckedChangeListener {
        var item: ChooseItemWrapper? = null
        override fun bind(position: Int) {
            item = if (items != null) items!![position] else null
            binding.tvLabel.setText(item?.label)
            binding.checkBoxSelectItem.setOnCheckedChangeListener(this)
            if (singleSelect) {
                binding.contentCL.setOnClickListener { if (listener != null) listener!!.itemSelected(item) }
                binding.checkBoxSelectItem.setVisibility(View.GONE)
            } else {
                // Detached while the saved flag is applied, so a recycled row restoring its state
                // does not report a change to the Listener.
                binding.checkBoxSelectItem.setOnCheckedChangeListener(null)
                binding.checkBoxSelectItem.setChecked(selected.get(position))
                binding.checkBoxSelectItem.setOnCheckedChangeListener(this)
            }
        }

        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            if (isChecked) {
                // adapterPosition is read at the moment of the change, which gives the row's
                // current place rather than a position captured at bind.
                selected[adapterPosition] = true
                if (listener != null) listener!!.itemSelected(item)
            } else {
                selected[adapterPosition] = false
                if (listener != null) listener!!.itemDeselected(item)
            }
        }
    }

    init {
        selected.fill(isSelected)
    }
}
