/*
 * A RecyclerView adapter that shows one row per set of an exercise, or a single row in compact
 * mode or in a superset that is not being edited for results. Each row holds a notes box and a
 * nested six-span grid driven by ExerciseDynamicInputAdapter. On bind, the row picks a set index
 * and copies the tracked items, dropping "notes" and adding "reps_upper_limit". It maps each item
 * to an InputFieldType and hands both lists to the nested adapter. Notes edits go to
 * ExerciseDynamicInputSet.setDynamicExerciseData with a bulk flag from checkIfNotesAreSame, and
 * finalization ends with listener.terminate.
 */
package com.evberio.fitsw.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evberio.fitsw.R
import com.evberio.fitsw.adapter.viewholder.BaseViewHolder
import com.evberio.fitsw.databinding.ExerciseDynamicInputHolderItemBinding
import com.evberio.fitsw.enums.InputFieldType
import com.evberio.fitsw.enums.RegularTrackedItems
import com.evberio.fitsw.model.revamped.Exercise
import org.apache.commons.lang3.tuple.MutablePair

/**
 * count is the number of sets, and the number of rows in edit mode. setPosition names the set that
 * a non-compact superset row binds, and is also what checkIfNotesAreSame compares against
 * firstSetPosition.
 */
class ExerciseDynamicInputAdapterHolder(
    val count: Int,
    var exercise: Exercise,
    val listener: ExerciseDynamicInputSet,
    val isEditResults: Boolean,
    val compactMode: Boolean,
    val isSuperset: Boolean,
    val setPosition: Int
) : RecyclerView.Adapter<ExerciseDynamicInputAdapterHolder.ViewHolder>() {
    /**
     * Reassigned on every onCreateViewHolder, so it holds the most recently inflated row; each
     * ViewHolder binds through its own binding property.
     */
    lateinit var binding: ExerciseDynamicInputHolderItemBinding
    lateinit var finalItem: MutablePair<EditText, Int>
    /**
     * Starts at 0 and only this class can change it, so the bulk-notes check in
     * checkIfNotesAreSame can pass only when setPosition is 0 or lower.
     */
    var firstSetPosition = 0
        private set
    /**
     * Becomes true in finalization before listener.terminate is called.
     */
    var shouldFinalize = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = ExerciseDynamicInputHolderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Example: count 4 gives 1 row when compactMode is set, 1 row for a superset not editing
     * results, and 4 rows otherwise.
     */
    override fun getItemCount(): Int {
        return if (compactMode) 1
        else if (isSuperset && !isEditResults) 1
        else count
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class ViewHolder(val binding: ExerciseDynamicInputHolderItemBinding) : BaseViewHolder(binding.root) {

        override fun bind(position: Int) {
            // The notes area is shown only when the exercise tracks notes, but the text, clear
            // button and focus listener below are wired either way.
            if (exercise.tracked_items.contains(RegularTrackedItems.Notes.value)) {
                binding.llNotes.visibility = View.VISIBLE
            } else {
                binding.llNotes.visibility = View.GONE
            }

            // In a non-compact superset, the one row reads and saves the set chosen by
            // setPosition; otherwise the row position is the set.
            val index = if (isSuperset && !compactMode) {
                setPosition
            } else {
                position
            }

            // When the chosen set does not exist, only the notes visibility changes and the grid
            // and notes text keep what the view held before.
            if(index < exercise.set_data.count()) {
                val list = ArrayList<InputFieldType>()
                val tItems = ArrayList<String>()

                val repRangeString = RegularTrackedItems.RepRange.value

                tItems.addAll(exercise.tracked_items)

                // Notes get their own EditText, so the first "notes" entry is taken out of the
                // grid fields; tracked_items itself is untouched.
                tItems.remove("notes")
                if (exercise.tracked_items.contains(repRangeString)) {
                    // The upper limit is inserted right after the rep range field. The index comes
                    // from tItems, after "notes" was removed.
                    tItems.add(tItems.indexOf(repRangeString) + 1, "reps_upper_limit")
                }

                // Six spans let a cell take a third (2), half (3) or the full width (6) of a row.
                // A new manager and lookup are made on every bind.
                binding.rvDynamicItems.layoutManager = GridLayoutManager(binding.root.context, 6)
                (binding.rvDynamicItems.layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Example: 4 fields gives 4 % 3 = 1, so one row of three plus a full-width
                        // last cell. 5 fields gives 2, so one row of three, then two halves. 6
                        // fields fill two rows of thirds.
                        return when (tItems.size % 3) {
                            1 -> {
                                if (position >= tItems.size - 1) {
                                    //Make last item take full column
                                    6
                                } else {
                                    2
                                }
                            }
                            2 -> {
                                if (position >= tItems.size - 2) {
                                    //Make last item take half column
                                    3
                                } else {
                                    2
                                }
                            }
                            else -> 2
                        }
                    }
                }

                // Result notes are shown first; in planning mode the next branch replaces them
                // with the assigned notes.
                binding.etNotes.setText(exercise.set_data[index].result.notes)

                binding.btnClearNotes.setOnClickListener {
                    binding.etNotes.text.clear()
                    // The field is cleared before reading it, so an empty string is reported for
                    // this set with shouldTrigger true.
                    listener.setDynamicExerciseData(exercise, index, "notes", binding.etNotes.text.toString(), true, checkIfNotesAreSame())
                }

                binding.etNotes.setOnFocusChangeListener { view, hasFocus ->
                    if (!hasFocus) {
                        // Notes are reported only when focus leaves the field, not on each
                        // keystroke.
                        listener.setDynamicExerciseData(exercise, index, "notes", (view as EditText).text.toString(), true, checkIfNotesAreSame())
                    }
                }

                if (!isEditResults) {
                    binding.tvNameOrSet.visibility = View.GONE

                    binding.etNotes.setText(exercise.set_data[index].assigned.notes)

                    // In planning mode, reps, rep range and its upper limit get IET inputs, AMRAP
                    // gets its own type and all other fields are TEXT. The list follows the order
                    // of tItems.
                    if (exercise.type == "exercise") {
                        tItems.forEach {
                            when (it) {
                                RegularTrackedItems.Reps.value -> {
                                    list.add(InputFieldType.IET)
                                }
                                repRangeString -> {
                                    list.add(InputFieldType.IET)
                                }
                                "reps_upper_limit" -> {
                                    list.add(InputFieldType.IET)
                                }
                                RegularTrackedItems.AMRAP.value -> {
                                    list.add(InputFieldType.AMRAP)
                                }
                                RegularTrackedItems.Notes.value -> {
                                }
                                else -> {
                                    list.add(InputFieldType.TEXT)
                                }
                            }
                        }

                        val adapter = ExerciseDynamicInputAdapter(list, count, exercise, listener, tItems, isEditResults, compactMode, isSuperset, index)
                        binding.rvDynamicItems.adapter = adapter
                        val dividerItemDecoration = DividerItemDecoration(
                            binding.root.context,
                            DividerItemDecoration.VERTICAL
                        )
                        // Rows can be rebound, so the divider is added only once per grid.
                        if (binding.rvDynamicItems.itemDecorationCount == 0) {
                            binding.rvDynamicItems.addItemDecoration(dividerItemDecoration)
                        }
                    } else {
                        // Types other than "exercise" use the raw tracked_items, without the notes
                        // removal or the upper-limit insertion, and every field is TEXT.
                        val workoutPlanItems = ArrayList<String>()

                        workoutPlanItems.addAll(exercise.tracked_items)
                        workoutPlanItems.forEach {
                            list.add(InputFieldType.TEXT)
                        }

                        val adapter = ExerciseDynamicInputAdapter(list, count, exercise, listener, workoutPlanItems, isEditResults, compactMode, isSuperset, index)
                        binding.rvDynamicItems.adapter = adapter
                        val dividerItemDecoration = DividerItemDecoration(
                            binding.root.context,
                            DividerItemDecoration.VERTICAL
                        )
                        if (binding.rvDynamicItems.itemDecorationCount == 0) {
                            binding.rvDynamicItems.addItemDecoration(dividerItemDecoration)
                        }
                    }
                } else {
                    binding.tvNameOrSet.visibility = View.VISIBLE

                    // This holds whenever compactMode is false, whatever isSuperset is. Example:
                    // index 2 gives the R.string.set text, then "3: " and the exercise name.
                    if (!isSuperset && !compactMode || isSuperset && !compactMode) {
                        val setName = "${binding.root.context.getText(R.string.set)} ${index + 1}: ${exercise.name}"
                        binding.tvNameOrSet.text = setName
                    } else {
                        binding.tvNameOrSet.text = exercise.name
                    }

                    binding.tvNotesExpected.visibility = View.VISIBLE
                    // The planned notes are shown as text beside the editable result notes.
                    binding.tvNotesExpected.text = exercise.set_data[index].assigned.notes

                    // When editing results, reps fields are plain TEXT, since no IET case is
                    // mapped here.
                    if (exercise.type == "exercise") {
                        tItems.forEach {
                            when (it) {
                                RegularTrackedItems.AMRAP.value -> {
                                    list.add(InputFieldType.AMRAP)
                                }
                                RegularTrackedItems.Notes.value -> {
                                }
                                else -> {
                                    list.add(InputFieldType.TEXT)
                                }
                            }
                        }

                        val adapter = ExerciseDynamicInputAdapter(list, count, exercise, listener, tItems, isEditResults, compactMode, isSuperset, index)
                        binding.rvDynamicItems.adapter = adapter
                        val dividerItemDecoration = DividerItemDecoration(
                            binding.root.context,
                            DividerItemDecoration.VERTICAL
                        )
                        if (binding.rvDynamicItems.itemDecorationCount == 0) {
                            binding.rvDynamicItems.addItemDecoration(dividerItemDecoration)
                        }
                    } else {
                        // For a non-exercise type in edit mode, no field types are added, so list
                        // stays empty while tItems is passed.
                        val adapter = ExerciseDynamicInputAdapter(list, count, exercise, listener, tItems, isEditResults, compactMode, isSuperset, index)
                        binding.rvDynamicItems.adapter = adapter
                        val dividerItemDecoration = DividerItemDecoration(
                            binding.root.context,
                            DividerItemDecoration.VERTICAL
                        )
                        if (binding.rvDynamicItems.itemDecorationCount == 0) {
                            binding.rvDynamicItems.addItemDecoration(dividerItemDecoration)
                        }
                    }
                }
            }
        }

        /**
         * Compares the assigned notes of every set with the first set's note, formatted by a
         * string template, so null becomes "null". Each pass overwrites shouldTrigger, so only the
         * last set's comparison survives. Example: "a", "b", "a" returns true. With no sets, it
         * returns false.
         */
        private fun checkIfNotesAreSame(): Boolean {
            var firstNote: String? = null
            var shouldTrigger = false

            exercise.set_data.forEach { sets ->
                if (firstNote == null) {
                    firstNote = "${sets.assigned.notes}"
                }
                if (firstNote == "${sets.assigned.notes}") {
                    shouldTrigger = true
                } else {
                    shouldTrigger = false
                }
            }

            // Even when the notes match, the bulk flag goes out only for non-compact rows whose
            // setPosition is at or before firstSetPosition.
            return if (setPosition <= firstSetPosition && !compactMode) {
                shouldTrigger
            } else {
                false
            }
        }
    }

    /**
     * Callbacks from rows to their owner. setDynamicExerciseData gets the set index as position, a
     * field key, the new value, and the single-set and bulk trigger flags.
     */
    interface ExerciseDynamicInputSet {
        fun setDynamicExerciseData(exercise: Exercise, position: Int, fieldType: String, value: String, shouldTrigger: Boolean, shouldTriggerBulk: Boolean)
        fun reset(position: Int, count: Int)
        fun terminate()
    }

    /**
     * The flag is already true when terminate runs, so the listener can read shouldFinalize during
     * that call.
     */
    fun finalization() {
        shouldFinalize = true
        listener.terminate()
    }

    /**
     * Ids equal positions, so each row's id is just its index.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position gets its own view type, so holders are never shared between positions and
     * onCreateViewHolder runs for each row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
