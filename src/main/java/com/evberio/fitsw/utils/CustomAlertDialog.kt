/*
 * Builds and at once shows alert dialogs that share a centred title view with 20sp text and 50px
 * padding above and below. There is an info dialog with one neutral button, a confirm/cancel
 * dialog, and a poll dialog with one button for each option. Each function returns the shown
 * Dialog so the caller can dismiss it.
 */
package com.evberio.fitsw.utils

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.evberio.fitsw.R

object CustomAlertDialog {

    fun showInfoDialog(context: Context?, title: String?, message: String?, buttonText: String?): Dialog {
        val builder = AlertDialog.Builder(context)
        val titleView = TextView(context)
        titleView.gravity = Gravity.CENTER
        titleView.setPadding(0, 50, 0, 50)
        titleView.textSize = 20f
        titleView.text = title
        builder.setCustomTitle(titleView)
        builder.setMessage(message)
        builder.setNeutralButton(buttonText, null)

        val dialog = builder.create()
        dialog.show()
        return dialog
    }

    /**
     * Resolves the three string resources, then delegates to the String overload.
     */
    fun showInfoDialog(context: Context, title: Int, message: Int, buttonText: Int): Dialog {
        return showInfoDialog(context, context.resources.getString(title), context.resources.getString(message), context.resources.getString(buttonText))
    }

    fun showConfirmationDialog(context: Context?, title: String?, message: String?, buttonConfirm: String?, buttonCancel: String?, listener: DialogInterface.OnClickListener): Dialog {
        val builder = AlertDialog.Builder(context)
        val titleView = TextView(context)
        titleView.gravity = Gravity.CENTER
        titleView.setPadding(0, 50, 0, 50)
        titleView.textSize = 20f
        titleView.text = title
        builder.setCustomTitle(titleView)
        builder.setMessage(message)
        // The same listener serves both buttons; its which argument tells
        // DialogInterface.BUTTON_POSITIVE from BUTTON_NEGATIVE.
        builder.setPositiveButton(buttonConfirm, listener)
        builder.setNegativeButton(buttonCancel, listener)

        val dialog = builder.create()
        dialog.show()
        return dialog
    }

    fun showPollDialog(context: Context?, title: String?, message: String?, buttons: Array<String>, listener: DialogInterface.OnClickListener): Dialog {
        // An empty options array is rejected before any view is built.
        if (buttons.isEmpty()) throw IllegalArgumentException("Poll dialog must have at least one button")

        val builder = AlertDialog.Builder(context)
        val titleView = TextView(context)
        titleView.gravity = Gravity.CENTER
        titleView.setPadding(0, 50, 0, 50)
        titleView.textSize = 20f
        titleView.text = title
        // Not cancelable, so only one of the option buttons can close it, through the listener.
        builder.setCancelable(false)
        builder.setCustomTitle(titleView)
        builder.setMessage(message)
        val layout = LinearLayout(context)
        layout.setPadding(15, 15, 15, 15)
        layout.orientation = LinearLayout.VERTICAL
        layout.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        builder.setView(layout)

        // The dialog is created before the buttons so that each click lambda can pass it to the
        // listener.
        val dialog = builder.create()

        for (button in buttons) {
            val b = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            b.setMargins(0, 15, 0, 15)
            // Inflated without a parent, so the layout params are set by hand below.
            val newBtn = LayoutInflater.from(context).inflate(R.layout.custom_button, null)
            newBtn.findViewById<TextView>(R.id.button).text = button
            // The index comes from indexOf, so duplicate labels all report the first match. A
            // click does not dismiss the dialog; the listener gets it and must do so.
            newBtn.findViewById<TextView>(R.id.button).setOnClickListener { listener.onClick(dialog, buttons.indexOf(button)) }
            newBtn.layoutParams = b

            layout.addView(newBtn)
        }

        dialog.show()
        return dialog
    }
}
