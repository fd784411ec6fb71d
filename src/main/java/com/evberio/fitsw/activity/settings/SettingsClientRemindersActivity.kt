/*
 * Shows and edits four event reminders (workout, task, nutrition and simplified nutrition), each
 * with an on/off switch and a time field. On each resume the activity asks SettingsViewModel to
 * query user preferences, and the observer set up in onCreate passes the result to refreshLayout,
 * which fills the switches and times. Toggling a switch sends the enabled flag through
 * updateEventReminder, and tapping a time field opens a TimePickerDialog whose chosen time is
 * shown and sent the same way. refreshLayout detaches the switch listeners while it writes values,
 * so that only user actions send updates.
 */
package com.evberio.fitsw.activity.settings

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.evberio.fitsw.R
import com.evberio.fitsw.activity.base.BaseActivity
import com.evberio.fitsw.databinding.ActivitySettingsClientRemindersBinding
import com.evberio.fitsw.model.revamped.user.UserPreferences
import com.evberio.fitsw.utils.DateHelper
import com.evberio.fitsw.viewmodel.user.SettingsViewModel

import java.text.ParseException

class SettingsClientRemindersActivity : BaseActivity(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {

    /**
     * Refers to the activity itself; it serves as the ViewModelStoreOwner and as the dialog
     * context.
     */
    private val context = this

    private lateinit var binding: ActivitySettingsClientRemindersBinding

    private lateinit var viewModel: SettingsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsClientRemindersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar(getString(R.string.client_reminders), null)
        initBackButton()

        // The ViewModel is scoped to this activity, and null preference values are ignored by the
        // observer.
        viewModel = ViewModelProvider(context).get(SettingsViewModel::class.java)
        viewModel.userPreferences.observe(this, { userPrefs ->
            userPrefs?.let {
                refreshLayout(it)
            }
        })

        initListeners()
    }

    /**
     * All eight views report to this activity: the switches go to onCheckedChanged and the time
     * fields go to onClick.
     */
    private fun initListeners() {
        binding.switchNutrition.setOnCheckedChangeListener(this)
        binding.switchSimplifiedNutrition.setOnCheckedChangeListener(this)
        binding.switchTask.setOnCheckedChangeListener(this)
        binding.switchWorkout.setOnCheckedChangeListener(this)

        binding.etNutritionTime.setOnClickListener(this)
        binding.etTaskTime.setOnClickListener(this)
        binding.etWorkoutTime.setOnClickListener(this)
        binding.etSimplifiedNutritionTime.setOnClickListener(this)
    }

    /**
     * Only the switches are detached, because setting text on the time fields from code does not
     * fire their click listeners.
     */
    private fun removeListeners() {
        binding.switchNutrition.setOnCheckedChangeListener(null)
        binding.switchSimplifiedNutrition.setOnCheckedChangeListener(null)
        binding.switchTask.setOnCheckedChangeListener(null)
        binding.switchWorkout.setOnCheckedChangeListener(null)
    }

    override fun onResume() {
        super.onResume()
        // The result comes back through the observer registered in onCreate, so the screen
        // refreshes on every resume.
        viewModel.queryUserPreferences()
    }

    private fun refreshLayout(userPrefs: UserPreferences?) {
        userPrefs?.event_reminders?.let {
            // Detach listeners so setting the switches does not send updates back
            removeListeners()

            // Enabled is stored as a string, and only "1" checks a switch, so a missing reminder
            // or any other value leaves it unchecked.
            binding.switchWorkout.isChecked = it.workout?.enabled == "1"
            binding.switchTask.isChecked = it.task?.enabled == "1"
            binding.switchNutrition.isChecked = it.nutrition?.enabled == "1"
            binding.switchSimplifiedNutrition.isChecked = it.simplified_nutrition?.enabled == "1"

            // If the stored time cannot be prettified, the raw stored string is shown instead.
            try {
                binding.etWorkoutTime.text = DateHelper.prettifyTime(it.workout?.time)
            } catch (pe: ParseException) {
                binding.etWorkoutTime.text = it.workout?.time
            }

            try {
                binding.etTaskTime.text = DateHelper.prettifyTime(it.task?.time)
            } catch (pe: ParseException) {
                binding.etTaskTime.text = it.task?.time
            }

            try {
                binding.etNutritionTime.text = DateHelper.prettifyTime(it.nutrition?.time)
            } catch (pe: ParseException) {
                binding.etNutritionTime.text = it.nutrition?.time
            }

            try {
                binding.etSimplifiedNutritionTime.text =
                    DateHelper.prettifyTime(it.simplified_nutrition?.time)
            } catch (pe: ParseException) {
                binding.etSimplifiedNutritionTime.text =
                    it.simplified_nutrition?.time
            }

            // The listeners are reattached only after every switch is set, so the assignments
            // above send no updates.
            initListeners()
        }
    }

    override fun onClick(v: View?) {
        // Each time field opens a picker that is bound to that same field.
        when (v?.id) {
            R.id.etWorkoutTime -> createTimePicker(binding.etWorkoutTime)
            R.id.etTaskTime -> createTimePicker(binding.etTaskTime)
            R.id.etNutritionTime -> createTimePicker(binding.etNutritionTime)
            R.id.etSimplifiedNutritionTime -> createTimePicker(binding.etSimplifiedNutritionTime)
        }
    }

    private fun createTimePicker(view: TextView) {
        // i is the hour from 0 to 23 and j is the minute, with no zero padding, so 9:05 becomes
        // "9:5:00".
        val timePickerListener = TimePickerDialog.OnTimeSetListener { timePicker, i, j ->
            if (!isDestroyed && !isFinishing) {
                val timeText = "$i:$j:00"
                try {
                    view.text = DateHelper.prettifyTime(timeText)
                } catch (pe: ParseException) {
                    view.text = timeText
                }

                // Turns the field's id back into the reminder key that the view model expects.
                val reminderType = when (view.id) {
                    R.id.etWorkoutTime -> "workout"
                    R.id.etTaskTime -> "task"
                    R.id.etNutritionTime -> "nutrition"
                    R.id.etSimplifiedNutritionTime -> "simplified_nutrition"
                    else -> "workout"
                }

                // Sends only the time and passes null for the enabled flag.
                viewModel.updateEventReminder(reminderType, timeText, null)
            }
        }

        try {
            // For example, "07:30:00" gives hours "07" and minutes "30", so the picker opens at
            // 7:30, shown in 12-hour format because is24HourView is false.
            val timeText = DateHelper.normalizeTime(view.text.toString())
            var hours = "12"
            var minutes = "00"

            // Expects "HH:mm:ss"; otherwise the picker opens at 12:00
            if (timeText.length == 8) {
                hours = timeText.substring(0, 2)
                minutes = timeText.substring(3, 5)
            }

            val picker =
                TimePickerDialog(context, timePickerListener, hours.toInt(), minutes.toInt(), false)
            picker.show()
        } catch (e: Exception) {
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            // Each switch sends 1 or 0 as its enabled flag, with null for the time.
            R.id.switchWorkout -> viewModel.updateEventReminder("workout", null, if (isChecked) 1 else 0)
            R.id.switchTask -> viewModel.updateEventReminder("task", null, if (isChecked) 1 else 0)
            R.id.switchNutrition -> viewModel.updateEventReminder("nutrition", null, if (isChecked) 1 else 0)
            R.id.switchSimplifiedNutrition -> viewModel.updateEventReminder("simplified_nutrition", null, if (isChecked) 1 else 0)
        }
    }
}
