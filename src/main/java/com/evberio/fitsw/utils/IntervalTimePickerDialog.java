/*
 * Shows a time picker whose minutes snap to multiples of TIME_PICKER_INTERVAL: every change the
 * picker reports is rounded through getRoundedMinute and written back to the picker, with
 * mIgnoreEvent stopping that write-back's own change event from being rounded again.
 */
package com.evberio.fitsw.utils;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

import com.evberio.fitsw.R;

public class IntervalTimePickerDialog extends TimePickerDialog {

    private boolean mIgnoreEvent = false;

    public final static int TIME_PICKER_INTERVAL = 5;

    public IntervalTimePickerDialog(Context context, OnTimeSetListener listener, int hourOfDay, int minute,
                                    boolean is24HourView) {
        super(context, listener, hourOfDay, minute, is24HourView);
    }

    @Override
    public void onTimeChanged(TimePicker picker, int hourOfDay, int minute) {
        super.onTimeChanged(picker, hourOfDay, minute);

        this.setTitle(getContext().getString(R.string.select_time));

        if (!mIgnoreEvent) {
            minute = getRoundedMinute(minute);

            mIgnoreEvent = true;

            picker.setCurrentMinute(minute);

            mIgnoreEvent = false;
        }
    }

    public static int getRoundedMinute(int minute) {
        if (minute % TIME_PICKER_INTERVAL != 0) {
            int offset = minute % TIME_PICKER_INTERVAL;
            minute -= offset;

            // one step past a multiple of the interval jumps up to the next multiple
            if (offset == 1)
                minute += TIME_PICKER_INTERVAL;

            // Only reached from 56, which drops to 55 and then steps up to 60; that wraps to 0
            // without touching the hour. Other cases: 7 gives 5, 6 gives 10, 59 gives 55.
            if (minute == 60)
                minute = 0;
        }
        return minute;
    }
}
