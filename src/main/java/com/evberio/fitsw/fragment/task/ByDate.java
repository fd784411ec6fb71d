package com.evberio.fitsw.fragment.task;

import com.evberio.fitsw.model.ClientOpenCompleteDashboard;
import com.evberio.fitsw.utils.Utils;

import java.util.Comparator;

/**
 * Orders task details by the string that Utils.getFormattedDateSetTask builds from each date
 * picker value, compared ignoring case. A pair with a null or empty date compares as 1 either way
 * round.
 */
class ByDate implements Comparator<ClientOpenCompleteDashboard.OpenCompleteDetails> {
    @Override
    public int compare(ClientOpenCompleteDashboard.OpenCompleteDetails first, ClientOpenCompleteDashboard.OpenCompleteDetails second) {
        if (first != null && first.getDatePicker() != null && second != null && second.getDatePicker() != null && !first.getDatePicker().equals("") && !second.getDatePicker().equals(""))
            return Utils.getFormattedDateSetTask(first.getDatePicker()).compareToIgnoreCase(Utils.getFormattedDateSetTask(second.getDatePicker()));
        return 1;
    }
}
