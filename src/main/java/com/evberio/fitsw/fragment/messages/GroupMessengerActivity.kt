/*
 * Lets the user write one message and send it right away, or schedule it, to many clients at once.
 * Recipients are chosen by client, by account tag, or as all clients. The class keeps the chosen
 * recipients, the date and time, and edit mode in its own fields. Its listeners update those
 * fields and the recipients text. A confirmation dialog then passes the fields to
 * MessengerViewModel, which also supplies the scheduled-message list shown in the recycler.
 */
package com.evberio.fitsw.fragment.messages

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import android.widget.TimePicker
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evberio.fitsw.R
import com.evberio.fitsw.activity.base.BaseActivity
import com.evberio.fitsw.adapter.messaging.ScheduledMessageAdapter
import com.evberio.fitsw.databinding.ActivityGroupMessengerBinding
import com.evberio.fitsw.fragment.app.ChooseClientFragment
import com.evberio.fitsw.fragment.app.ChooseItemFragment
import com.evberio.fitsw.fragment.app.ChooseItemFragment.ChooseItemWrapper
import com.evberio.fitsw.model.ListDashboard.ListDashboard_Detail
import com.evberio.fitsw.model.ScheduledMessage
import com.evberio.fitsw.model.revamped.user.AccountTag
import com.evberio.fitsw.utils.DateHelper
import com.evberio.fitsw.utils.IntervalTimePickerDialog
import com.evberio.fitsw.utils.PrefManager
import com.evberio.fitsw.viewmodel.app.MessengerViewModel
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import java.util.Locale
import me.drakeet.materialdialog.MaterialDialog

