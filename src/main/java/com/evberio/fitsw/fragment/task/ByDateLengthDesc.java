/*
 * Orders task details by the character length of their date picker strings, shorter first, so
 * every entry and its date must be non-null.
 */
package com.evberio.fitsw.fragment.task;

import com.evberio.fitsw.model.ClientOpenCompleteDashboard;

import java.util.Comparator;

class ByDateLengthDesc implements Comparator<ClientOpenCompleteDashboard.OpenCompleteDetails> {
    @Override
    public int compare(ClientOpenCompleteDashboard.OpenCompleteDetails first, ClientOpenCompleteDashboard.OpenCompleteDetails second) {
        return Integer.compare(first.getDatePicker().length(), second.getDatePicker().length());
    }
}
