/*
 * Builds a non-cancelable dialog with a centered title and a horizontal progress bar, and wraps it
 * in show, setProgress and dismiss. The bar gets a generated view id so that setProgress can look
 * it up again inside the dialog. Its max starts at 0 until the first update arrives.
 */
package com.evberio.fitsw.utils

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

class ProgressAlertDialog(context: Context, title: String) {

    private val dialog: AlertDialog
    private val progressId: Int

    init {
        val titleTv = TextView(context)
        titleTv.gravity = Gravity.CENTER
        titleTv.setPadding(0, 50, 0, 50)
        titleTv.textSize = 20F
        titleTv.text = title

        val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
        progressBar.setPadding(40, 10, 40, 10)
        progressBar.max = 0
        progressBar.progress = 0
        progressBar.id = View.generateViewId()
        progressId = progressBar.id

        dialog = AlertDialog.Builder(context)
            .setCustomTitle(titleTv)
            .setCancelable(false)
            .setView(progressBar)
            .create()
    }

    fun setProgress(bytesWritten: Int, contentLength: Int) {
        // The lookup may return null, and then neither value is set.
        val progressBar = dialog.findViewById<ProgressBar>(progressId)
        // Max is set before progress so that progress is measured against the new length; for
        // example, 512 of 1024 fills half the bar.
        progressBar?.max = contentLength
        progressBar?.progress = bytesWritten
    }

    fun show(): ProgressAlertDialog {
        if (!dialog.isShowing)
            dialog.show()
        return this
    }

    fun dismiss(activity: Activity) {
        // Nothing happens while the activity is finishing or when the dialog is not showing.
        if (dialog.isShowing && !activity.isFinishing)
            dialog.dismiss()
    }
}
