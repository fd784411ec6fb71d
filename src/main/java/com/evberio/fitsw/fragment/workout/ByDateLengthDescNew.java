/*
 * Orders Workout items by the length of their date strings, shorter first; strings of equal length
 * compare as equal, so their text is never examined.
 */
package com.evberio.fitsw.fragment.workout;

import com.evberio.fitsw.model.revamped.Workout;

import java.util.Comparator;

class ByDateLengthDescNew implements Comparator<Workout> {
    @Override
    public int compare(Workout o1,
                       Workout o2) {

        if (o1.getDatePicker().length() > o2.getDatePicker().length()) {
            return 1;
        } else if (o1.getDatePicker().length() < o2.getDatePicker().length()) {
            return -1;
        } else {
            return 0;
        }
    }
}
