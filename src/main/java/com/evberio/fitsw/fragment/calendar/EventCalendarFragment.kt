/*
 * Shows one client's schedule as a list of days starting at startDate, DAYS_PER_PAGE days at a
 * time, fed by EventCalendarViewModel's events LiveData. A change of type or start date, or a
 * return to the screen, reloads from offset 0; scrolling to the bottom asks loadMore for the next
 * page at offset loadedDays. The adapter reports taps, completion changes, selections and drags
 * back through EventCalendarListener. Selections collect in selectedEvents, which the adapter
 * shares, and the delete button works through them. Completion calls are made here and kept in
 * disposables, while loads, moves and deletes go through the view model.
 */
package com.evberio.fitsw.fragment.calendar

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.evberio.fitsw.R
import com.evberio.fitsw.activity.events.AddEditEventActivity
import com.evberio.fitsw.activity.events.nutrition.AddEditNutritionActivity
import com.evberio.fitsw.activity.events.nutrition.NutritionDetailsActivity
import com.evberio.fitsw.activity.events.task.AddEditTaskActivity
import com.evberio.fitsw.activity.events.task.TaskDetailsActivity
import com.evberio.fitsw.activity.events.workout.AddEditWorkoutActivity
import com.evberio.fitsw.activity.events.workout.WorkoutDetailsActivity
import com.evberio.fitsw.adapter.EventCalendarAdapter
import com.evberio.fitsw.databinding.FragmentEventCalendarBinding
import com.evberio.fitsw.fragment.base.BaseFragment
import com.evberio.fitsw.model.ClientOpenCompleteDashboard
import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.revamped.ApiResponse
import com.evberio.fitsw.model.revamped.UserEvent
import com.evberio.fitsw.model.revamped.events.DayData
import com.evberio.fitsw.utils.DateHelper
import com.evberio.fitsw.utils.PrefManager
import com.evberio.fitsw.utils.Utils
import com.evberio.fitsw.viewmodel.events.EventCalendarViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import java.text.ParseException
import java.util.Calendar
import java.util.Locale

/**
 * A client's events day by day from a start date, filtered by event type. Events can be opened,
 * completed, dragged to another day or deleted several at once; tapping a day (or the add button,
 * for today) adds a workout, nutrition plan or task on it.
 */
class EventCalendarFragment : BaseFragment(), EventCalendarAdapter.EventCalendarListener {

