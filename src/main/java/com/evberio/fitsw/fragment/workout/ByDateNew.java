package com.evberio.fitsw.fragment.workout;

import android.text.TextUtils;

import com.evberio.fitsw.model.revamped.Workout;
import com.evberio.fitsw.utils.Utils;

import java.util.Comparator;

/**
 * Workout version of ByDate: it compares the formatted date strings ignoring case, and places
 * entries with an empty date before the others.
 */
class ByDateNew implements Comparator<Workout> {
    @Override
    public int compare(Workout o1,
                       Workout o2) {

        if (TextUtils.isEmpty(o1.getDatePicker()) || TextUtils.isEmpty(o2.getDatePicker())) {

            return Boolean.compare(TextUtils.isEmpty(o2.getDatePicker()), TextUtils.isEmpty(o1.getDatePicker()));
        } else {
            return Utils.getFormattedDateSetTask(o1.getDatePicker()).compareToIgnoreCase(Utils.getFormattedDateSetTask(o2.getDatePicker()));
        }
    }
}
