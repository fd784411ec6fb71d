/*
 * Lists custom forms in a RecyclerView where each row can slide a hidden button panel in or out.
 * The state of each row's panel is kept in buttonsOpen, indexed by adapter position: bind restores
 * the panel from it without animation, and a click on the slide button toggles it. buttonsOpen is
 * reset to all closed by updateList and whenever a new holder is created.
 */
package com.evberio.fitsw.adapter.custom_forms

import android.transition.AutoTransition
import android.transition.Transition
import android.transition.TransitionManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintSet

import com.evberio.fitsw.adapter.BaseAdapter
import com.evberio.fitsw.adapter.viewholder.BaseViewHolder
import com.evberio.fitsw.databinding.AdapterCustomFormItemBinding
import com.evberio.fitsw.model.custom_forms.CustomForm
import com.evberio.fitsw.viewmodel.app.CustomFormsViewModel

import java.util.Collections

class CustomFormsAdapter(
    var forms: List<CustomForm>?,
    var viewModel: CustomFormsViewModel?,
    val isUser: Boolean?
) : BaseAdapter() {

    /**
     * Holds only the binding of the most recently created row; each holder uses its own binding.
     */
    lateinit var binding: AdapterCustomFormItemBinding

    /**
     * One flag per form, true when that row's panel is open; its size follows forms.
     */
    var buttonsOpen: ArrayList<Boolean>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        binding = AdapterCustomFormItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        binding.model = viewModel

        if (forms != null) {
            buttonsOpen = ArrayList(Collections.nCopies(forms!!.size, false))
        } else {
            buttonsOpen = null
        }

        return CustomFormViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return forms?.size ?: 0
    }

    /**
     * A null list becomes an empty list, so forms is non-null and forms!! cannot fail.
     */
    fun updateList(list: List<CustomForm>?) {
        forms = if (list != null) {
            list
        } else {
            emptyList()
        }
        buttonsOpen = ArrayList(Collections.nCopies(forms!!.size, false))
        notifyDataSetChanged()
    }

    inner class CustomFormViewHolder(var binding: AdapterCustomFormItemBinding) :
        BaseViewHolder(binding.root) {
        var open = false

        override fun bind(position: Int) {
            // INVISIBLE rather than GONE keeps the space of the hidden buttons in the layout.
            if (isUser == true) {
                binding.assignButton.visibility = View.INVISIBLE
                binding.ivSlideButton.visibility = View.INVISIBLE
            }
            var form = forms?.get(position)
            binding.form = form

            binding.ivSlideButton.setOnClickListener { View.OnClickListener {
                if (buttonsOpen!!.get(absoluteAdapterPosition))
                    closeButtons(true)
                else
                    openButtons(true)
            } }

            // A recycled holder may still show another row's panel, so the stored state is applied
            // with zero duration.
            if (buttonsOpen!!.get(absoluteAdapterPosition))
                openButtons(false)
            else
                closeButtons(false)

            try {
                // Toggles according to the holder's open flag and records the new state at this
                // position, so a later bind restores it.
                binding.ivSlideButton.setOnClickListener(View.OnClickListener {
                    Log.i("WorkoutOpenComplete", "Slide Button clicked")
                    if (isOpen()) {
                        buttonsOpen!!.set(absoluteAdapterPosition, false)
                        closeButtons(true)
                    } else {
                        buttonsOpen!!.set(absoluteAdapterPosition, true)
                        openButtons(true)
                    }
                })
            } catch (e: Exception) {
                Log.e("WorkoutOpenComplete", "Slide Button clicked exception, : $e")

            }
        }

        /**
         * Anchoring the panel's end to the container's end and clearing its start pulls the panel
         * inside the right edge. beginDelayedTransition must run before applyTo for the change to
         * animate over 350 ms.
         */
        fun openButtons(animate: Boolean) {
            var duration: Long = 350
            if (!animate)
                duration = 0
            val set = ConstraintSet()
            set.clone(binding.topCL)
            set.connect(
                binding.ocnButtonsRL.getId(),
                ConstraintSet.END,
                binding.topCL.getId(),
                ConstraintSet.END
            )
            set.clear(binding.ocnButtonsRL.getId(), ConstraintSet.START)
            val transition: Transition = AutoTransition()
            transition.duration = duration
            TransitionManager.beginDelayedTransition(binding.topCL, transition)
            set.applyTo(binding.topCL)
            binding.ivSlideButton.rotation = 180f
            open = true
        }

        /**
         * Linking the panel's start to the container's end places it just past the right edge, out
         * of view.
         */
        fun closeButtons(animate: Boolean) {
            var duration: Long = 350
            if (!animate)
                duration = 0
            val set = ConstraintSet()
            set.clone(binding.topCL)
            set.connect(
                binding.ocnButtonsRL.getId(),
                ConstraintSet.START,
                binding.topCL.getId(),
                ConstraintSet.END
            )
            set.clear(binding.ocnButtonsRL.getId(), ConstraintSet.END)
            val transition: Transition = AutoTransition()
            transition.duration = duration
            TransitionManager.beginDelayedTransition(binding.topCL, transition)
            set.applyTo(binding.topCL)
            binding.ivSlideButton.rotation = 0f
            open = false
        }

        fun isOpen(): Boolean {
            return open
        }
    }
}
