/*
 * Shows a dialog with a number picker and a label, and reports the chosen value back through a
 * listener. The range, starting value and label are plain properties read only in onViewCreated,
 * so they must be set before the view is created. The picker's change listener keeps current up to
 * date, and the OK button passes current to listener without closing the dialog.
 */
package com.evberio.fitsw.fragment.utility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import com.evberio.fitsw.databinding.DialogCustomNumberPickerBinding

class CustomNumberPickerDialogFragment : DialogFragment() {
    private lateinit var binding: DialogCustomNumberPickerBinding

    var listener: Listener? = null
    var default = 0
    var min = 0
    var max = 100
    var current = 0
    var label = ""

    /**
     * If this listener is replaced, current changes only when the replacement sets it; otherwise
     * OK reports default.
     */
    var valueChangedListener: NumberPicker.OnValueChangeListener? = NumberPicker.OnValueChangeListener { _, _, newVal -> current = newVal }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogCustomNumberPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.picker.maxValue = max
        binding.picker.minValue = min
        binding.tvLabel.text = label
        binding.picker.setOnValueChangedListener(valueChangedListener)
        // Setting value from code does not fire the change listener, so current is also set by
        // hand on the next line.
        binding.picker.value = default
        current = default

        binding.btnOk.setOnClickListener {
            listener?.onFinished(current)
        }
    }

    override fun onStart() {
        super.onStart()

        // The dialog's window exists by onStart, so it can be sized here to wrap its content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    interface Listener {
        fun onFinished(value: Int)
    }
}
