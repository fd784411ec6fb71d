/*
 * Provides a numeric text field flanked by increment and decrement buttons, inflated from a layout
 * into this LinearLayout. The constructors that take attributes run init, which inflates the
 * layout, binds the field and then wires both click listeners in that order, because the listeners
 * read etInteger. The buttons edit the field's text directly, parsing it as an Int and writing the
 * new value back.
 */
package com.evberio.fitsw.utils

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import com.evberio.fitsw.R

class IntegerEditText : LinearLayout {
    lateinit var etInteger: EditText
    lateinit var ibIncrement: ImageButton
    lateinit var ibDecrement: ImageButton

    constructor(context: Context?) : super(context!!)

    constructor(
        context: Context?,
        attrs: AttributeSet?
    ) : super(context!!, attrs) {
        init(context)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defaultStyle: Int
    ) : super(context!!, attrs, defaultStyle) {
        init(context)
    }

    private fun init(context: Context) {
        inflate(context, R.layout.integer_edit_text_view, this)
        setEditText()
        setIncrement()
        setDecrement()
    }

    private fun setEditText() {
        etInteger = findViewById(R.id.etIntegerValue)
        // The password variation together with a null transformation method gives a digits-only
        // keypad while still showing the digits as plain text.
        etInteger.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        etInteger.transformationMethod = null
        etInteger.gravity = Gravity.CENTER
    }

    private fun setIncrement() {
        ibIncrement = findViewById(R.id.imgBtnIncrement)
        ibIncrement.setOnClickListener {
            if (etInteger.text.toString() == "") {
                etInteger.setText("0")
            }
            val increment = etInteger.text.toString().toInt() + 1
            etInteger.setText(increment.toString())
            etInteger.requestFocus()
        }
    }

    private fun setDecrement() {
        ibDecrement = findViewById(R.id.imgBtnDecrement)
        ibDecrement.setOnClickListener {
            if (etInteger.text.toString() == "") {
                etInteger.setText("0")
            }
            var increment = etInteger.text.toString().toInt()
            // Clamps at zero: "3" becomes "2", but "0" is left unchanged and focus is not
            // requested.
            if (increment > 0) {
                increment -= 1
                etInteger.setText(increment.toString())
                etInteger.requestFocus()
            }
        }
    }
}
