/*
 * Runs a dialog that edits the sets of one exercise. The arguments supply the exercise, the user,
 * the compact mode and the set position. A sets field decides how many input rows
 * ExerciseDynamicInputAdapterHolder shows, and the rows report edits back through the
 * ExerciseDynamicInputSet callbacks. Once armed, a change to the sets field sends the new count to
 * AddEditWorkoutViewModel.updateExerciseSetCount, swaps in the exercise the server returns and
 * rebuilds the adapter. Row edits, name clicks, history clicks and count refreshes go to the host
 * activity through EditExerciseListener, and each rebuild reads the shared exercise, mCount and
 * sets fields.
 */
package com.evberio.fitsw.fragment.events

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evberio.fitsw.R
import com.evberio.fitsw.activity.events.workout.AddEditWorkoutActivity
import com.evberio.fitsw.adapter.ExerciseDynamicInputAdapterHolder
import com.evberio.fitsw.databinding.CustomDialogItemBinding
import com.evberio.fitsw.fragment.workout.EditFieldsDialogFragment
import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.revamped.ApiResponse
import com.evberio.fitsw.model.revamped.Exercise
import com.evberio.fitsw.model.revamped.ExerciseHolder
import com.evberio.fitsw.utils.Utils
import com.evberio.fitsw.viewmodel.events.workout.AddEditWorkoutViewModel
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.apache.commons.lang3.tuple.MutablePair
import org.mortbay.log.Log

