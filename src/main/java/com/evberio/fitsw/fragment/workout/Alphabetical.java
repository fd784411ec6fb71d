package com.evberio.fitsw.fragment.workout;

import android.text.TextUtils;

import com.evberio.fitsw.model.ClientOpenCompleteDashboard;

import java.util.Comparator;

/**
 * Orders entries by note text, ignoring case; if either note is null or empty the first argument
 * is always ranked after the second.
 */
class Alphabetical implements Comparator<ClientOpenCompleteDashboard.OpenCompleteDetails> {
    @Override
    public int compare(ClientOpenCompleteDashboard.OpenCompleteDetails o1,
                       ClientOpenCompleteDashboard.OpenCompleteDetails o2) {
        // Returning 1 whatever the order of the arguments means empty notes do not give a
        // consistent ordering.
        if (TextUtils.isEmpty(o1.getNote()) || TextUtils.isEmpty(o2.getNote())) {
            return 1;
        } else {
            return o1.getNote().compareToIgnoreCase(o2.getNote());
        }
    }
}
