package com.evberio.fitsw.fragment.workout;

import android.text.TextUtils;

import com.evberio.fitsw.model.revamped.Workout;

import java.util.Comparator;

/**
 * Same ordering as Alphabetical, but for Workout items: notes compared ignoring case, and an empty
 * note on either side returns 1.
 */
class AlphabeticalNew implements Comparator<Workout> {
    @Override
    public int compare(Workout o1,
                       Workout o2) {
        if (TextUtils.isEmpty(o1.getNote()) || TextUtils.isEmpty(o2.getNote())) {
            return 1;
        } else {
            return o1.getNote().compareToIgnoreCase(o2.getNote());
        }
    }
}