open class EditExerciseDialogFragment : DialogFragment(), View.OnClickListener,
    ExerciseDynamicInputAdapterHolder.ExerciseDynamicInputSet, EditFieldsDialogFragment.EditFieldsDialogInterface {

    private var exercise: Exercise? = null
    private var viewModel: AddEditWorkoutViewModel? = null
    /**
     * Row count handed to each new adapter, clamped to 1..30 by setDynamicInputAdapter.
     */
    private var mCount: Int = 0
    /**
     * Set count as text, sent to the server; refreshes rebuild from this value rather than from
     * the exercise's own sets.
     */
    private var sets: String = "0"
    /**
     * Snapshot of the adapter's final item (field and position) taken by reset before its posted
     * work runs.
     */
    private var previousItem: MutablePair<EditText, Int>? = null
    private var pDialog: SweetAlertDialog? = null
    /**
     * False right after a setup; while false, a change to the sets field calls no server.
     */
    private var shouldTriggerCall = false
    /**
     * When true, the next adapter build blanks zero reps and weights; it is set true initially and
     * again after each successful count update.
     */
    private var shouldCorrectZeroes = true
    private var listener: EditExerciseListener? = null
    /**
     * Nullable because it comes from arguments; the adapter falls back to false.
     */
    private var compactMode: Boolean? = null
    private var setPosition: Int? = null
    /**
     * True only when the exercise's superset value is 1.
     */
    private var isSuperset: Boolean = false
    private var user: User? = null
    /**
     * Current sets-field watcher, kept so setFields can detach it before adding another.
     */
    private var setsWatcher: TextWatcher? = null
    private lateinit var binding: CustomDialogItemBinding
    private lateinit var adapter: ExerciseDynamicInputAdapterHolder

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        viewModel = ViewModelProvider(this).get(AddEditWorkoutViewModel::class.java)
        binding = CustomDialogItemBinding.inflate(LayoutInflater.from(context))
        pDialog = Utils.progressDialog(context)
        // The host must be AddEditWorkoutActivity; any other host fails this cast with
        // ClassCastException.
        listener = requireActivity() as AddEditWorkoutActivity
        val dialog = activity?.let { AlertDialog.Builder(it).setView(binding.root).create() } ?: throw IllegalStateException("Activity cannot be null")

        arguments?.apply {
            exercise = getParcelable("Exercise")
            user = getParcelable("user")
            compactMode = getBoolean("compact_mode", false)
            setPosition = getInt("set_position", 0)
        }
        // A missing exercise also gives false here.
        isSuperset = exercise?.superset == 1

        // A transparent window background leaves only the inflated layout visible.
        dialog.window!!.decorView.setBackgroundResource(android.R.color.transparent)
        sets = exercise?.sets.toString()
        // A null sets value turns into the string "null", so it is mapped to "0";
        // setDynamicInputAdapter then clamps 0 up to one row.
        if (sets == "null") sets = "0"

        setFields()
        // Setup must run after setFields: the setText inside the init path fires the new watcher
        // once, which arms shouldTriggerCall.
        setDynamicInputAdapter(sets.toInt(), true)
        setListeners()
        observeShouldRefresh()
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        // Paired with the terminate_dialog event that terminate logs under the same event name.
        FirebaseAnalytics.getInstance(requireContext()).logEvent("start_add_edit_workout_dialog", Bundle().apply {
            putString("method", "show_dialog")
        })

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeShouldRefresh()
        dialog?.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    private fun observeShouldRefresh() {
        // Observed with the fragment as lifecycle owner, so updates stop once the fragment is
        // destroyed.
        viewModel!!.shouldRefresh?.observe(this) {
            Log.info("REFRESH_TRIGGERED")
            if (it.first) {
                exercise = it.second as Exercise?
                setFields()
                // The adapter is rebuilt from the current sets string, not from the new exercise's
                // count.
                setDynamicInputAdapter(sets.toInt(), true)
                // Resets the flag to false so the same refresh is not applied again.
                viewModel!!.setShouldRefresh(false, exercise)
                Log.info("REFRESH_SUCCESS")
            } else {
                Log.info("REFRESH_FAILURE")
            }
        }
    }

    /**
     * Calling this more than once is expected (setup, refreshes, setShouldRefresh), which is why
     * the watcher is swapped rather than stacked.
     */
    private fun setFields() {
        exercise!!.let {
            // Only the "exercise" type shows the sets row; other types keep whatever visibility
            // the layout gives it.
            if (it.type == "exercise") {
                binding.llSets.visibility = View.VISIBLE
            }
            binding.tvNameItem.text = it.name
            // The watcher from the previous call is removed before a new one is added, so the
            // sets field keeps a single listener.
            setsWatcher?.let { w -> binding.ietSets.etInteger.removeTextChangedListener(w) }
            binding.ietSets.etInteger.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // An emptied field counts as 0, which setDynamicInputAdapter raises to one
                    // row, e.g. clearing the field sends "1" once armed.
                    if (s.toString() == "") {
                        setDynamicInputAdapter(0, false)
                    } else {
                        setDynamicInputAdapter(s.toString().toInt(), false)
                    }
                }

                override fun afterTextChanged(s: Editable) {}
            }.also { w -> setsWatcher = w })
        }
    }

    private fun setListeners() {
        binding.tvNameItem.setOnClickListener(this)
        binding.doneItem.setOnClickListener(this)
        binding.llProgress.setOnClickListener(this)
        binding.btnEditFields.setOnClickListener(this)
    }

    protected fun showProgress() {
        pDialog?.show()
    }

    protected fun hideProgress() {
        if (pDialog?.isShowing == true) {
            pDialog?.dismiss()
        }
    }

    private fun setDynamicInputAdapter(count: Int, isInit: Boolean) {
        // Example: 0 or less gives 1, 12 stays 12, 45 gives 30 and the field is rewritten to "30".
        mCount = if (count <= 0) 1
        else if (count > 30) {
            binding.ietSets.etInteger.setText("30")
            30
        } else count

        if (isInit) {
            // The init path rebuilds the adapter right away and calls no server.
            setExerciseAdapter(exercise!!)
            shouldTriggerCall = false
            binding.ietSets.etInteger.setText("$mCount")
            Log.info("$mCount")
        } else {
            if (shouldTriggerCall) {
                showProgress()
                sets = "$mCount"

                // If no view model is held, one is taken from the context's store and its refresh
                // stream is observed.
                if (viewModel == null) {
                    viewModel = ViewModelProvider(context as ViewModelStoreOwner).get(AddEditWorkoutViewModel::class.java)
                    observeShouldRefresh()
                }

                // The server gets the clamped count as a string; the adapter is not rebuilt until
                // the reply succeeds.
                viewModel!!.updateExerciseSetCount(user, exercise!!.exercise_id, exercise!!.type, sets)
                    ?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(object : SingleObserver<ApiResponse<ExerciseHolder>> {
                        override fun onSubscribe(d: Disposable) {}

                        override fun onSuccess(response: ApiResponse<ExerciseHolder>) {
                            // Success requires the code "1" and a non-null payload; anything else
                            // leaves the current exercise in place.
                            if (response.success == "1" && response.data != null) {
                                response.data?.exercise
                                exercise = response.data?.exercise
                                // Must run before the adapter is rebuilt so the new last row shows
                                // the copied values.
                                copyPreviousValues()
                                shouldCorrectZeroes = true
                                setExerciseAdapter(exercise!!)
                                // Lets the host activity reload its own copy of the set counts.
                                listener!!.refreshSetCountData()
                                hideProgress()
                            } else {
                                // The server code and message are shown to the user and also
                                // stored as a Crashlytics custom key.
                                Utils.showSnackbar(context, "Server error. Code: " + response.success + " Message: " + response.message)
                                FirebaseCrashlytics.getInstance().setCustomKey("exercise_dialog_err", "Server error. Code: " + response.success + " Message: " + response.message)
                                hideProgress()
                            }
                        }

                        // On failure the exercise and adapter stay as they were, while the field
                        // keeps the typed count.
                        override fun onError(e: Throwable) {
                            Log.info("$e")
                            hideProgress()
                        }
                    })

            } else {
                // The first text change after setup only arms the next one to call the server
                shouldTriggerCall = true
            }
        }
    }

    /**
     * With at least two entries in set_data, the last entry takes reps, weight, time, rest and
     * notes from the entry before it. For example, growing from 3 to 4 sets fills set 4 from set
     * 3. With fewer than two entries nothing changes.
     */
    private fun copyPreviousValues() {
        exercise!!.let {
            if (it.set_data.size >= 2) {
                val secondToLastValues = it.set_data[it.set_data.size - 2].component5()
                val lastValues = it.set_data[it.set_data.size - 1].component5()

                lastValues.apply {
                    reps = secondToLastValues.reps
                    weight = secondToLastValues.weight
                    time = secondToLastValues.time
                    rest = secondToLastValues.rest
                    notes = secondToLastValues.notes
                }
            }
        }
    }

    private fun setExerciseAdapter(exercise: Exercise) {
        // The flag is cleared before correcting, so zeros are blanked at most once per arming.
        if (shouldCorrectZeroes) {
            shouldCorrectZeroes = false
            correctZeroes(exercise)
        }
        // A fresh adapter is built each time, so mCount must already hold the clamped count.
        adapter = ExerciseDynamicInputAdapterHolder(mCount, exercise, this, false, compactMode ?: false, isSuperset, setPosition ?: 0)
        binding.rvDynamicInput.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvDynamicInput.adapter = adapter
    }

    /**
     * Swaps the exercise into the existing adapter without rebuilding it; it needs an adapter
     * already built, and a null exercise is ignored.
     */
    fun updateExerciseAdapter(exercise: Exercise?) {
        exercise?.let {
            this.exercise = exercise
            adapter.exercise = exercise
            // Refreshes rows from position 1 onward; row 0 is not rebound. For example, a count of
            // 4 refreshes rows 1 to 3.
            adapter.notifyItemRangeChanged(1, adapter.count - 1)
        }
    }

    /**
     * Turns "0" reps and weights into empty strings so those inputs start blank; time, rest and
     * notes are left alone.
     */
    private fun correctZeroes(exercise: Exercise) {
        for (data in exercise.set_data) {
            val result = data.component5()
            if (result.reps == "0") result.reps = ""
            if (result.weight == "0") result.weight = ""
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Done hands control to the adapter's finalization; the other views forward to the
            // host listener or open the fields dialog.
            R.id.done_item -> adapter.finalization()
            R.id.tv_name_item -> listener!!.onNameClicked()
            R.id.llProgress -> listener!!.historyClicked()
            R.id.btn_edit_fields -> callEditFieldsDialogFragment()
        }
    }

    private fun callEditFieldsDialogFragment() {
        // Both exercise and user must be non-null here, and this fragment becomes the child
        // dialog's listener.
        val newFragment = EditFieldsDialogFragment().newInstance(exercise!!, user!!)
        newFragment.setEditFieldsDialogListener(this)
        newFragment.show(childFragmentManager, "EditFieldsDialog")
    }

    /**
     * The latest exercise is always stored; the host's saveDetails runs only when shouldTrigger is
     * set, with isAssigned true and shouldRefresh false.
     */
    override fun setDynamicExerciseData(exercise: Exercise, position: Int, fieldType: String, value: String, shouldTrigger: Boolean, shouldTriggerBulk: Boolean) {
        this.exercise = exercise
        if (shouldTrigger) {
            listener!!.saveDetails(exercise, position, fieldType, value, true, false, shouldTriggerBulk)
        }
        Log.info("Exercise set data = " + exercise.set_data)
    }

    override fun terminate() {
        // binding is lateinit, so it is touched only once onCreateDialog has inflated it.
        if (::binding.isInitialized) {
            binding.rvDynamicInput.clearFocus()
        }
        FirebaseAnalytics.getInstance(requireContext()).logEvent("start_add_edit_workout_dialog", Bundle().apply {
            putString("method", "terminate_dialog")
        })
        dismiss()
    }

    interface EditExerciseListener {
        fun onNameClicked()
        fun historyClicked()
        fun refreshSetCountData()
        fun saveDetails(edited: Exercise?, position: Int?, fieldType: String?, value: String?, isAssigned: Boolean?, shouldRefresh: Boolean?, shouldTriggerBulk: Boolean?)
        fun callEditFieldsDialogFragment()
    }

    /**
     * The final item is read now and again inside the posted block, after the list has laid out.
     * If its position changed and both fields share a hint, the text moves to the new final field,
     * and a focused final field loses focus and the keyboard.
     */
    override fun reset(position: Int, count: Int) {
        previousItem = adapter.finalItem
        binding.rvDynamicInput.post {
            // With a count of 1 or less, only the range refresh runs.
            if (count > 1) {
                previousItem?.let { previous ->
                    if (previous.right != adapter.finalItem.right) {
                        if (previous.left.hint == (adapter.finalItem.left as EditText).hint) {
                            (adapter.finalItem.left as EditText).setText(previous.left.text)
                        }
                        if ((adapter.finalItem.left as EditText).hasFocus()) {
                            val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            inputMethodManager.hideSoftInputFromWindow((adapter.finalItem.left as EditText).windowToken, 0)
                            (adapter.finalItem.left as EditText).clearFocus()
                        }
                    }
                }
            }
            adapter.notifyItemRangeChanged(position, count)
        }
    }

    /**
     * A member function, so it is called on an existing instance; its bundle keys must match those
     * read in onCreateDialog.
     */
    fun newInstance(
        exercise: Exercise,
        user: User,
        compactMode: Boolean,
        setPosition: Int
    ): EditExerciseDialogFragment {
        return EditExerciseDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable("Exercise", exercise)
                putParcelable("user", user)
                putBoolean("compact_mode", compactMode)
                putInt("set_position", setPosition)
            }
        }
    }

    /**
     * Sets up fields and the adapter again through the init path, so the text reset it causes only
     * re-arms shouldTriggerCall and sends nothing to the server.
     */
    override fun setShouldRefresh(exercise: Exercise?) {
        this.exercise = exercise
        setFields()
        setDynamicInputAdapter(sets.toInt(), true)
    }
}
