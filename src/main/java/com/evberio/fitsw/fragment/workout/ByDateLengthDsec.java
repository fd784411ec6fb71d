/*
 * Orders OpenCompleteDetails entries by date string length alone, shorter first; equal lengths
 * return 0, which a stable sort such as Collections.sort leaves in their existing order.
 */
package com.evberio.fitsw.fragment.workout;

import com.evberio.fitsw.model.ClientOpenCompleteDashboard;

import java.util.Comparator;

class ByDateLengthDsec implements Comparator<ClientOpenCompleteDashboard.OpenCompleteDetails> {
    @Override
    public int compare(ClientOpenCompleteDashboard.OpenCompleteDetails o1,
                       ClientOpenCompleteDashboard.OpenCompleteDetails o2) {

        if (o1.getDatePicker().length() > o2.getDatePicker().length()) {
            return 1;
        } else if (o1.getDatePicker().length() < o2.getDatePicker().length()) {
            return -1;
        } else {
            return 0;
        }
    }
}
