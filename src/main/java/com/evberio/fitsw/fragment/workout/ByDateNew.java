package com.evberio.fitsw.fragment.workout;

import android.text.TextUtils;

import com.evberio.fitsw.model.revamped.Workout;
import com.evberio.fitsw.utils.Utils;

import java.util.Comparator;

/**
 * Workout version of ByDate: it compares the formatted date strings ignoring case, and returns 1
 * when either side is empty.
 */
class ByDateNew implements Comparator<Workout> {
    @Override
    public int compare(Workout o1,
                       Workout o2) {

        if (TextUtils.isEmpty(o1.getDatePicker()) || TextUtils.isEmpty(o2.getDatePicker())) {

            return 1;
        } else {
            return Utils.getFormattedDateSetTask(o1.getDatePicker()).compareToIgnoreCase(Utils.getFormattedDateSetTask(o2.getDatePicker()));
        }
    }
}
