package com.evberio.fitsw.fragment.workout;

import android.text.TextUtils;

import com.evberio.fitsw.model.ClientOpenCompleteDashboard;

import java.util.Comparator;

/**
 * Orders entries by note text, ignoring case; entries with a null or empty note are ranked after
 * all others and equal to each other.
 */
class Alphabetical implements Comparator<ClientOpenCompleteDashboard.OpenCompleteDetails> {
    @Override
    public int compare(ClientOpenCompleteDashboard.OpenCompleteDetails o1,
                       ClientOpenCompleteDashboard.OpenCompleteDetails o2) {
        // Empty notes sort last; two empty notes compare as equal.
        if (TextUtils.isEmpty(o1.getNote()) || TextUtils.isEmpty(o2.getNote())) {
            boolean empty1 = TextUtils.isEmpty(o1.getNote());
            return empty1 == TextUtils.isEmpty(o2.getNote()) ? 0 : (empty1 ? 1 : -1);
        } else {
            return o1.getNote().compareToIgnoreCase(o2.getNote());
        }
    }
}
