/*
 * Builds a RecyclerView of editable inputs for one set of an exercise, one row per tracked field.
 * Each row's layout comes from inputField at the same index, while the field key it edits comes
 * from fieldsWithoutNotes at that index, so the two lists must line up position by position. Every
 * row fills its input from exercise.set_data[setPosition], showing assigned values when planning
 * and result values, with the assigned one beside them, when isEditResults is true. When an input
 * loses focus, setData hands the typed text and field key to the listener, together with
 * checkIfSame's verdict on whether all sets share one assigned value for that field.
 */
package com.evberio.fitsw.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView

import com.evberio.fitsw.R
import com.evberio.fitsw.databinding.ItemInputAmrapBinding
import com.evberio.fitsw.databinding.ItemInputIetBinding
import com.evberio.fitsw.databinding.ItemInputTextBinding
import com.evberio.fitsw.enums.CardioTrackedItems
import com.evberio.fitsw.enums.InputFieldType
import com.evberio.fitsw.enums.RegularTrackedItems
import com.evberio.fitsw.model.revamped.Exercise
import com.evberio.fitsw.model.revamped.SetData
import com.evberio.fitsw.utils.getExerciseStringResource

/**
 * All constructor values stay fixed except exercise, which is a var; holders read the current
 * exercise at bind time and when saving, so replacing it changes what later binds show and what
 * the listener receives. setPosition picks the single set whose values every row shows and edits.
 */
