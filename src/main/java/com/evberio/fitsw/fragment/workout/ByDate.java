package com.evberio.fitsw.fragment.workout;

import android.text.TextUtils;

import com.evberio.fitsw.model.ClientOpenCompleteDashboard;
import com.evberio.fitsw.utils.Utils;

import java.util.Comparator;

/**
 * Orders entries by the string Utils.getFormattedDateSetTask builds from the date picker value,
 * ignoring case, so it follows date order only if that string sorts that way.
 */
class ByDate implements Comparator<ClientOpenCompleteDashboard.OpenCompleteDetails> {
    @Override
    public int compare(ClientOpenCompleteDashboard.OpenCompleteDetails o1,
                       ClientOpenCompleteDashboard.OpenCompleteDetails o2) {

        // If either date is null or empty the result is 1, regardless of which one is empty.
        if (TextUtils.isEmpty(o1.getDatePicker()) || TextUtils.isEmpty(o2.getDatePicker())) {

            return 1;
        } else {
            return Utils.getFormattedDateSetTask(o1.getDatePicker()).compareToIgnoreCase(Utils.getFormattedDateSetTask(o2.getDatePicker()));
        }
    }
}
