/*
 * Shows a list of classes for one date and lets the user pick another date, open a class's details
 * and confirm booking it or cancelling its booking. onCreate takes the user from the arguments,
 * and PrefManager's stored user replaces it whenever that one is non-null. onViewCreated gets the
 * view model and observes the class list and loading state. onStart and onDateSet request classes
 * again for the chosen date. The detail dialog hands off to the book or cancel confirmation
 * dialogs, which call the view model.
 */
package com.evberio.fitsw.fragment.app

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evberio.fitsw.R
import com.evberio.fitsw.adapter.ClubReadyClassAdapter
import com.evberio.fitsw.databinding.DialogClubreadyClassDetailsBinding
import com.evberio.fitsw.databinding.FragmentMaxScheduleBinding
import com.evberio.fitsw.fragment.base.BaseFragment
import com.evberio.fitsw.model.ClubReadyClass
import com.evberio.fitsw.model.User
import com.evberio.fitsw.utils.DateHelper
import com.evberio.fitsw.utils.PrefManager
import com.evberio.fitsw.viewmodel.user.ClubReadyViewModel
import java.util.Calendar
import java.util.Date

class MaxScheduleFragment : BaseFragment(), View.OnClickListener, DatePickerDialog.OnDateSetListener,
    ClubReadyClassAdapter.ClubReadyClassListener {

    companion object {
        /**
         * Stores the user under the "user" key, which onCreate reads back; a null user is stored
         * as it is.
         */
        @JvmStatic
        fun newInstance(user: User?) =
            MaxScheduleFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("user", user)
                }
            }
    }

    private lateinit var binding: FragmentMaxScheduleBinding
    /**
     * Starts as today's date from DateHelper, and onDateSet replaces it with a zero-padded
     * year-month-day string. It is shown in etEventDate, sent to getClasses and parsed by pickDate
     * to set the dialog's starting date.
     */
    private var selectedDate: String = DateHelper.getTodayFormatted()

    /**
     * Passed as the category argument of every dated getClasses call.
     */
    private var selectedCategory: Int? = null

    private lateinit var viewModel: ClubReadyViewModel
    /**
     * Stays null until updateAdapter first runs, and is reused for every later list.
     */
    private var adapter: ClubReadyClassAdapter? = null

    private var user: User? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            user = it.getParcelable("user")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMaxScheduleBinding.inflate(layoutInflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.etEventDate.setText(selectedDate)
        binding.etEventDate.setOnClickListener(this)
        binding.btnCalendar.setOnClickListener(this)

        // viewModel is lateinit and set here, so onStart, onDateSet and the confirmation dialogs
        // depend on this having run. The fragment lifecycle calls onViewCreated before onStart.
        viewModel = ViewModelProvider(this)[ClubReadyViewModel::class.java]
        PrefManager.getInstance(context).user?.let { user = it }
        // Only the LiveData from this call is observed, and it is requested with no date or
        // category. The calls in onStart and onDateSet do not observe what they return.
        viewModel.getClasses(user, null, null, null)
            .observe(viewLifecycleOwner) { list ->
                list?.let {
                    updateAdapter(it)
                }
            }
        viewModel.loadingData.observe(viewLifecycleOwner) {
            // status 1 means a request is in progress
            if (it == 1) binding.progressBar.show() else binding.progressBar.hide()
        }

    }

    /**
     * Sets up the vertical layout manager and the adapter together once, then only swaps the data
     * with replaceList.
     */
    private fun updateAdapter(list: List<ClubReadyClass>) {
        val currentAdapter = adapter
        if (currentAdapter == null) {
            adapter = ClubReadyClassAdapter(list, this)
            binding.scheduleRecycler.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            binding.scheduleRecycler.adapter = adapter
        } else {
            currentAdapter.replaceList(list)
        }
    }

    override fun onStart() {
        super.onStart()
        PrefManager.getInstance(context).user?.let { user = it }
        // Runs each time the fragment starts, after refreshing the user, so the query uses the
        // current date and category.
        viewModel.getClasses(user, selectedDate, null, selectedCategory)
    }

    override fun onStop() {
        // Hides a progress bar left visible by a request still running when the fragment stops.
        if (binding.progressBar.isShown) binding.progressBar.hide()
        super.onStop()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.etEventDate, R.id.btnCalendar -> pickDate()
        }
    }

    private fun pickDate() {
        context?.let { context ->
            val calendar: Calendar = Calendar.getInstance()
            // If selectedDate cannot be parsed, the dialog opens on the current date instead of
            // failing.
            calendar.time = try {
                DateHelper.parseDate(selectedDate)
            } catch (e: Exception) {
                Date()
            }
            val dialog =
                DatePickerDialog(
                    context,
                    this,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                )
            dialog.show()
        }
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months are zero-based, so 1 is added. With month 2 and day 5, the padded
        // parts become "03" and "05".
        var month = (month + 1).toString()
        month = if (month.length < 2) "0$month" else month
        var day = dayOfMonth.toString()
        day = if (day.length < 2) "0$day" else day
        selectedDate = "$year-$month-$day"
        binding.etEventDate.setText(selectedDate)
        viewModel.getClasses(user, selectedDate, null, selectedCategory)
    }

    override fun onClassClicked(mClass: ClubReadyClass?) {
        val binding = DialogClubreadyClassDetailsBinding.inflate(layoutInflater, binding.root, false)
        val dialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .create()
        binding.tvClassName.text = mClass?.title
        // With a null class, both ends print as "null", because Kotlin string concatenation
        // accepts nullable values.
        binding.tvClassTime.text = mClass?.startTime + " - " + mClass?.endTime
        // The class date arrives as MM-dd-yyyy and is shown with the weekday and month name. If
        // parsing fails, the raw text is shown.
        binding.tvDate.text =
            try {
                DateHelper.prettify(
                    mClass?.date,
                    "MM-dd-yyyy",
                    "EEE MMMM dd, yyyy"
                )
            } catch (e: Exception) {
                mClass?.date
            }
        binding.tvClassDescription.text = mClass?.description
        if (mClass?.description.isNullOrBlank()) {
            binding.tvClassDescription.visibility = View.GONE
        }
        // The action appears only when booking is allowed. It offers unbooking only when the class
        // is booked and has a bookingId, and the click handler below repeats that same test.
        if (mClass?.bookingAllowed == true) {
            binding.tvAvailability.visibility = View.VISIBLE
            binding.tvAvailability.text = if (mClass.isBooked == true && mClass.bookingId != null) "Unbook Now" else "Book Now"
        } else {
            binding.tvAvailability.visibility = View.GONE
        }
        binding.tvAvailability.setOnClickListener {
            if (mClass?.isBooked == true && mClass.bookingId != null) {
                onUnbookClicked(mClass)
            } else {
                onBookClicked(mClass)
            }
            // The details dialog closes as soon as an action is chosen, while the confirmation
            // dialog opened by that action stays up.
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun onBookClicked(mClass: ClubReadyClass?) {
        mClass?.let { bookClass(it) }
    }

    override fun onUnbookClicked(mClass: ClubReadyClass?) {
        mClass?.let { unbookClass(it) }
    }

    /**
     * Formats the date the same way as the details dialog, then asks for confirmation before
     * booking.
     */
    private fun bookClass(mClass: ClubReadyClass) {
        val date = try {
            DateHelper.prettify(
                mClass.date,
                "MM-dd-yyyy",
                "EEE MMMM dd, yyyy"
            )
        } catch (e: Exception) {
            mClass.date
        }
        // On OK, the class is booked only when scheduleId is non-null. Otherwise OK just closes
        // the dialog.
        AlertDialog.Builder(context)
            .setTitle("Book Class?")
            .setMessage("${mClass.title}\n${date}\n${mClass.startTime} - ${mClass.endTime}")
            .setPositiveButton(R.string.ok) { dialogInterface, _ ->
                mClass.scheduleId?.let { viewModel.bookClass(user, it) }
                dialogInterface.dismiss()
            }
            .setNegativeButton(R.string.cancel) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .create()
            .show()
    }

    /**
     * Mirrors bookClass but cancels an existing booking instead.
     */
    private fun unbookClass(mClass: ClubReadyClass) {
        val date = try {
            DateHelper.prettify(
                mClass.date,
                "MM-dd-yyyy",
                "EEE MMMM dd, yyyy"
            )
        } catch (e: Exception) {
            mClass.date
        }
        // On OK, cancelBooking receives the bookingId unchanged, which may be null, and is called
        // only when scheduleId is non-null.
        AlertDialog.Builder(context)
            .setTitle("Cancel Booking?")
            .setMessage("${mClass.title}\n${date}\n${mClass.startTime} - ${mClass.endTime}")
            .setPositiveButton(R.string.ok) { dialogInterface, _ ->
                mClass.scheduleId?.let { viewModel.cancelBooking(user, mClass.bookingId, it) }
                dialogInterface.dismiss()
            }
            .setNegativeButton(R.string.cancel) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .create()
            .show()
    }
}