class ExerciseDynamicInputAdapter(
    private val inputField: ArrayList<InputFieldType>,
    val count: Int,
    var exercise: Exercise,
    val listener: ExerciseDynamicInputAdapterHolder.ExerciseDynamicInputSet,
    val fieldsWithoutNotes:ArrayList<String>,
    val isEditResults:Boolean,
    val compactMode:Boolean,
    val isSuperset:Boolean,
    val setPosition: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Index of the first set; checkIfSame can only return true when setPosition equals this, so
     * only edits on the first set can pass shouldTriggerBulk as true.
     */
    val firstSetPosition = 0;

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type numbers come from getItemViewType: 0 for TEXT, 1 for IET and 2 for AMRAP.
        // Both mappings must change together, or an unknown number reaches the else branch and
        // throws.
        return when (viewType) {
            0 -> {
                val binding = ItemInputTextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                TextInputViewHolder(binding)
            }
            1 -> {
                val binding =
                    ItemInputIetBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                IETInputViewHolder(binding)
            }
            2 -> {
                val binding =
                    ItemInputAmrapBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                AMRAPInputViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int
    ) {
        // Dispatches on the holder's view type, not on the position argument; each bind looks up
        // its own key through absoluteAdapterPosition instead.
        when (holder.itemViewType) {
            0 -> (holder as TextInputViewHolder).bind()
            1 -> (holder as IETInputViewHolder).bind()
            2 -> (holder as AMRAPInputViewHolder).bind()
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * Row count follows inputField, so fieldsWithoutNotes must be at least as long, or the key
     * lookup in bind goes out of range.
     */
    override fun getItemCount(): Int = inputField.size

    /**
     * Only the layout is chosen here; which value a row edits is decided later in bind from
     * fieldsWithoutNotes.
     */
    override fun getItemViewType(position: Int): Int {
        return when (inputField[position]) {
            InputFieldType.TEXT -> 0
            InputFieldType.IET -> 1
            InputFieldType.AMRAP -> 2
        }
    }

    /**
     * Label and EditText row used for most tracked fields; in results mode a dash and the assigned
     * target are shown next to the editable result.
     */
    inner class TextInputViewHolder(val binding: ItemInputTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // Visibility is set in both branches because a recycled holder keeps whatever a
            // previous bind left.
            when {
                isEditResults -> {
                    binding.tvDash.visibility = View.VISIBLE
                    binding.tvExpected.visibility = View.VISIBLE
                }
                else -> {
                    binding.tvDash.visibility = View.GONE
                    binding.tvExpected.visibility = View.GONE
                }
            }

            // Each branch follows one pattern: fill the input, set the label, then attach a focus
            // listener that saves on blur. The new listener replaces any listener a recycled
            // holder still carried.
            when (fieldsWithoutNotes[absoluteAdapterPosition]) {
                RegularTrackedItems.RPE.value -> {
                    if(isEditResults) {
                        // Results mode: the assigned value becomes the read-only target and the
                        // input starts from the recorded result; planning mode edits the assigned
                        // value directly.
                        binding.tvExpected.text = exercise.set_data[setPosition].assigned.rpe
                        binding.etText.setText(exercise.set_data[setPosition].result.rpe)
                    }else{
                        binding.etText.setText(exercise.set_data[setPosition].assigned.rpe)
                    }
                    binding.tvText.text = getExerciseStringResource(binding.root.context,
                        RegularTrackedItems.RPE.value)
                    // Saving happens only when focus leaves the field, so typing alone never
                    // reaches the listener, and checkIfSame is evaluated at that moment against
                    // the current exercise.
                    binding.etText.setOnFocusChangeListener { v, hasFocus ->
                        if (!hasFocus) {
                            setData(v,setPosition,checkIfSame(RegularTrackedItems.RPE.value),RegularTrackedItems.RPE.value)
                        }
                    }
                }
                RegularTrackedItems.Time.value -> {
                    if(isEditResults) {
                        binding.tvExpected.text = exercise.set_data[setPosition].assigned.time
                        binding.etText.setText(exercise.set_data[setPosition].result.time)
                    }else{
                        binding.etText.setText(exercise.set_data[setPosition].assigned.time)
                    }
                    binding.tvText.text = getExerciseStringResource(binding.root.context,
                        RegularTrackedItems.Time.value)
                    binding.etText.setOnFocusChangeListener { v, hasFocus ->
                        if (!hasFocus) {
                            setData(v,setPosition,checkIfSame(RegularTrackedItems.Time.value),RegularTrackedItems.Time.value)
                        }
                    }
                }
                RegularTrackedItems.Rest.value -> {
                    if(isEditResults){
                        binding.tvExpected.text = exercise.set_data[setPosition].assigned.rest
                        binding.etText.setText(exercise.set_data[setPosition].result.rest)
                    }else {
                        binding.etText.setText(exercise.set_data[setPosition].assigned.rest)
                    }

                    binding.tvText.text = getExerciseStringResource(binding.root.context,
                        RegularTrackedItems.Rest.value)
                    binding.etText.setOnFocusChangeListener { v, hasFocus ->
                        if (!hasFocus) {
                            setData(v,setPosition,checkIfSame(RegularTrackedItems.Rest.value),RegularTrackedItems.Rest.value)
                        }
                    }
                }
                RegularTrackedItems.Weight.value -> {
                    if(isEditResults) {
                        binding.tvExpected.text = exercise.set_data[setPosition].assigned.weight
                        binding.etText.setText(exercise.set_data[setPosition].result.weight)
                    }else{
                        binding.etText.setText(exercise.set_data[setPosition].assigned.weight)
                    }
                    binding.tvText.text = getExerciseStringResource(binding.root.context,
                        RegularTrackedItems.Weight.value)
                    binding.etText.setOnFocusChangeListener { v, hasFocus ->
                        if (!hasFocus) {
                            setData(v,setPosition,checkIfSame(RegularTrackedItems.Weight.value),RegularTrackedItems.Weight.value)
                        }
                    }
                }
                // RepRange rows read reps and save under the Reps key, so a range's lower bound
                // and a plain rep count share one stored value; only the label differs, using the
                // low-reps string.
                RegularTrackedItems.RepRange.value -> {
                    if(isEditResults){
                        binding.tvExpected.text = exercise.set_data[setPosition].assigned.reps
                        binding.etText.setText(exercise.set_data[setPosition].result.reps)
                    }else {
                        binding.etText.setText(exercise.set_data[setPosition].assigned.reps)
                    }

                    binding.tvText.text = binding.root.context.getText(R.string.reps_low)

                    binding.etText.setOnFocusChangeListener { v, hasFocus ->
                        if (!hasFocus) {
                            setData(v,setPosition,checkIfSame(RegularTrackedItems.Reps.value),RegularTrackedItems.Reps.value)
                        }
                    }
                }
                "reps_upper_limit" -> {
                    // The upper bound is keyed by a string literal rather than an enum value; the
                    // same literal is matched here, in checkIfSame and sent to the listener, so
                    // all three must change together.
                    if(isEditResults){
                        binding.tvExpected.text = exercise.set_data[setPosition].assigned.repsUpperLimit
                        binding.etText.setText(exercise.set_data[setPosition].result.repsUpperLimit)
                    }else {
                        binding.etText.setText(exercise.set_data[setPosition].assigned.repsUpperLimit)
                    }

                    binding.tvText.text = binding.root.context.getText(R.string.reps_high)

                    binding.etText.setOnFocusChangeListener { v, hasFocus ->
                        if (!hasFocus) {
                            setData(v,setPosition,checkIfSame("reps_upper_limit"),"reps_upper_limit")
                        }
                    }
                }
                // Plain reps row: it stores the same value as the RepRange row but shows the plain
                // reps label.
                RegularTrackedItems.Reps.value -> {
                    if(isEditResults){
                        binding.tvExpected.text = exercise.set_data[setPosition].assigned.reps
                        binding.etText.setText(exercise.set_data[setPosition].result.reps)
                    }else {
                        binding.etText.setText(exercise.set_data[setPosition].assigned.reps)
                    }

                    binding.tvText.text = binding.root.context.getText(R.string.reps)

                    binding.etText.setOnFocusChangeListener { v, hasFocus ->
                        if (!hasFocus) {
                            setData(v,setPosition,checkIfSame(RegularTrackedItems.Reps.value),RegularTrackedItems.Reps.value)
                        }
                    }
                }
                // Cardio fields use the same read, label and save pattern; their labels come
                // straight from string resources rather than from getExerciseStringResource.
                CardioTrackedItems.Distance.value -> {
                    if(isEditResults){
                        binding.tvExpected.text = exercise.set_data[setPosition].assigned.distance
                        binding.etText.setText(exercise.set_data[setPosition].result.distance)
                    }else {
                        binding.etText.setText(exercise.set_data[setPosition].assigned.distance)
                    }

                    binding.tvText.text = binding.root.context.getText(R.string.distance)

                    binding.etText.setOnFocusChangeListener { v, hasFocus ->
                        if (!hasFocus) {
                            setData(v,setPosition,checkIfSame(CardioTrackedItems.Distance.value),CardioTrackedItems.Distance.value)
                        }
                    }
                }
                CardioTrackedItems.Resistance.value -> {
                    if(isEditResults) {
                        binding.tvExpected.text = exercise.set_data[setPosition].assigned.resistance
                        binding.etText.setText(exercise.set_data[setPosition].result.resistance)
                    }else {
                        binding.etText.setText(exercise.set_data[setPosition].assigned.resistance)
                    }

                    binding.tvText.text = binding.root.context.getText(R.string.resistance)

                    binding.etText.setOnFocusChangeListener { v, hasFocus ->
                        if (!hasFocus) {
                            setData(v,setPosition,checkIfSame(CardioTrackedItems.Resistance.value),CardioTrackedItems.Resistance.value)
                        }
                    }
                }
                CardioTrackedItems.Incline.value -> {
                    if(isEditResults){
                        binding.tvExpected.text = exercise.set_data[setPosition].assigned.incline
                        binding.etText.setText(exercise.set_data[setPosition].result.incline)
                    }else {
                        binding.etText.setText(exercise.set_data[setPosition].assigned.incline)
                    }

                    binding.tvText.text = binding.root.context.getText(R.string.incline)

                    binding.etText.setOnFocusChangeListener { v, hasFocus ->
                        if (!hasFocus) {
                            setData(v,setPosition,checkIfSame(CardioTrackedItems.Incline.value),CardioTrackedItems.Incline.value)
                        }
                    }
                }
            }
        }
    }

    /**
     * Integer row for rep counts; unlike the text row it reads assigned values whatever
     * isEditResults is, and it shows no expected value.
     */
    inner class IETInputViewHolder(val binding: ItemInputIetBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            when (fieldsWithoutNotes[absoluteAdapterPosition]) {
                RegularTrackedItems.RepRange.value -> {
                    binding.tvReps.text = binding.root.context.getText(R.string.reps_low)
                    // etInteger is the input inside the IET layout; it gets the same save-on-blur
                    // handling as the text rows.
                    binding.ietField.etInteger
                        .setText(exercise.set_data[setPosition].assigned.reps)
                    binding.ietField.etInteger
                        .setOnFocusChangeListener { v, hasFocus ->
                            if (!hasFocus) {
                                setData(v,setPosition,checkIfSame(RegularTrackedItems.Reps.value),RegularTrackedItems.Reps.value)
                            }
                        }
                }
                "reps_upper_limit" -> {
                    binding.tvReps.text = binding.root.context.getText(R.string.reps_high)
                    binding.ietField.etInteger
                        .setText(exercise.set_data[setPosition].assigned.repsUpperLimit)
                    binding.ietField.etInteger
                        .setOnFocusChangeListener { v, hasFocus ->
                            if (!hasFocus) {
                                setData(v,setPosition,checkIfSame("reps_upper_limit"),"reps_upper_limit")
                            }
                        }
                }
                else -> {
                    // Any key other than the two range keys falls through to a plain reps row, so
                    // such a key on an IET row still edits reps.
                    binding.tvReps.text = binding.root.context.getText(R.string.reps)
                    binding.ietField.etInteger
                        .setText(exercise.set_data[setPosition].assigned.reps)
                    binding.ietField.etInteger
                        .setOnFocusChangeListener { v, hasFocus ->
                            if (!hasFocus) {
                                setData(v,setPosition,checkIfSame(RegularTrackedItems.Reps.value),RegularTrackedItems.Reps.value)
                            }
                        }
                }
            }
        }
    }

    /**
     * In results mode the row exposes an editable rep count; otherwise the dash and input are
     * hidden and the row keeps only its static layout.
     */
    inner class AMRAPInputViewHolder(val binding: ItemInputAmrapBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            when {
                isEditResults -> {
                    binding.tvDash.visibility = View.VISIBLE
                    binding.etText.visibility = View.VISIBLE
                    // Only the result is loaded; an AMRAP row shows no assigned value.
                    binding.etText.setText(exercise.set_data[setPosition].result.reps)

                    binding.etText.setOnFocusChangeListener { v, hasFocus ->
                        if (!hasFocus) {
                            // Saved under the AMRAP key; checkIfSame has no branch of its own for
                            // this key.
                            setData(v,setPosition,checkIfSame(RegularTrackedItems.AMRAP.value),RegularTrackedItems.AMRAP.value)
                        }
                    }
                }
                else -> {
                    binding.tvDash.visibility = View.GONE
                    binding.etText.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Reads the current text from the view that lost focus; the cast holds because every focus
     * listener here is attached to an EditText. At every call site position is setPosition, and
     * the listener receives the whole exercise rather than only the edited set.
     */
    private fun setData(v: View, position: Int, shouldTriggerBulk: Boolean, fieldType: String) {
        listener.setDynamicExerciseData(
            exercise,
            position, fieldType, (v as EditText).text.toString(), true,
            shouldTriggerBulk
        )
    }

    // Whether all sets share the same assigned value for the field; only reported for the first set outside compact mode.
    fun checkIfSame(field: String): Boolean {
        // prevVal holds the first set's value as a string, so sets are compared by their text
        // form.
        var prevVal: String? = null;
        var isSame = false
        // Example for weight: assigned weights 50, 50, 50 keep matching prevVal and isSame ends
        // true, so with setPosition 0 and compactMode false the result is true; weights 50 then 55
        // return false at the second set.
        for (data in exercise.set_data) {
            when (field) {
                RegularTrackedItems.Reps.value -> {
                    // The first set seeds prevVal and then matches itself, so one set on its own
                    // counts as all sets agreeing.
                    if (prevVal == null) {
                        prevVal = data.assigned.reps.toString()
                    }
                    if (prevVal != data.assigned.reps.toString()) {
                        return false
                    }
                }

                "reps_upper_limit" -> {
                    if (prevVal == null) {
                        prevVal = data.assigned.repsUpperLimit.toString()
                    }
                    if (prevVal != data.assigned.repsUpperLimit.toString()) {
                        return false
                    }
                }

                RegularTrackedItems.RPE.value -> {
                    if (prevVal == null) {
                        prevVal = data.assigned.rpe.toString()
                    }
                    if (prevVal != data.assigned.rpe.toString()) {
                        return false
                    }
                }

                RegularTrackedItems.Weight.value -> {
                    if (prevVal == null) {
                        prevVal = data.assigned.weight.toString()
                    }
                    if (prevVal != data.assigned.weight.toString()) {
                        return false
                    }
                }

                RegularTrackedItems.Rest.value -> {
                    if (prevVal == null) {
                        prevVal = data.assigned.rest.toString()
                    }
                    if (prevVal != data.assigned.rest.toString()) {
                        return false
                    }
                }

                CardioTrackedItems.Resistance.value -> {
                    if (prevVal == null) {
                        prevVal = data.assigned.resistance.toString()
                    }
                    if (prevVal != data.assigned.resistance.toString()) {
                        return false
                    }
                }

                CardioTrackedItems.Distance.value -> {
                    if (prevVal == null) {
                        prevVal = data.assigned.distance.toString()
                    }
                    if (prevVal != data.assigned.distance.toString()) {
                        return false
                    }
                }

                CardioTrackedItems.Incline.value -> {
                    if (prevVal == null) {
                        prevVal = data.assigned.incline.toString()
                    }
                    if (prevVal != data.assigned.incline.toString()) {
                        return false
                    }
                }

                CardioTrackedItems.Time.value -> {
                    if (prevVal == null) {
                        prevVal = data.assigned.time.toString()
                    }
                    if (prevVal != data.assigned.time.toString()) {
                        return false
                    }
                }

                else -> continue
            }
            // Reached only after a recognised field's set matched; an empty set_data or a key that
            // no branch handles leaves isSame false.
            isSame = true
        }
        // The position and compact-mode gate runs after the loop, so a later set or compact mode
        // yields false even when every set matches, while a mismatch has already returned false.
        return if (setPosition > firstSetPosition || compactMode){
            false
        }else{
            isSame
        }
    }
}
