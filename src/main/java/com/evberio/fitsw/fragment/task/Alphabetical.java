package com.evberio.fitsw.fragment.task;

import com.evberio.fitsw.model.ClientOpenCompleteDashboard;

import java.util.Comparator;

/**
 * Orders task details by note text, ignoring case. Any pair where either side is null or has a
 * null or empty note compares as 1, whichever order the pair is given in.
 */
class Alphabetical implements Comparator<ClientOpenCompleteDashboard.OpenCompleteDetails> {
    @Override
    public int compare(ClientOpenCompleteDashboard.OpenCompleteDetails first, ClientOpenCompleteDashboard.OpenCompleteDetails second) {
        if (first != null && second != null && first.getNote()!= null && second.getNote() != null && !first.getNote().equals("") && !second.getNote().equals("") )
            return first.getNote().compareToIgnoreCase(second.getNote());
        return 1;
    }
}
