/*
 * A dialog that lets the user pick a whole number within a range and one of two switch options,
 * then hands both to Listener when OK is pressed. The public properties must be set before the
 * view is created, because onViewCreated copies them into the views once. After that, the picker's
 * change listener keeps current in step with the picker.
 */
package com.evberio.fitsw.fragment.utility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker

import androidx.fragment.app.DialogFragment

import com.evberio.fitsw.databinding.DialogNumberPickerWithSwitchBinding

class NumberPickerWithSwitchDialogFragment : DialogFragment() {
    var listener:Listener? = null
    private lateinit var binding: DialogNumberPickerWithSwitchBinding
    var current = 0
    var default = 0
    var min = 0
    var max = 100
    var label = ""
    var switchLeftText = ""
    var switchRightText = ""

    interface Listener {
        fun onFinished(value: Int,isLeftSelected:Boolean)
    }

    /**
     * This listener is attached to the picker in onViewCreated, so replacing it before then stops
     * current from following the picker, and OK would then report the default.
     */
    var valueChangedListener: NumberPicker.OnValueChangeListener? = NumberPicker.OnValueChangeListener { _, _, newValue ->
        current = newValue

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogNumberPickerWithSwitchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.nutritionChangeSwitch.left.text = switchLeftText
        binding.nutritionChangeSwitch.right.text = switchRightText
        binding.picker.maxValue = max
        binding.picker.minValue = min
        binding.tvLabel.text = label
        binding.picker.setOnValueChangedListener(valueChangedListener)
        binding.picker.value = default
        // The picker does not call its change listener when its value is set in code, so current
        // is seeded here; without this, OK would report whatever current held before.
        current = default
        binding.btnOk.setOnClickListener {
            // The second argument is true when the left option is selected. The dialog is not
            // dismissed here.
            listener?.onFinished(current,binding.nutritionChangeSwitch.left.isChecked)
        }
    }


    override fun onStart() {
        super.onStart()
        // The window size is set in onStart, after the dialog exists, so that it wraps its
        // content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
