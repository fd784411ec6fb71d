package com.evberio.fitsw.fragment.task;

import com.evberio.fitsw.model.ClientOpenCompleteDashboard;

import java.util.Comparator;

/**
 * Orders task details by note text, ignoring case. Task details that are null or have a null or
 * empty note sort after all others and compare as equal to each other.
 */
class Alphabetical implements Comparator<ClientOpenCompleteDashboard.OpenCompleteDetails> {
    @Override
    public int compare(ClientOpenCompleteDashboard.OpenCompleteDetails first, ClientOpenCompleteDashboard.OpenCompleteDetails second) {
        boolean firstMissing = first == null || first.getNote() == null || first.getNote().equals("");
        boolean secondMissing = second == null || second.getNote() == null || second.getNote().equals("");
        if (!firstMissing && !secondMissing)
            return first.getNote().compareToIgnoreCase(second.getNote());
        return Boolean.compare(firstMissing, secondMissing);
    }
}
