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

        // Entries with a null or empty date sort before those that have one, where the length
        // pass run first puts them.
        boolean empty1 = TextUtils.isEmpty(o1.getDatePicker());
        boolean empty2 = TextUtils.isEmpty(o2.getDatePicker());
        if (empty1 || empty2) {

            return Boolean.compare(empty2, empty1);
        } else {
            return Utils.getFormattedDateSetTask(o1.getDatePicker()).compareToIgnoreCase(Utils.getFormattedDateSetTask(o2.getDatePicker()));
        }
    }
}
