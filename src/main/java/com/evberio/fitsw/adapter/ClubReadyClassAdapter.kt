/*
 * Renders a nullable list of classes as schedule rows, each with a booking button whose label and
 * action follow the class's booking state. Rows read the mutable classes property at bind time, so
 * replaceList swaps the data and forces a full rebind. A tap on a row reports the class to the
 * optional listener, and a tap on the button reports either a book or an unbook. A date header
 * appears only where an item's date differs from the previous item's, so a date that is split
 * across the list gets more than one header.
 */
package com.evberio.fitsw.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.evberio.fitsw.R
import com.evberio.fitsw.adapter.viewholder.BaseViewHolder
import com.evberio.fitsw.databinding.AdapterMaxScheduleClassBinding
import com.evberio.fitsw.model.ClubReadyClass
import com.evberio.fitsw.utils.DateHelper

class ClubReadyClassAdapter(var classes: List<ClubReadyClass>?, val listener: ClubReadyClassListener? = null) : BaseAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return ClassViewHolder(
            AdapterMaxScheduleClassBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * A null list yields zero rows, so bind is never asked for a position in a missing list.
     */
    override fun getItemCount(): Int = classes?.size ?: 0

    fun replaceList(list: List<ClubReadyClass>?) {
        classes = list
        // Every row is rebound, because each header depends on its neighbouring item and not only
        // on its own data.
        notifyDataSetChanged()
    }

    inner class ClassViewHolder(var binding: AdapterMaxScheduleClassBinding) : BaseViewHolder(binding.root) {

        /**
         * The class is stored at bind time, so the click lambdas report whichever item this
         * recycled holder currently shows.
         */
        var mClass: ClubReadyClass? = null

        override fun bind(position: Int) {
            mClass = classes?.get(position)
            // Show the date header only when the date differs from the previous item's
            if (position == 0 || classes?.get(position - 1)?.date != mClass?.date) {
                binding.tvDate.visibility = View.VISIBLE
                // The date is reformatted from the MM-dd-yyyy pattern into a long weekday form; if
                // prettify throws, the raw date string is shown instead.
                binding.tvDate.text = try {
                    DateHelper.prettify(mClass?.date, "MM-dd-yyyy", "EEE MMMM dd, yyyy")
                } catch (ignored: Exception) {
                    mClass?.date
                }
            } else {
                binding.tvDate.visibility = View.GONE
            }


            binding.contentCL.setOnClickListener {
                listener?.onClassClicked(mClass)
            }

            binding.tvAvailability.setOnClickListener {
                // A booked class with no bookingId is sent to onBookClicked, not onUnbookClicked.
                if (mClass?.isBooked == true && mClass?.bookingId != null) {
                    listener?.onUnbookClicked(mClass)
                } else {
                    listener?.onBookClicked(mClass)
                }
            }

            binding.tvClassName.text = mClass?.title

            binding.tvStartTime.text = mClass?.startTime

            // When both names are null or blank the string is just a space, which isBlank catches
            // for the placeholder text.
            val instructor = "${mClass?.instructorFirstName?.trim() ?: ""} ${mClass?.instructorLastName?.trim() ?: ""}"
            binding.tvInstructor.text = if (instructor.isBlank()) {
                "No Instructor Yet"
            } else {
                instructor
            }

            // The text is empty when duration is null.
            binding.tvDuration.text = mClass?.duration?.let { "${it.toInt()} Minutes" } ?: ""

            // A class that is already booked offers unbooking rather than booking.
            val isBooked = mClass?.isBooked ?: false

            if (isBooked) {
                binding.tvAvailability.visibility = View.VISIBLE
                binding.tvAvailability.setTextColor(ResourcesCompat.getColor(itemView.context.resources, R.color.white, null))
                binding.tvAvailability.background = ResourcesCompat.getDrawable(itemView.context.resources, R.drawable.base_color_button_new, null)

                // Only booking_status 2 reads Waitlisted; any other status reads Unbook, and a tap
                // follows the same unbook rule.
                binding.tvAvailability.text = if (mClass?.booking_status == 2) {
                    "Waitlisted"
                } else{
                    "Unbook"
                }

                binding.tvAvailability.isClickable = true
                binding.tvAvailability.isFocusable = true

                // A null freeSpots leaves the text empty; zero or fewer reads Class Full.
                binding.tvFreeSpots.text = mClass?.freeSpots?.let {
                    if (it > 0) "$it open spots" else "Class Full"
                } ?: ""
            } else {
                binding.tvAvailability.visibility = View.VISIBLE
                // Every branch sets text, colour, background and clickability, so a recycled row
                // keeps nothing from its previous item.
                if(mClass?.bookingAllowed == true) {
                    // Only exactly zero offers Waitlist; null or any other count offers Book.
                    if(mClass?.freeSpots == 0) {
                        binding.tvAvailability.text = "Waitlist"
                    } else{
                        binding.tvAvailability.text = "Book"
                    }

                    binding.tvAvailability.setTextColor(ResourcesCompat.getColor(itemView.context.resources, R.color.white, null))
                    binding.tvAvailability.background = ResourcesCompat.getDrawable(
                        itemView.context.resources, R.drawable.base_color_button_new, null
                    )
                    binding.tvFreeSpots.text = mClass?.freeSpots?.let { if (it > 0) "$it open spots" else "Class Full" } ?: ""
                    binding.tvAvailability.isClickable = true
                    binding.tvAvailability.isFocusable = true
                } else{
                    binding.tvAvailability.text = "Cannot book"
                    binding.tvAvailability.setTextColor(
                        ResourcesCompat.getColor(itemView.context.resources, R.color.grey_color, null))
                    binding.tvAvailability.background = null
                    binding.tvFreeSpots.text = ""
                    binding.tvAvailability.isClickable = false
                    binding.tvAvailability.isFocusable = false
                }
            }

        }
    }

    /**
     * Every callback receives the nullable class stored at bind time.
     */
    interface ClubReadyClassListener {
        fun onClassClicked(mClass: ClubReadyClass?)
        fun onBookClicked(mClass: ClubReadyClass?)
        fun onUnbookClicked(mClass: ClubReadyClass?)
    }
}
