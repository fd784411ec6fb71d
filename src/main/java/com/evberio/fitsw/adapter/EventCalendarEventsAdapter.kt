/*
 * Renders a list of calendar events as rows and sends every user action on a row to the listener.
 * Each row shows the event's title, start–end time, a draft badge, a type icon or thumbnail, a
 * colour-coded completion status and a slide-out panel of three status buttons. The constructor
 * list supplies the rows, and each item is treated as a UserEvent when bound. selectedEvents and
 * isSelecting decide whether each row's checkbox is shown and ticked. Each ViewHolder keeps its
 * own open flag for the panel. Long-pressing a row starts a drag that carries its event.
 */
package com.evberio.fitsw.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import com.evberio.fitsw.R
import com.evberio.fitsw.adapter.viewholder.BaseViewHolder
import com.evberio.fitsw.databinding.AdapterEventCalendarEventBinding
import com.evberio.fitsw.model.revamped.UserEvent
import com.evberio.fitsw.model.revamped.events.AnonEvent
import com.evberio.fitsw.utils.DateHelper
import com.evberio.fitsw.utils.GlideApp

/**
 * selectedEvents and isSelecting are read only inside bind, so rows reflect a change to either
 * only after they are rebound.
 */
class EventCalendarEventsAdapter(
    var list: List<AnonEvent>?,
    var selectedEvents: List<UserEvent>,
    var listener: EventCalendarAdapter.EventCalendarListener,
    var isSelecting: Boolean = false
) : BaseAdapter() {

    companion object {
        private const val TAG = "EventCalendarEventsAdap"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = AdapterEventCalendarEventBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * A null list yields zero rows rather than failing.
     */
    override fun getItemCount(): Int = list?.size ?: 0

    /**
     * notifyDataSetChanged rebinds every visible row, so any open panels are closed again in bind.
     */
    fun replaceList(list: List<AnonEvent>?) {
        this.list = list
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: AdapterEventCalendarEventBinding) : BaseViewHolder(binding.root), View.OnClickListener, View.OnLongClickListener {

        var event: UserEvent? = null
        /**
         * Tracks whether this holder's slide-out panel is showing; holders are recycled, so bind
         * resets it.
         */
        var open = false
        var context: Context = itemView.context

        override fun bind(position: Int) {
            event = list?.get(position) as UserEvent?
            binding.tvEventTitle.text = event?.note
            binding.tvEventTime.text = DateHelper.getStartEndTimeFormatted(event?.start_time, event?.end_time)

            binding.tvDraft.visibility = if (event?.published == 0) View.VISIBLE else View.GONE
            binding.checkDelete.visibility = if (isSelecting) View.VISIBLE else View.GONE
            // The listener is removed before isChecked is set, so restoring a recycled row's check
            // state does not report a select or deselect for this event.
            binding.checkDelete.setOnCheckedChangeListener(null)
            // Selection is matched by event_id, not by object identity. Entries with a null id are
            // dropped, so an event whose own id is null always shows unchecked.
            val selectedEventIds = selectedEvents.mapNotNull {
                it.event_id
            }
            binding.checkDelete.isChecked = selectedEventIds.contains(event?.event_id)
            binding.checkDelete.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked)
                    listener.onItemSelected(event!!)
                else
                    listener.onItemDeselected(event!!)
            }

            // A recycled holder may still be open from its previous item, so its panel is slid
            // closed with the 350 ms animation.
            if (isOpen())
                closeButtons(true)
            val eventTypeString = when (event?.eventType) {
                "nutrition" -> {
                    binding.ivEventTypeIcon.setImageResource(R.drawable.ic_diet)
                    context.getString(R.string.nutrition)
                }
                "task" -> {
                    binding.ivEventTypeIcon.setImageResource(R.drawable.ic_task)
                    context.getString(R.string.task)
                }
                "workout" -> {
                    binding.ivEventTypeIcon.setImageResource(R.drawable.ic_workout)
                    context.getString(R.string.workout)
                }
                "note" -> {
                    binding.ivEventTypeIcon.setImageResource(R.drawable.ic_notes)
                    context.getString(R.string.notes)
                }
                else -> ""
            }

            // A thumbnail replaces the type icon and its tint is cleared so the image keeps its
            // own colours. Without a thumbnail, the icon is tinted with icon_tint.
            if (!event?.thumbnail.isNullOrBlank()) {
                ImageViewCompat.setImageTintList(binding.ivEventTypeIcon, null)
                context.let {
                    GlideApp.with(it)
                        .load(event?.thumbnail)
                        .centerInside()
                        .into(binding.ivEventTypeIcon)
                }
            } else {
                ImageViewCompat.setImageTintList(binding.ivEventTypeIcon, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.icon_tint)))
            }

            //set icon color
            val openColor = ResourcesCompat.getColor(itemView.context.resources, R.color.compliance_open, null)
            val completeColor = ResourcesCompat.getColor(itemView.context.resources, R.color.compliance_complete, null)
            val notmetColor = ResourcesCompat.getColor(itemView.context.resources, R.color.compliance_notmet, null)

            // The button for the current status is hidden and the other two are shown. For
            // example, complete 1 hides completeRL and colours the status icon with
            // compliance_complete. Any other value, including null, leaves the visibilities from
            // the previous bind.
            when (event?.complete) { //0 == unfinished, 1 == complete, 2 == notmet
                0 -> {
                    binding.openRL.visibility = View.GONE
                    binding.completeRL.visibility = View.VISIBLE
                    binding.notmetRL.visibility = View.VISIBLE
                    binding.ivEventStatus.setColorFilter(openColor)
                }
                1 -> {
                    binding.openRL.visibility = View.VISIBLE
                    binding.completeRL.visibility = View.GONE
                    binding.notmetRL.visibility = View.VISIBLE
                    binding.ivEventStatus.setColorFilter(completeColor)
                }
                2 -> {
                    binding.openRL.visibility = View.VISIBLE
                    binding.completeRL.visibility = View.VISIBLE
                    binding.notmetRL.visibility = View.GONE
                    binding.ivEventStatus.setColorFilter(notmetColor)
                }
            }

            // Note rows cannot open the panel and hide the checkbox even in selecting mode, which
            // overrides the visibility set earlier in bind.
            if (event?.eventType == "note") {
                binding.ivSlideButton.visibility = View.INVISIBLE
                binding.ivSlideButton.setOnClickListener(null)
                binding.ivEventTypeIcon.setOnClickListener(null)
                binding.checkDelete.visibility = View.GONE
            } else {
                binding.ivSlideButton.visibility = View.VISIBLE
                binding.ivSlideButton.setOnClickListener(this)
                binding.ivEventTypeIcon.setOnClickListener(this)
            }

            binding.slideOpen.setOnClickListener(this)
            binding.slideComplete.setOnClickListener(this)
            binding.slideNotmet.setOnClickListener(this)
            binding.contentCL.setOnClickListener(this)

            binding.contentCL.setOnLongClickListener(this)
        }

        /**
         * The panel's end is pinned to the container's end and its start is cleared, which slides
         * it into view. animate false gives a 0 ms transition, so the change applies at once. The
         * arrow is turned 180° to point back.
         */
        fun openButtons(animate: Boolean) {
            val animationLength = if (animate) 350L else 0L

            val set = ConstraintSet()
            set.clone(binding.topCL)

            set.connect(binding.ocnButtonsRL.id, ConstraintSet.END, binding.topCL.id, ConstraintSet.END)
            set.clear(binding.ocnButtonsRL.id, ConstraintSet.START)

            val autoTransition = AutoTransition()
            autoTransition.duration = animationLength

            // beginDelayedTransition must come before applyTo so the transition captures the
            // before and after layouts.
            TransitionManager.beginDelayedTransition((binding.topCL as ViewGroup?)!!, autoTransition)
            set.applyTo(binding.topCL)

            binding.ivSlideButton.rotation = 180f
            open = true
        }

        /**
         * The panel's start is pinned to the container's end, which parks it just past the right
         * edge, out of view.
         */
        fun closeButtons(animate: Boolean) {

            val animationLength = if (animate) 350L else 0L

            val set = ConstraintSet()
            set.clone(binding.topCL)

            set.connect(binding.ocnButtonsRL.id, ConstraintSet.START, binding.topCL.id, ConstraintSet.END)
            set.clear(binding.ocnButtonsRL.id, ConstraintSet.END)

            val autoTransition = AutoTransition()
            autoTransition.duration = animationLength

            TransitionManager.beginDelayedTransition((binding.topCL as ViewGroup?)!!, autoTransition)
            set.applyTo(binding.topCL)

            binding.ivSlideButton.rotation = 0f
            open = false
        }

        fun isOpen() = open

        /**
         * The status codes sent, 0, 1 and 2, are the same ones bind reads from complete. Both the
         * arrow and the type icon toggle the panel.
         */
        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.slide_open -> listener.onCompletionButtonPressed(event!!, 0)
                R.id.slide_complete -> listener.onCompletionButtonPressed(event!!, 1)
                R.id.slide_notmet -> listener.onCompletionButtonPressed(event!!, 2)

                R.id.ivSlideButton, R.id.ivEventTypeIcon -> {
                    if (open) {
                        closeButtons(true)
                    } else {
                        openButtons(true)
                    }
                }
                R.id.contentCL -> {
                    listener.onEventPressed(event!!)
                }

            }
        }

        /**
         * The drag uses the whole row as its shadow and passes the event as local state with no
         * clip data. The result tells whether the drag started, and it also marks the long click
         * as consumed.
         */
        override fun onLongClick(v: View?): Boolean {
            Log.d(TAG, "onLongClick: ")
            val dragShadowBuilder = View.DragShadowBuilder(itemView)
            return ViewCompat.startDragAndDrop(itemView, null, dragShadowBuilder, event, 0)
        }
    }
}
