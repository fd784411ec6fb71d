package com.evberio.fitsw.fragment.workout;

import android.text.TextUtils;

import com.evberio.fitsw.model.revamped.Workout;

import java.util.Comparator;

/**
 * Same ordering as Alphabetical, but for Workout items: notes compared ignoring case, and empty
 * notes sort last.
 */
class AlphabeticalNew implements Comparator<Workout> {
    @Override
    public int compare(Workout o1,
                       Workout o2) {
        boolean empty1 = TextUtils.isEmpty(o1.getNote());
        boolean empty2 = TextUtils.isEmpty(o2.getNote());
        if (empty1 || empty2) {
            return empty1 == empty2 ? 0 : (empty1 ? 1 : -1);
        } else {
            return o1.getNote().compareToIgnoreCase(o2.getNote());
        }
    }
}
