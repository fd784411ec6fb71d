/*
 * Flattens the workout, task and nutrition lists of a MultiEventData into one list and shows each
 * event as a RecyclerView row. Each row has an icon or thumbnail, a title and subtitle, a
 * tri-state checkbox, and a slide-out panel of completion buttons. Data comes in through the
 * constructor or replaceData, which rebuild the whole list, while updateItemCompletion patches one
 * event in place. Taps on a row are not applied locally; they go out through
 * ClientDashboardListener. Each ViewHolder keeps its own open flag for the slide panel, which is
 * not tied to the event it currently shows.
 */
package com.evberio.fitsw.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.evberio.fitsw.R
import com.evberio.fitsw.adapter.viewholder.BaseViewHolder
import com.evberio.fitsw.customview.CheckBoxTriStates
import com.evberio.fitsw.databinding.AdapterClientDashboardEventBinding
import com.evberio.fitsw.model.revamped.Nutrition
import com.evberio.fitsw.model.revamped.Task
import com.evberio.fitsw.model.revamped.UserEvent
import com.evberio.fitsw.model.revamped.Workout
import com.evberio.fitsw.model.revamped.events.MultiEventData
import com.evberio.fitsw.utils.GlideApp

class ClientDashboardEventAdapter(var multiEventData: MultiEventData,
                                  val context: Context?,
                                  val listener: ClientDashboardListener) : RecyclerView.Adapter<ClientDashboardEventAdapter.ViewHolder>() {

    /**
     * Rows in adapter-position order: all workouts first, then tasks, then nutrition entries.
     */
    var events: MutableList<UserEvent?> = arrayListOf()

    /**
     * The completion value passed out is one of the CheckBoxTriStates constants used in
     * ViewHolder.
     */
    interface ClientDashboardListener {
        fun onCompletionButtonPressed(event: UserEvent?, completion: Int)
        fun onEventPressed(event: UserEvent?)
    }

    /**
     * Fills events before the RecyclerView first asks for getItemCount, so the first layout shows
     * the initial data.
     */
    init {
        combine(multiEventData)
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            AdapterClientDashboardEventBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * Clears the list, then appends each non-null sublist in a fixed order. For example, 2
     * workouts, a null task list and 1 nutrition entry give 3 rows, with the nutrition entry at
     * index 2. It does not notify the RecyclerView; callers must do that.
     */
    fun combine(multiEventData: MultiEventData) {
        events.clear()
        multiEventData.workout?.let {
            events.addAll(it)
        }
        multiEventData.task?.let {
            events.addAll(it)
        }
        multiEventData.nutrition?.let {
            events.addAll(it)
        }
    }

    /**
     * A null argument is ignored and the current rows stay. Otherwise the whole list is rebuilt,
     * so every row is redrawn instead of notifying single positions.
     */
    fun replaceData(data: MultiEventData?) {
        data?.let {
            this.multiEventData = it

            combine(it)

            notifyDataSetChanged()
        }
    }

    /**
     * Finds the first row whose event_id matches and writes completion onto the passed object,
     * cast by its eventType. An eventType other than the three listed leaves complete untouched.
     * That object then replaces the instance stored at the index, and only that row is rebound.
     */
    fun updateItemCompletion(event: UserEvent?, completion: Int) {
        val index = events.indexOfFirst {
            it?.event_id == event?.event_id
        }

        when(event?.eventType) {
            "nutrition" -> {
                (event as Nutrition).complete = completion
            }
            "task" -> {
                (event as Task).complete = completion
            }
            "workout" -> {
                (event as Workout).complete = completion
            }
        }

        events[index] = event


        notifyItemChanged(index)
    }


    override fun getItemCount(): Int {
        return events.size
    }

    /**
     * Inner, so it reads the adapter's events, context and listener. A single onClick serves every
     * clickable view in the row.
     */
    inner class ViewHolder(val binding: AdapterClientDashboardEventBinding) : BaseViewHolder(binding.root), View.OnClickListener {

        /**
         * Set on each bind, so the listeners always report the event this holder currently shows.
         */
        var event: UserEvent? = null
        /**
         * RecyclerView does not reset this when a holder is reused for another position.
         */
        var open: Boolean = false


        override fun bind(position: Int) {
            event = events[position]

            // A reused holder may still have its panel open from an earlier row, so binding closes
            // it with an animation.
            if (isOpen()) {
                closeButtons(true)
            }

            // Sets the type icon and picks the label used in the subtitle. With a null context the
            // label falls back to "event".
            val name = when(event?.eventType) {
                "nutrition" -> {
                    binding.ivEventTypeIcon.setImageResource(R.drawable.ic_diet)
                    context?.getString(R.string.nutrition) ?: "event"
                }
                "task" -> {
                    binding.ivEventTypeIcon.setImageResource(R.drawable.ic_task)
                    context?.getString(R.string.task) ?: "event"
                }
                "workout" -> {
                    binding.ivEventTypeIcon.setImageResource(R.drawable.ic_workout)
                    context?.getString(R.string.workout) ?: "event"
                }
                else -> {
                    "event"
                }
            }

            // Only a non-empty thumbnail goes to Glide. When
            // Glide loads an image it replaces the type icon set above.
            if (!event?.thumbnail.isNullOrEmpty()) {
                ImageViewCompat.setImageTintList(binding.ivEventTypeIcon, null)
                context?.let {
                    GlideApp.with(it).load(event?.thumbnail)
                        .centerInside()
                        .into(binding.ivEventTypeIcon)
                }
            } else {
                // Puts back the tint that the thumbnail branch removes, because a reused holder
                // may have shown a thumbnail before.
                ImageViewCompat.setImageTintList(binding.ivEventTypeIcon,
                    context?.let { ColorStateList.valueOf(ContextCompat.getColor(it, R.color.icon_tint)) })
            }

            // Completion states: 0 = open, 1 = complete, 2 = not met; hide the slide button for the current state
            when(event?.complete) {
                0 -> {
                    binding.openRL.visibility = View.GONE
                    binding.completeRL.visibility = View.VISIBLE
                    binding.notmetRL.visibility = View.VISIBLE
                }
                1 -> {
                    binding.openRL.visibility = View.VISIBLE
                    binding.completeRL.visibility = View.GONE
                    binding.notmetRL.visibility = View.VISIBLE
                }
                2 -> {
                    binding.openRL.visibility = View.VISIBLE
                    binding.completeRL.visibility = View.VISIBLE
                    binding.notmetRL.visibility = View.GONE
                }
            }


            binding.tvEventTitle.text = event?.note
            // The type label fills the placeholder in the string resource.
            binding.tvEventSubtitle.text = context?.getString(R.string.complete_your_scheduled_event, name)

            // A null completion shows as state OPEN.
            binding.checkComplete.setState(event?.complete ?: CheckBoxTriStates.OPEN)

            // Replaces any listener from an earlier bind. The lambda reads the holder's event
            // property when it fires, not when it is created.
            binding.checkComplete.setTriStateListener { state ->
                listener.onCompletionButtonPressed(event, state)
            }

            // These views all route to onClick, which tells them apart by view id.
            binding.ivSlideButton.setOnClickListener(this@ViewHolder)
            binding.ivEventTypeIcon.setOnClickListener(this@ViewHolder)
            binding.slideOpen.setOnClickListener(this@ViewHolder)
            binding.slideComplete.setOnClickListener(this@ViewHolder)
            binding.slideNotmet.setOnClickListener(this@ViewHolder)
            binding.contentCL.setOnClickListener(this@ViewHolder)
        }

        /**
         * A duration of 350 ms animates the move, and 0 makes it instant. Cloning topCL's current
         * constraints first means only the panel's horizontal anchor changes.
         */
        fun openButtons(animate: Boolean) {
            val dur = if (animate) 350L else 0L

            // Slide the buttons panel into view by pinning its end to the parent's end
            val set = ConstraintSet().apply {
                clone(binding.topCL)
                connect(binding.ocnButtonsRL.id, ConstraintSet.END, binding.topCL.id, ConstraintSet.END)
                clear(binding.ocnButtonsRL.id, ConstraintSet.START)
            }

            val transition = AutoTransition().apply {
                duration = dur
            }

            // The transition must start before applyTo so that it can capture the old layout and
            // animate to the new one.
            TransitionManager.beginDelayedTransition(binding.topCL, transition)
            set.applyTo(binding.topCL)

            // Turns the slide arrow around while the panel is open.
            binding.ivSlideButton.rotation = 180f

            open = true
        }

        /**
         * Mirror of openButtons: it moves the anchor back, resets the arrow and clears the open
         * flag.
         */
        fun closeButtons(animate: Boolean) {
            val dur = if (animate) 350L else 0L

            // Push the buttons panel off screen by pinning its start to the parent's end
            val set = ConstraintSet().apply {
                clone(binding.topCL)
                connect(binding.ocnButtonsRL.id, ConstraintSet.START, binding.topCL.id, ConstraintSet.END)
                clear(binding.ocnButtonsRL.id, ConstraintSet.END)
            }

            val transition = AutoTransition().apply {
                duration = dur
            }

            TransitionManager.beginDelayedTransition(binding.topCL, transition)
            set.applyTo(binding.topCL)

            binding.ivSlideButton.rotation = 0f

            open = false
        }

        fun isOpen() : Boolean {
            return open
        }

        /**
         * Both the slide arrow and the type icon toggle the panel, and the toggle only uses the
         * open flag.
         */
        override fun onClick(v: View?) {
            when(v?.id) {
                R.id.ivSlideButton -> {
                    if (isOpen()) {
                        closeButtons(true)
                    } else {
                        openButtons(true)
                    }
                }
                R.id.ivEventTypeIcon -> {
                    if (isOpen()) {
                        closeButtons(true)
                    } else {
                        openButtons(true)
                    }
                }
                // Each slide button reports its fixed completion value. Only the listener is
                // called, so the row changes only if updateItemCompletion or replaceData follows.
                R.id.slide_open -> {
                    listener.onCompletionButtonPressed(event, CheckBoxTriStates.OPEN)
                }
                R.id.slide_complete -> {
                    listener.onCompletionButtonPressed(event, CheckBoxTriStates.COMPLETE)
                }
                R.id.slide_notmet -> {
                    listener.onCompletionButtonPressed(event, CheckBoxTriStates.NOT_MET)
                }
                // A tap on the row's content area reports the event itself, not a completion
                // change.
                R.id.contentCL -> {
                    listener.onEventPressed(event)
                }
            }
        }
    }

}