    companion object {
        /**
         * Page size counted in days, used both for the first load and for each loadMore.
         */
        private const val DAYS_PER_PAGE = 25
        /**
         * Indexed by the type spinner's position, so the order must match the spinner's entries; a
         * position past the end falls back to "all".
         */
        private val EVENT_TYPES = arrayOf("all", "workout", "task", "nutrition")

        @JvmStatic
        fun newInstance(user: User?, clientId: String?, clientName: String?): EventCalendarFragment {
            return EventCalendarFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("user", user)
                    putString("client_id", clientId)
                    putString("client_name", clientName)
                }
            }
        }
    }

    /** Scrolls a day into view at the bottom of the list, for dragging an event downwards. */
    class DownSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int = SNAP_TO_END
        /**
         * Speed is 100 / dpi milliseconds per pixel. At 400 dpi that is 0.25 ms, so a 1000-pixel
         * scroll takes about 250 ms.
         */
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float = 100f / displayMetrics.densityDpi
    }

    /** Scrolls a day into view at the top of the list, for dragging an event upwards. */
    class UpSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        /**
         * Same speed as DownSmoothScroller; only the edge the day snaps to differs.
         */
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float = 100f / displayMetrics.densityDpi
    }

    private var _binding: FragmentEventCalendarBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, which sets _binding back to null.
     */
    private val binding get() = _binding!!
    private lateinit var viewModel: EventCalendarViewModel
    private var adapter: EventCalendarAdapter? = null
    /**
     * The adapter gets this same list, so selections made through onItemSelected and
     * onItemDeselected are visible on both sides.
     */
    private val selectedEvents = ArrayList<UserEvent>()
    /**
     * Holds the completion requests; cleared when the view is destroyed.
     */
    private val disposables = CompositeDisposable()

    private var user: User? = null
    private var clientId: String? = null
    private var clientName: String? = null
    /**
     * pickStartDate writes it in %04d-%02d-%02d form, and it is passed as the start of every load.
     */
    private var startDate: String = DateHelper.getTodayFormatted()
    private var eventType = "all"
    /**
     * Number of days last delivered. It is the offset for the next loadMore and, while 0, marks
     * that no data has arrived yet.
     */
    private var loadedDays = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to the user stored in preferences when the arguments carry none.
        user = arguments?.getParcelable("user") ?: PrefManager.getInstance(requireContext()).user
        clientId = arguments?.getString("client_id")
        clientName = arguments?.getString("client_name")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentEventCalendarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvClientName.text = clientName
        showStartDate()

        adapter = EventCalendarAdapter(emptyList(), selectedEvents, this)
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Reaching the last day loads the next days.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && loadedDays > 0) {
                    viewModel.loadMore(clientId, eventType, startDate, loadedDays, DAYS_PER_PAGE)
                }
            }
        })

        binding.spinnerEventType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                val type = EVENT_TYPES.getOrElse(position) { "all" }
                // A spinner reports its first selection when it is set up; position 0 maps to
                // "all", the current type, so that report causes no reload.
                if (type != eventType) {
                    eventType = type
                    reload()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.btnCalendar.setOnClickListener { pickStartDate() }
        binding.dateCL.setOnClickListener { pickStartDate() }
        // The add button always uses today; a tapped day passes its own date through onDayPressed.
        binding.fab.setOnClickListener { addEventOn(DateHelper.getTodayFormatted()) }
        binding.ivDeleteMultiple.setOnClickListener { onDeleteMultipleClicked() }
        binding.tvSelectLabel.setOnClickListener { onDeleteMultipleClicked() }

        viewModel = ViewModelProvider(this).get(EventCalendarViewModel::class.java)
        viewModel.getLoadingData().observe(viewLifecycleOwner) { loading ->
            if (loading != null && loading > 0) binding.progressBar.show() else binding.progressBar.hide()
        }
        // The adapter gets days only through this observer, so reload and loadMore reach the list
        // only if they post into this same LiveData.
        viewModel.getEventsLiveData(clientId, eventType, startDate, 0, DAYS_PER_PAGE).observe(viewLifecycleOwner) { days ->
            loadedDays = days?.size ?: 0
            adapter?.updateList(days)
        }
    }

    override fun onResume() {
        super.onResume()
        // Events added or changed in the screens opened from here show on return.
        if (loadedDays > 0) reload()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes pending completion calls, so their callbacks never run after the view
        // is gone.
        disposables.clear()
        _binding = null
    }

    private fun reload() {
        // Always one page from offset 0, so days that were added by scrolling are dropped.
        viewModel.getEventsInRange(clientId, eventType, startDate, 0, DAYS_PER_PAGE)
    }

    private fun showStartDate() {
        binding.tvDate.text = try {
            DateHelper.prettifyDate(startDate)
        } catch (e: ParseException) {
            // Shows the raw string when it cannot be parsed.
            startDate
        }
    }

    private fun pickStartDate() {
        val calendar = Calendar.getInstance()
        try {
            calendar.time = DateHelper.parseDate(startDate)
        } catch (e: ParseException) {
            // starts from today
        }
        DatePickerDialog(requireContext(), { _, year, month, day ->
            startDate = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)
            showStartDate()
            // A new start date restarts the list at offset 0.
            reload()
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    /**
     * The first tap starts selecting events; the next one deletes the selected events after a
     * confirmation, or stops selecting when none is selected.
     */
    private fun onDeleteMultipleClicked() {
        // adapter is null until onViewCreated has run.
        val adapter = adapter ?: return
        if (!adapter.isSelecting) {
            adapter.toggleSelecting()
            return
        }
        if (selectedEvents.isEmpty()) {
            adapter.toggleSelecting()
            return
        }
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.alert)
            .setMessage(R.string.delete_selected_items)
            .setPositiveButton(R.string.delete_title) { dialog, _ ->
                viewModel.deleteMultiple(ArrayList(selectedEvents))
                selectedEvents.clear()
                // Leaves selection mode once the delete has been sent.
                adapter.toggleSelecting()
                dialog.dismiss()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /** Offers the event types the user may add and opens the editor for the chosen one on date. */
    private fun addEventOn(date: String?) {
        val data = user?.dataNoArray
        // A missing user or missing data counts as not a client, so all three types are offered.
        val isClient = data?.isUserAClient() == true
        val types = ArrayList<Pair<String, Class<*>>>()
        // A client may add a type unless its edit flag is exactly "0"; a null flag allows it.
        if (!isClient || data?.workout_edit != "0") types.add(getString(R.string.workout) to AddEditWorkoutActivity::class.java)
        if (!isClient || data?.diet_edit != "0") types.add(getString(R.string.nutrition) to AddEditNutritionActivity::class.java)
        if (!isClient || data?.task_edit != "0") types.add(getString(R.string.task) to AddEditTaskActivity::class.java)
        // When no type is allowed, no dialog opens.
        if (types.isEmpty()) return
        AlertDialog.Builder(requireContext())
            .setItems(types.map { it.first }.toTypedArray()) { _, which ->
                val intent = Intent(requireContext(), types[which].second)
                intent.putExtras(Bundle().apply { putParcelable("user", user) })
                intent.putExtra(AddEditEventActivity.ADD_OR_EDIT, AddEditEventActivity.ADD)
                intent.putExtra("client_id", clientId)
                intent.putExtra("client_name", clientName)
                intent.putExtra(AddEditEventActivity.DATE_EXTRA, date)
                startActivity(intent)
            }
            .show()
    }

    override fun onDayPressed(day: DayData?) {
        // A day without a date opens nothing.
        day?.date?.let { addEventOn(it) }
    }

    override fun onEventPressed(event: UserEvent) {
        val details = ClientOpenCompleteDashboard.OpenCompleteDetails()
        // Any other event type opens nothing, because the return leaves the whole function.
        val intent = when (event.eventType) {
            "workout" -> Intent(activity, WorkoutDetailsActivity::class.java).also { details.setWorkout_id(event.event_id) }
            "task" -> Intent(activity, TaskDetailsActivity::class.java).also { details.setTaskId(event.event_id) }
            "nutrition" -> Intent(activity, NutritionDetailsActivity::class.java).also { details.diet_id = event.event_id }
            else -> return
        }
        details.setNote(event.note)
        details.setShortDate(event.date)
        intent.putExtras(Bundle().apply {
            putParcelable("event", details)
            putParcelable("user", user)
            // status and showOnSchedule are passed as strings, not numbers.
            putString("status", event.complete.toString())
            putString("showOnSchedule", event.showOnSchedule.toString())
            putString("clientId", clientId)
            putString("clientName", clientName)
        })
        startActivity(intent)
    }

    override fun onCompletionButtonPressed(event: UserEvent, completion: Int) {
        disposables.add(viewModel.setCompletion(user, event, completion)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<ApiResponse<Any>>() {
                override fun onSuccess(t: ApiResponse<Any>) {
                    // success must be the string "1". The row changes only after the server
                    // confirms, so a failure leaves the old completion on screen.
                    if (t.success == "1") adapter?.updateItemCompletion(event, completion)
                    else Utils.showSnackbarShort(context, getString(R.string.something_went_wrong))
                }

                override fun onError(e: Throwable) {
                    Utils.showSnackbarShort(context, getString(R.string.something_went_wrong))
                }
            }))
    }

    override fun onItemSelected(event: UserEvent) {
        // The contains check keeps an event from being listed twice if the adapter reports it
        // again.
        if (!selectedEvents.contains(event)) selectedEvents.add(event)
    }

    override fun onItemDeselected(event: UserEvent) {
        selectedEvents.remove(event)
    }

    override fun onEventMoved(event: UserEvent, from: String, to: String) {
        // Only the target date is sent; from is not used.
        viewModel.moveEvent(event, to)
    }
}