class GroupMessengerActivity : BaseActivity(), ScheduledMessageAdapter.Listener, View.OnClickListener,
    DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    /**
     * Set in onCreate before any view or listener is used.
     */
    private lateinit var binding: ActivityGroupMessengerBinding
    /**
     * Stays null until the first non-null list arrives from the view model; updateRecycler then
     * creates it once and reuses it.
     */
    private var adapter: ScheduledMessageAdapter? = null

    /**
     * The date and time that is displayed and sent to the view model; selectedCalendar holds the
     * state the pickers edit and copy into this field.
     */
    private var selectedDateTime: Date = Date()
    private val selectedCalendar = Calendar.getInstance()
    private var selectedClients: MutableList<ListDashboard_Detail?> = mutableListOf()
    private var selectedTags = mutableListOf<AccountTag>()

    private lateinit var viewModel: MessengerViewModel

    /**
     * True while the scheduling controls are shown instead of the default send controls;
     * toggleScheduling flips it.
     */
    private var scheduling = false
    /**
     * Edit mode: set when an existing scheduled message is loaded; the save button then updates
     * that message instead of creating a new one.
     */
    private var editing = false
    private var editingMessage: ScheduledMessage? = null
    private var sendToAll = false
    private var specifyByTag = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupMessengerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar(getString(R.string.group_messenger), null)
        initBackButton()

        // The view model must exist before onResume runs and before any click can reach it.
        setupWithViewModel()
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list and the tag choices are refreshed after returning from
        // another screen.
        viewModel.getScheduledMessages_2()
        viewModel.queryTags()
    }

    private fun setupWithViewModel() {
        viewModel = ViewModelProvider(this)[MessengerViewModel::class.java]
        viewModel.scheduledMessages.observe(this) {
            it?.let { list ->
                updateRecycler(list)
            }
        }
    }

    private fun setupViews() {
        binding.etClients.setOnClickListener(this)
        binding.etDateTime.setOnClickListener(this)
        binding.btnSend.setOnClickListener(this)
        binding.btnSchedule.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
        binding.btnSave.setOnClickListener(this)

        binding.checkAll.setOnCheckedChangeListener { _, isChecked ->
            sendToAll = isChecked
            updateRecipientsField(selectedClients, selectedTags)
        }
        // Picking by tag hides and clears the all-clients box, so sendToAll is always false in tag
        // mode.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radBtnName -> {
                    specifyByTag = false
                    binding.checkAll.visibility = View.VISIBLE
                }
                R.id.radBtnTag -> {
                    specifyByTag = true
                    binding.checkAll.isChecked = false
                    binding.checkAll.visibility = View.GONE
                }
            }
            updateRecipientsField(selectedClients, selectedTags)
        }
    }

    private fun updateRecycler(scheduledMessageList: List<ScheduledMessage>) {
        // The layout manager is set only once, when the adapter is first created; later lists are
        // pushed into the existing adapter.
        adapter.let {
            if (it == null) {
                binding.recycler.layoutManager =
                    LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                adapter = ScheduledMessageAdapter(scheduledMessageList, this)
                binding.recycler.adapter = adapter
            } else {
                it.updateList(scheduledMessageList)
            }
        }
    }

    private fun pickDate() {
        val dialog = DatePickerDialog(
            this,
            this,
            selectedCalendar.get(Calendar.YEAR),
            selectedCalendar.get(Calendar.MONTH),
            selectedCalendar.get(Calendar.DAY_OF_MONTH)
        )
        // Days before today can't be chosen; the start values come from the last date picked.
        dialog.datePicker.minDate = System.currentTimeMillis()
        dialog.show()
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Only the date fields change; the hour and minute already in the calendar are kept until
        // onTimeSet replaces them.
        selectedCalendar[Calendar.YEAR] = year
        selectedCalendar[Calendar.MONTH] = month
        selectedCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        selectedDateTime = selectedCalendar.time
        setDateTimeText(selectedDateTime)
        // The time picker is chained after the date picker, so one tap on the date field sets
        // both.
        pickTime()
    }

    private fun setDateTimeText(date: Date) {
        // If formatting fails, the field falls back to the Date's default toString text.
        binding.etDateTime.text = try {
            DateHelper.formatDate(date, "MMM dd, yyyy hh:mm aa", Locale.getDefault())
        } catch (e: ParseException) {
            date.toString()
        }
    }

    private fun pickTime() {
        IntervalTimePickerDialog(
            this,
            this,
            selectedCalendar[Calendar.HOUR_OF_DAY],
            selectedCalendar[Calendar.MINUTE],
            false
        ).show()
    }

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        // Kotlin's indexed assignment calls Calendar.set(year, month, day, hour, minute, second),
        // so this keeps the date, sets the new hour and minute, and sets the seconds to 0. For
        // example, 14:30 becomes 14:30:00.
        selectedCalendar[selectedCalendar[Calendar.YEAR], selectedCalendar[Calendar.MONTH], selectedCalendar[Calendar.DAY_OF_MONTH], hourOfDay, minute] =
            0
        selectedDateTime = selectedCalendar.time
        setDateTimeText(selectedDateTime)
    }

    override fun onDeleteClicked(message: ScheduledMessage?) {
        // A message with no id opens no dialog; the delete runs only after the user confirms.
        message?.id?.let { id ->
            AlertDialog.Builder(this)
                .setTitle(R.string.alert)
                .setMessage(getString(R.string.are_you_sure_delete))
                .setPositiveButton(R.string.delete_title) { dialogInterface, _ ->
                    viewModel.deleteScheduledMessage(id)
                    dialogInterface.dismiss()
                }
                .setNegativeButton(R.string.cancel) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
                .show()
        }
    }

    override fun onEditClicked(message: ScheduledMessage?) {
        message?.let {
            editing = true
            editingMessage = it
            binding.tvEditingLabel.visibility = View.VISIBLE
            // scheduling is forced to false so that the toggle below always switches the
            // scheduling controls on. Because of that, the reset branch of toggleScheduling is not
            // reached here.
            scheduling = false
            toggleScheduling()
            // Recipients without a user_id_number become null entries, so the list can hold nulls.
            selectedClients =
                it.recipients?.map { scheduledMessageRecipient ->
                    if (scheduledMessageRecipient.user_id_number != null) {
                        ListDashboard_Detail().apply {
                            clientIDNumber = scheduledMessageRecipient.user_id_number.toString()
                            clientUserID = scheduledMessageRecipient.user_name
                        }
                    } else null
                } as MutableList<ListDashboard_Detail?>
            updateRecipientsField(selectedClients, selectedTags)
            binding.etMessage.setText(it.message)
            // Setting the checkbox runs its change listener, which updates sendToAll and the
            // recipients text.
            binding.checkAll.isChecked = it.send_to_all == 1
            selectedDateTime = DateHelper.parseDate(it.send_at, DateHelper.API_DATETIME)
            setDateTimeText(selectedDateTime)
            binding.etMessage.requestFocus()
        }
    }

    /**
     * The Schedule and Cancel buttons both call this. Leaving scheduling mode while editing drops
     * the edit through resetFields.
     */
    private fun toggleScheduling() {
        scheduling = !scheduling
        if (scheduling) {
            binding.groupScheduling.visibility = View.VISIBLE
            binding.groupDefault.visibility = View.GONE
            setDateTimeText(selectedDateTime)
        } else {
            if (editing)
                resetFields()
            binding.groupDefault.visibility = View.VISIBLE
            binding.groupScheduling.visibility = View.GONE
        }
    }

    /**
     * Puts every field and flag back to a new-message state; this runs after each confirmed send,
     * schedule or update.
     */
    private fun resetFields() {
        scheduling = false
        binding.groupDefault.visibility = View.VISIBLE
        binding.groupScheduling.visibility = View.GONE
        selectedClients.clear()
        selectedTags.clear()
        updateRecipientsField(selectedClients, selectedTags)
        binding.etMessage.setText("")
        selectedDateTime = Date()
        setDateTimeText(selectedDateTime)
        editing = false
        editingMessage = null
        binding.tvEditingLabel.visibility = View.GONE
    }

    private fun confirmationDialog(msg: CharSequence?, schedule: Boolean) {
        // Does nothing when the message text is empty.
        if (msg.isNullOrEmpty()) {
            return
        }
        var message = getString(R.string.confirm_send_to_multiple)
        if (schedule) {
            val dateString =
                try {
                    DateHelper.formatDate(selectedDateTime, "MMM dd, yyyy hh:mm aa", Locale.getDefault())
                } catch (e: ParseException) {
                    selectedDateTime.toString()
                }
            message = "Schedule this message at $dateString?"
        }
        // The value sent to the view model always uses API_DATETIME with an English locale, apart
        // from the display format and the device locale.
        val realDate = DateHelper.formatDate(selectedDateTime, DateHelper.API_DATETIME, Locale.ENGLISH)
        val materialDialog = MaterialDialog(this).apply {
            setTitle(resources.getString(R.string.message_multiple_clients))
                .setMessage(message)
                .setPositiveButton(resources.getString(R.string.ok)) {
                    if (schedule) {
                        // In edit mode the loaded message's id is updated; if that message has no
                        // id, nothing is sent but the fields are still reset below.
                        if (editing) {
                            editingMessage?.id?.let { id ->
                                viewModel.updateScheduledMessage(
                                    id,
                                    msg.toString(),
                                    selectedClients,
                                    realDate,
                                    sendToAll,
                                    specifyByTag,
                                    selectedTags
                                )
                            }
                        } else {
                            viewModel.scheduleMessage(
                                msg.toString(),
                                selectedClients,
                                realDate,
                                sendToAll,
                                specifyByTag,
                                selectedTags
                            )
                        }
                    } else {
                        viewModel.sendMessageMultiple(
                            msg.toString(),
                            selectedClients,
                            sendToAll,
                            specifyByTag,
                            selectedTags
                        )
                    }
                    // Resets the form after any confirmed action, which also leaves edit mode.
                    resetFields()
                    dismiss()
                }
                .setNegativeButton(resources.getString(R.string.cancel)) {
                    dismiss()
                }
                .show()
        }
    }

    private fun updateRecipientsField(clients: List<ListDashboard_Detail?>, tags: List<AccountTag>) {
        // The branches are checked in this order: all clients (only in name mode), then tag mode
        // with or without tags, then no clients, then the client names.
        if (sendToAll && !specifyByTag) {
            binding.etClients.text = getString(R.string.all_clients)
        } else if (specifyByTag && tags.isEmpty()) {
            binding.etClients.text = getString(R.string.select_tags)
        } else if (specifyByTag && tags.isNotEmpty()) {
            // Tags are joined with ", ", and each shows its name or else its id. The separator is
            // left out after any tag whose id equals the last tag's id. For example, tags A(1) and
            // B(2) give "A, B".
            binding.etClients.text = StringBuilder().apply {
                tags.forEach {
                    append(it.name ?: it.id)
                    if (it.id != tags.last().id) append(", ")
                }
            }.toString()
        } else if (clients.isEmpty()) {
            binding.etClients.text = getString(R.string.select_clients)
        } else {
            // Each client shows its display name or else its user id. The separator is left out
            // after any entry whose clientIDNumber equals the last entry's.
            binding.etClients.text = StringBuilder().apply {
                clients.forEach {
                    append(it?.clientDisplayName ?: it?.clientUserID)
                    if (it?.clientIDNumber != clients.last()?.clientIDNumber) append(", ")
                }
            }.toString()
        }
    }

    override fun onBackPressed() {
        // The tag matches the one used when the picker fragment is added, so a back press while
        // picking brings the main layout back before the back stack pops.
        val clientsFragment = supportFragmentManager.findFragmentByTag("recipient_picker")
        if (clientsFragment != null) {
            binding.groupMessengerCL.visibility = View.VISIBLE
            setTopRight(BaseActivity.TopRightType.NONE)
        }
        super.onBackPressed()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnSchedule, R.id.btnCancel -> toggleScheduling()
            R.id.etDateTime -> pickDate()
            R.id.btnSend -> confirmationDialog(binding.etMessage.text, false)
            R.id.btnSave -> confirmationDialog(binding.etMessage.text, true)
            R.id.etClients -> {
                // The picker opens only when PrefManager holds a user; otherwise the tap does
                // nothing.
                PrefManager.getInstance(this).user?.let {
                    val fragment: Fragment = if (specifyByTag) {
                        // Uses the tags the view model has loaded so far, and an empty list if
                        // none have arrived.
                        val tagLs: List<AccountTag> = viewModel.tags.value ?: mutableListOf()
                        val itemLs: ArrayList<ChooseItemWrapper> = arrayListOf()
                        tagLs.forEach { tag ->
                            itemLs.add(ChooseItemWrapper(tag.id, tag.name, tag))
                        }
                        ChooseItemFragment.newInstance(itemLs, false).apply {
                            setListener(object : ChooseItemFragment.ChooseItemListener() {
                                override fun onItemsChosen(items: MutableList<ChooseItemWrapper?>) {
                                    // Each choice replaces the whole tag selection rather than
                                    // adding to it.
                                    selectedTags = mutableListOf()
                                    items.forEach {tag ->
                                        selectedTags.add(tag?.payload as AccountTag)
                                    }

                                    updateRecipientsField(selectedClients, selectedTags)
                                    // Pops the picker fragment and shows the main layout again,
                                    // the same as the back button does.
                                    supportFragmentManager.popBackStack()
                                    binding.groupMessengerCL.visibility = View.VISIBLE
                                }
                            })
                        }
                    } else {
                        ChooseClientFragment.newInstance(it, false).apply {
                            setListener(object : ChooseClientFragment.Companion.ChooseClientListener() {
                                override fun onClientsChosen(clients: MutableList<ListDashboard_Detail?>) {
                                    // The chosen list replaces the old one, so later changes by
                                    // resetFields act on this list.
                                    selectedClients = clients
                                    updateRecipientsField(selectedClients, selectedTags)
                                    supportFragmentManager.popBackStack()
                                    binding.groupMessengerCL.visibility = View.VISIBLE
                                }
                            })
                        }
                    }
                    // The picker replaces the content container and goes on the back stack with
                    // the tag onBackPressed looks for; the messenger layout is hidden while it is
                    // shown.
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.contentFL, fragment, "recipient_picker")
                        .addToBackStack(null)
                        .commit()
                    binding.groupMessengerCL.visibility = View.GONE
                }
            }
        }
    }
}
