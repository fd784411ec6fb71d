/*
 * A dialog for choosing which fields an exercise tracks. It shows a tracked list and an untracked
 * list, each built by ExerciseFieldsAdapter from the same Exercise taken from the arguments.
 * Toggling a field edits exercise.tracked_items in place and rebuilds both lists, and the chosen
 * rep-style item is carried into the new adapters through selectedSpinnerItem. Pressing Done sends
 * the edited tracked_items through AddEditWorkoutViewModel on the IO scheduler. On success it asks
 * the listener to refresh and then closes; on error it only closes.
 */
package com.evberio.fitsw.fragment.workout

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.evberio.fitsw.R
import com.evberio.fitsw.adapter.ExerciseFieldsAdapter
import com.evberio.fitsw.databinding.DialogEditFieldsBinding
import com.evberio.fitsw.enums.RegularTrackedItems
import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.revamped.ApiResponse
import com.evberio.fitsw.model.revamped.Exercise
import com.evberio.fitsw.model.revamped.ExerciseHolder
import com.evberio.fitsw.viewmodel.events.workout.AddEditWorkoutViewModel
import com.evberio.fitsw.fragment.events.EditExerciseDialogFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class EditFieldsDialogFragment : DialogFragment(), ExerciseFieldsAdapter.ExerciseFieldsInterface {
    private lateinit var binding: DialogEditFieldsBinding
    private var exercise: Exercise? = null
    private var user: User? = null
    private lateinit var viewModel: AddEditWorkoutViewModel
    /**
     * These are the values of the three rep-style tracked items. Each adapter receives this list,
     * and toggling a field whose value is in it records that field as selectedSpinnerItem.
     */
    private val spinnerItemValues =
        RegularTrackedItems.values().filter { it == RegularTrackedItems.Reps || it == RegularTrackedItems.AMRAP || it == RegularTrackedItems.RepRange }
            .map { it.value }
    private var selectedSpinnerItem: String? = null
    private var listener: EditFieldsDialogInterface? = null
    /**
     * This is set on the first setAdapters call, so only the first tracked adapter gets its item
     * touch helper attached to the list.
     */
    private var itemTouchHelperAttached = false

    interface EditFieldsDialogInterface {
        fun setShouldRefresh(exercise: Exercise?)
    }

    fun setEditFieldsDialogListener(listener: EditFieldsDialogInterface){
        this.listener = listener
    }

    /**
     * The binding and viewModel are created first because the Done button and setAdapters both use
     * them.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogEditFieldsBinding.inflate(LayoutInflater.from(context))
        viewModel = ViewModelProvider(this).get(AddEditWorkoutViewModel::class.java)
        val dialogg = activity?.let {
            val builder = AlertDialog.Builder(it)
            builder.setTitle(getString(R.string.edit_fields))
                .setPositiveButton(getString(R.string.done),
                    DialogInterface.OnClickListener { _, _ ->
                        viewModel.updateTrackedExerciseItems(user,exercise?.exercise_id,exercise?.type,exercise?.tracked_items)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(object : DisposableSingleObserver<ApiResponse<ExerciseHolder>>(){
                                override fun onSuccess(t: ApiResponse<ExerciseHolder>) {
                                    Log.i("EDITFIELDS","SUCCESS")
                                    dispose()
                                    (listener as EditExerciseDialogFragment).setShouldRefresh(exercise)
                                    dismiss()
                                }

                                // On failure the dialog still closes, no refresh is requested, and
                                // the local edits to tracked_items stay in exercise.
                                override fun onError(e: Throwable) {
                                    Log.i("EDITFIELDS",e.toString())
                                    dispose()
                                    dismiss()
                                }

                            })
                    })
            builder.setView(binding.root).create()
        } ?: throw IllegalStateException("Activity cannot be null")
        dialogg.window?.setBackgroundDrawableResource(R.drawable.rounded_dialog)
        // The arguments are read before setAdapters, which needs exercise. The keys match those
        // written by newInstance.
        exercise = arguments?.getParcelable<Exercise>("Exercise")
        user = arguments?.getParcelable<User>("user")
        setAdapters(selectedSpinnerItem)
        return dialogg
    }

    /**
     * This rebuilds both adapters from the current exercise and the given spinner choice. It runs
     * when the dialog is created and after every toggle. If exercise is null, both adapters are
     * null and the lists stay empty.
     */
    private fun setAdapters(selectedSpinnerItem: String?) {
        val dividerItemDecoration = DividerItemDecoration(requireContext(),DividerItemDecoration.VERTICAL)
        val exerciseFieldsTrackedAdapter = exercise?.let { ExerciseFieldsAdapter(true,it,this,spinnerItemValues,selectedSpinnerItem) }
        val exerciseFieldsUntrackedAdapter = exercise?.let { ExerciseFieldsAdapter(false,it,this,spinnerItemValues,selectedSpinnerItem) }
        if (exercise?.type == "cardio"){
            binding.tvTrackedFraction.visibility = View.VISIBLE
            // For cardio exercises the label shows the tracked count. For example, 5 tracked items
            // shows green, and 6 or more shows red.
            binding.tvTrackedFraction.text = getString(R.string.tracked_fraction,exerciseFieldsTrackedAdapter?.itemCount)
            if ((exerciseFieldsTrackedAdapter?.itemCount ?: 0) < 6){
                binding.tvTrackedFraction.setTextColor(ContextCompat.getColor(requireContext(),R.color.green))
            }else{
                binding.tvTrackedFraction.setTextColor(ContextCompat.getColor(requireContext(),R.color.red_color))
            }
        }else{
            binding.tvTrackedFraction.visibility = View.GONE
        }
        binding.tvTracked.text = getString(R.string.tracked)
        // Vertical scrolling is turned off, so the list does not scroll on its own.
        binding.rvTrackedFields.layoutManager = object : LinearLayoutManager(context){
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.rvTrackedFields.adapter = exerciseFieldsTrackedAdapter
        // The divider is added only once, because setAdapters runs on every toggle and would
        // otherwise stack another divider each time.
        if (binding.rvTrackedFields.itemDecorationCount == 0){
            binding.rvTrackedFields.addItemDecoration(dividerItemDecoration)
        }
        if (!itemTouchHelperAttached) {
            itemTouchHelperAttached = true
            exerciseFieldsTrackedAdapter?.itemTouchHelper?.attachToRecyclerView(binding.rvTrackedFields)
        }
        binding.rvUntrackedFields.layoutManager = object : LinearLayoutManager(context){
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.rvUntrackedFields.adapter = exerciseFieldsUntrackedAdapter

        if (binding.rvUntrackedFields.itemDecorationCount == 0){
            binding.rvUntrackedFields.addItemDecoration(dividerItemDecoration)
        }
        // This makes the dividers redraw for the rows of the newly set adapter.
        binding.rvUntrackedFields.invalidateItemDecorations()
    }

    /**
     * The adapters call this when a field is toggled. Checking adds the item to tracked_items and
     * unchecking removes it. In both cases a rep-style item becomes selectedSpinnerItem, and both
     * lists are rebuilt to reflect the change.
     */
    override fun setChecked(isChecked: Boolean, item: String) {
        if (isChecked){
            exercise?.tracked_items?.add(item)
            if (spinnerItemValues.contains(item)){
                selectedSpinnerItem = item
            }
            setAdapters(selectedSpinnerItem)
        }else{
            exercise?.tracked_items?.remove(item)
            if (spinnerItemValues.contains(item)){
                selectedSpinnerItem = item
            }
            setAdapters(selectedSpinnerItem)
        }
    }

    /**
     * This only stores the choice. The adapters receive it on the next setAdapters call.
     */
    override fun setSelectedSpinnerItem(spinnerItem: String) {
        selectedSpinnerItem = spinnerItem
    }

    /**
     * This is an instance method, so it is called on an existing fragment. It returns a new
     * fragment whose arguments use the keys that onCreateDialog reads.
     */
    fun newInstance(exercise:Exercise,user:User):EditFieldsDialogFragment{
        val frag = EditFieldsDialogFragment()
        val args = Bundle()
        args.putParcelable("Exercise",exercise)
        args.putParcelable("user",user)
        frag.arguments = args
        return frag
    }

}
