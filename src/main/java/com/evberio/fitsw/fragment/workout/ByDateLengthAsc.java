/*
 * Orders OpenCompleteDetails entries by their date strings, checking string length first and
 * comparing the formatted dates with compareToIgnoreCase in every branch where both strings are
 * non-empty.
 */
package com.evberio.fitsw.fragment.workout;

import android.text.TextUtils;

import com.evberio.fitsw.model.ClientOpenCompleteDashboard;
import com.evberio.fitsw.utils.Utils;

import java.util.Comparator;

/**
 * Compares the formatted dates of the two date strings; two empty date strings count as equal.
 */
class ByDateLengthAsc implements Comparator<ClientOpenCompleteDashboard.OpenCompleteDetails> {
    @Override
    public int compare(ClientOpenCompleteDashboard.OpenCompleteDetails o1,
                       ClientOpenCompleteDashboard.OpenCompleteDetails o2) {

        // Length only picks the branch here: when both strings are non-empty the result still
        // comes from the formatted dates, not from which string is longer.
        if (o1.getDatePicker().length() < o2.getDatePicker().length()) {
            // When the lengths differ and one of the strings is empty, this branch returns 1
            // whichever side is the empty one.
            if (TextUtils.isEmpty(o1.getDatePicker()) || TextUtils.isEmpty(o2.getDatePicker())) {

                return 1;
            } else {
                return Utils.getFormattedDateSetTask(o1.getDatePicker()).compareToIgnoreCase(Utils.getFormattedDateSetTask(o2.getDatePicker()));
            }
        } else if (o1.getDatePicker().length() > o2.getDatePicker().length()) {
            if (TextUtils.isEmpty(o1.getDatePicker()) || TextUtils.isEmpty(o2.getDatePicker())) {

                return 1;
            } else {
                return Utils.getFormattedDateSetTask(o1.getDatePicker()).compareToIgnoreCase(Utils.getFormattedDateSetTask(o2.getDatePicker()));
            }
        } else {
            // Equal-length strings are compared by formatted date; two empty strings count as equal.
            return TextUtils.isEmpty(o1.getDatePicker()) ? 0 : Utils.getFormattedDateSetTask(o1.getDatePicker()).compareToIgnoreCase(Utils.getFormattedDateSetTask(o2.getDatePicker()));
        }
    }
}
