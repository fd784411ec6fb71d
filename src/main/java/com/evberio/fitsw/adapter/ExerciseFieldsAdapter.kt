package com.evberio.fitsw.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.evberio.fitsw.databinding.EditFieldsDialogItemBinding
import com.evberio.fitsw.databinding.EditFieldsDialogSpinnerItemBinding
import com.evberio.fitsw.enums.CardioTrackedItems
import com.evberio.fitsw.enums.RegularTrackedItems
import com.evberio.fitsw.model.revamped.Exercise
import com.evberio.fitsw.utils.getExerciseStringResource
import java.util.Collections

/**
 * The tracked or the untracked fields of an exercise, each with a checkbox that moves it to the
 * other list through the listener. Reps, AMRAP and rep range are alternatives: they share one row
 * whose spinner picks which of them is meant. Tracked rows can be dragged to reorder
 * exercise.tracked_items.
 */
class ExerciseFieldsAdapter(
    private val isTracked: Boolean,
    private val exercise: Exercise,
    private val listener: ExerciseFieldsInterface,
    private val spinnerItemValues: List<String>,
    private val selectedSpinnerItem: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ExerciseFieldsInterface {
        fun setChecked(isChecked: Boolean, item: String)
        fun setSelectedSpinnerItem(spinnerItem: String)
    }

    /**
     * Any type other than exactly "cardio", null included, counts as a regular exercise.
     */
    private val isCardio = exercise.type == "cardio"
    private val items: MutableList<String>

    init {
        // The dialog adds and removes items in this list, so it has to exist.
        if (exercise.tracked_items == null) exercise.tracked_items = ArrayList()
        // Tracked rows are a copy that onMove and the spinner keep in the same order as
        // tracked_items; untracked rows exist only here.
        items = if (isTracked) ArrayList(exercise.tracked_items) else untrackedItems()
    }

    /**
     * Only tracked rows can be dragged; the untracked list has no helper.
     */
    val itemTouchHelper: ItemTouchHelper? = if (!isTracked) null else ItemTouchHelper(
        object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val from = viewHolder.adapterPosition
                val to = target.adapterPosition
                // Dragging calls onMove once per step, so a drag is a run of neighbour swaps: [a,
                // b, c] dragged from 0 to 2 becomes [b, a, c], then [b, c, a].
                Collections.swap(items, from, to)
                // Swapped at the same indexes, which relies on items and tracked_items staying
                // equal in order and length.
                Collections.swap(exercise.tracked_items, from, to)
                // A move notify keeps the dragged view attached during the drag, unlike a full
                // data change.
                notifyItemMoved(from, to)
                return true
            }

            // The swipe directions are 0, so this is never called.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        })

    private fun untrackedItems(): MutableList<String> {
        val tracked = exercise.tracked_items
        val all = if (isCardio) CardioTrackedItems.values().map { it.value }
        else RegularTrackedItems.values().map { it.value }
        // For a regular exercise the spinner values are left out here and re-added as one row
        // below; cardio has no such row. Example: with fields [A, B, C, D] and spinner values [A,
        // B], tracking C gives [A, D] when no valid selection is given, and tracking A and C gives
        // [D].
        val result = all.filter { !tracked.contains(it) && (isCardio || !spinnerItemValues.contains(it)) }
            .toMutableList()
        // With none of the alternatives tracked, they are offered as one row, first in the list.
        if (!isCardio && spinnerItemValues.none { tracked.contains(it) }) {
            // A null or unknown selection falls back to the first spinner value, so a regular
            // exercise needs at least one spinner value.
            result.add(0, selectedSpinnerItem?.takeIf { spinnerItemValues.contains(it) } ?: spinnerItemValues[0])
        }
        return result
    }

    override fun getItemViewType(position: Int): Int =
        if (!isCardio && spinnerItemValues.contains(items[position])) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 1) SpinnerViewHolder(EditFieldsDialogSpinnerItemBinding.inflate(inflater, parent, false))
        else ItemViewHolder(EditFieldsDialogItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> holder.bind(position)
            is SpinnerViewHolder -> holder.bind(position)
        }
    }

    override fun getItemCount(): Int = items.size

    inner class ItemViewHolder(val binding: EditFieldsDialogItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val item = items[position]
            binding.tvLabel.text = getExerciseStringResource(binding.root.context, item)
            binding.ivBurger.visibility = if (isTracked) View.VISIBLE else View.INVISIBLE
            // Cleared first so restoring the box on a recycled row does not report a change.
            binding.cbTracked.setOnCheckedChangeListener(null)
            binding.cbTracked.isChecked = isTracked
            // The item is fixed at bind time; these rows never change their value in place.
            binding.cbTracked.setOnCheckedChangeListener { _, isChecked -> listener.setChecked(isChecked, item) }
        }
    }

    inner class SpinnerViewHolder(val binding: EditFieldsDialogSpinnerItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val context = binding.root.context
            val spinnerAdapter = ArrayAdapter(context, android.R.layout.simple_spinner_item,
                spinnerItemValues.map { getExerciseStringResource(context, it) })
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            // Removed while the adapter and selection are set; the spinner still reports its
            // selection later, which the check below drops.
            binding.spItem.onItemSelectedListener = null
            binding.spItem.adapter = spinnerAdapter
            // items[position] is always a spinner value on this row type, so the index is found.
            binding.spItem.setSelection(spinnerItemValues.indexOf(items[position]))
            binding.spItem.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                    val row = bindingAdapterPosition
                    // An unbound row has position NO_POSITION (-1), which getOrNull turns into an
                    // ignored event.
                    val old = items.getOrNull(row) ?: return
                    val chosen = spinnerItemValues[pos]
                    // The spinner also reports its first selection; only a change is passed on.
                    if (chosen == old) return
                    // Replaced at the old value's place so the tracked order is kept.
                    if (isTracked) exercise.tracked_items[exercise.tracked_items.indexOf(old)] = chosen
                    items[row] = chosen
                    listener.setSelectedSpinnerItem(chosen)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
            binding.ivBurger.visibility = if (isTracked) View.VISIBLE else View.INVISIBLE
            binding.cbTracked.setOnCheckedChangeListener(null)
            binding.cbTracked.isChecked = isTracked
            // The value is read at tap time, since the spinner may have changed it since binding.
            binding.cbTracked.setOnCheckedChangeListener { _, isChecked ->
                listener.setChecked(isChecked, items[bindingAdapterPosition])
            }
        }
    }
}
