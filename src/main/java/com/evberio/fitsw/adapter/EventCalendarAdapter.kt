/*
 * Shows one row per day, and each row holds a nested list of that day's events in an
 * EventCalendarEventsAdapter. Each row is also a drop target. Dragging an AnonEvent over a row
 * highlights it, and dragging near the top or bottom quarter of the day list scrolls it. Dropping
 * moves the event from its old day's list into this day's list and then reports the move to the
 * listener. The adapter edits its list in place on drops and completion updates, and those edits
 * happen only when a day's events are a MutableList.
 */
package com.evberio.fitsw.adapter

import android.util.Log
import android.view.DragEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.evberio.fitsw.R
import com.evberio.fitsw.adapter.viewholder.BaseViewHolder
import com.evberio.fitsw.databinding.AdapterEventCalendarBinding
import com.evberio.fitsw.fragment.calendar.EventCalendarFragment
import com.evberio.fitsw.model.revamped.UserEvent
import com.evberio.fitsw.model.revamped.events.AnonEvent
import com.evberio.fitsw.model.revamped.events.DayData
import com.evberio.fitsw.utils.DateHelper
import java.text.ParseException

class EventCalendarAdapter(
    private var list: List<DayData>?,
    var selectedEvents: List<UserEvent>,
    var listener: EventCalendarListener
): BaseAdapter() {

    companion object {
        private const val TAG = "EventCalendarAdapter"
    }

    /**
     * Callbacks to the host; onEventMoved receives the old and new date strings after the adapter
     * has already moved the event and refreshed both rows.
     */
    interface EventCalendarListener {
        fun onDayPressed(day: DayData?)
        fun onEventPressed(event: UserEvent)
        fun onCompletionButtonPressed(event: UserEvent, completion: Int)

        fun onItemSelected(event: UserEvent)
        fun onItemDeselected(event: UserEvent)

        fun onEventMoved(event: UserEvent, from: String, to: String)
    }

    var isSelecting: Boolean = false
    /**
     * Set in onAttachedToRecyclerView and read by the drag auto-scroll, so the adapter must be
     * attached before any ACTION_DRAG_LOCATION arrives.
     */
    private lateinit var recyclerView: RecyclerView

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    inner class DayHolder(var binding: AdapterEventCalendarBinding) : BaseViewHolder(binding.root), View.OnDragListener {

        var adapter: EventCalendarEventsAdapter? = null
        var dayData: DayData? = null

        var colorTeal = ResourcesCompat.getColor(itemView.context.resources, R.color.primary_teal, null)
        var colorGreyBlue = ResourcesCompat.getColor(itemView.context.resources, R.color.secondary_dark_greyish_blue, null)
        var colorBase = ResourcesCompat.getColor(itemView.context.resources, R.color.app_base_color, null)

        /**
         * The colour a row returns to after a drag exits or drops; bind resets it each time
         * because holders are recycled across days.
         */
        var defaultColor = colorGreyBlue

        /**
         * Dates are parsed as yyyy-MM-dd; if parsing throws, the date label is blanked and the raw
         * date string is shown in the day-of-week label, while defaultColor keeps its previous
         * value.
         */
        override fun bind(position: Int) {
            dayData = list?.get(position)
            try {
                binding.tvDate.text = DateHelper.prettify(dayData?.date, "yyyy-MM-dd", "MMM dd")
                binding.tvDayOfWeek.text = DateHelper.extractDay(dayData?.date)
                val dayIndex = DateHelper.extractEnglishDay(dayData?.date)
                // The weekend test uses the value from extractEnglishDay rather than the displayed
                // day name, which comes from extractDay.
                if (dayIndex == "Saturday" || dayIndex == "Sunday") {
                    defaultColor = colorBase
                } else {
                    defaultColor = colorGreyBlue
                }
                binding.contentCL.setBackgroundColor(defaultColor)
            } catch (e: ParseException) {
                binding.tvDate.text = ""
                binding.tvDayOfWeek.text = dayData?.date
            }

            binding.contentCL.setOnClickListener {
                listener.onDayPressed(dayData)
            }

            binding.contentCL.setOnDragListener(this)

            dayData?.events?.apply {
                Log.d(TAG, "bind: events = $this")
                // The nested adapter is built once per holder; later binds reuse it, pushing the
                // current isSelecting and swapping in the new day's events.
                if (adapter == null) {
                    binding.eventRecycler.layoutManager = LinearLayoutManager(itemView.context)
                    adapter = EventCalendarEventsAdapter(
                        this,
                        selectedEvents,
                        listener,
                        isSelecting
                    )
                    binding.eventRecycler.adapter = adapter
                } else {
                    adapter?.isSelecting = isSelecting
                    adapter?.replaceList(this)
                }
            } ?: run {
                // A day with null events clears the nested list, so a recycled holder doesn't keep
                // showing the previous day's events.
                adapter?.replaceList(emptyList())
            }
        }

        override fun onDrag(v: View?, event: DragEvent?): Boolean {
            // A null event is reported as handled.
            event ?: return true
            val action = event.action
            when (action) {
                DragEvent.ACTION_DRAG_EXITED -> {
                    binding.contentCL.setBackgroundColor(defaultColor)
                }
                DragEvent.ACTION_DRAG_ENTERED -> {
                    binding.contentCL.setBackgroundColor(colorTeal)
                }
                DragEvent.ACTION_DRAG_LOCATION -> {
                    v ?: return false
                    // Scroll the day list when the drag gets close to its top or bottom edge
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        val firstVisible = layoutManager.findFirstVisibleItemPosition()
                        val lastVisible = layoutManager.findLastVisibleItemPosition()
                        // Pointer position inside the RecyclerView: the row's top plus the drag's
                        // y within the row. Example: list height 1000, row at y 700, event.y 80
                        // gives 780, above 750, so it scrolls toward lastVisible + 1 if that
                        // position exists.
                        val loc = itemView.y + event.y
                        var smoothScroller: LinearSmoothScroller? = null
                        if (loc > recyclerView.measuredHeight * 0.75 && lastVisible < itemCount - 1) {
                            smoothScroller = EventCalendarFragment.DownSmoothScroller(itemView.context).apply {
                                targetPosition = lastVisible + 1
                            }
                        } else if (loc < recyclerView.measuredHeight * 0.25 && firstVisible > 0) {
                            smoothScroller = EventCalendarFragment.UpSmoothScroller(itemView.context).apply {
                                targetPosition = firstVisible - 1
                            }
                        }
                        // Skipping while a scroll runs keeps each location event from restarting
                        // the scroller.
                        if (!layoutManager.isSmoothScrolling && smoothScroller != null) {
                            layoutManager.startSmoothScroll(smoothScroller)
                        }
                    }
                }
                DragEvent.ACTION_DROP -> {
                    binding.contentCL.setBackgroundColor(defaultColor)
                    (event.localState as? AnonEvent)?.apply {
                        // The drag's localState must be an AnonEvent carrying its current date; a
                        // drop on the same day, or one with a missing date, returns false and
                        // changes nothing.
                        val previousDay = this.date
                        val currentDay = this@DayHolder.dayData?.date
                        if (previousDay != null && currentDay != null && previousDay != currentDay) {
                            // The old day is found by date and the event is removed from it by
                            // event_id; an old day that is no longer in the list is simply
                            // skipped.
                            val exDayPosition = list?.indexOfFirst { it.date == previousDay } ?: -1
                            if (exDayPosition != -1) {
                                (list?.get(exDayPosition)?.events as? MutableList<AnonEvent>)?.removeAll { it.event_id == event_id }
                                notifyItemChanged(exDayPosition)
                            }

                            // The date is rewritten before the event is appended here, so the
                            // listener and later lookups by date see the new day.
                            date = currentDay
                            (this@DayHolder.dayData?.events as? MutableList<AnonEvent>)?.add(this)
                            notifyItemChanged(adapterPosition)

                            listener.onEventMoved(this, previousDay, currentDay)
                        } else {
                            return false
                        }
                    } ?: return false
                }
            }
            return true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return DayHolder(AdapterEventCalendarBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * A null list counts as empty.
     */
    override fun getItemCount(): Int = list?.size ?: 0

    fun getList() = list

    /**
     * Replaces the list without notifying, so the caller must refresh the view; updateList does
     * the same and rebinds every row.
     */
    fun setList(list: List<DayData>?) {
        this.list = list
    }

    fun updateList(list: List<DayData>?) {
        this.list = list
        notifyDataSetChanged()
    }

    /**
     * A full rebind is needed because each holder copies isSelecting into its nested adapter only
     * during bind.
     */
    fun toggleSelecting() {
        isSelecting = !isSelecting
        notifyDataSetChanged()
    }

    /**
     * Expects an AnonEvent whose date and event_id are already in the list. It finds the day by
     * date and the event by id, writes completion onto the event, stores the event at that index
     * and refreshes the day row.
     */
    fun updateItemCompletion(event: UserEvent?, completion: Int) {
        val indexOfDay = list?.indexOfFirst { it.date == event?.date } ?: -1
        val indexOfEvent = if (indexOfDay != -1) {
            list?.get(indexOfDay)?.events?.indexOfFirst { it.event_id == event?.event_id } ?: -1
        } else {
            -1
        }
        (event as AnonEvent).complete = completion
        (list?.get(indexOfDay)?.events as? MutableList<AnonEvent>)?.set(indexOfEvent, event)
        notifyItemChanged(indexOfDay)
    }
}
