package com.evberio.fitsw.fragment.task;

import com.evberio.fitsw.model.ClientOpenCompleteDashboard;
import com.evberio.fitsw.utils.Utils;

import java.util.Comparator;

/**
 * Orders task details by the string that Utils.getFormattedDateSetTask builds from each date
 * picker value, compared ignoring case. Entries with a null or empty date sort before those with
 * one, where the length pass run first puts them, and compare equal to each other.
 */
class ByDate implements Comparator<ClientOpenCompleteDashboard.OpenCompleteDetails> {
    @Override
    public int compare(ClientOpenCompleteDashboard.OpenCompleteDetails first, ClientOpenCompleteDashboard.OpenCompleteDetails second) {
        boolean firstHas = first != null && first.getDatePicker() != null && !first.getDatePicker().equals("");
        boolean secondHas = second != null && second.getDatePicker() != null && !second.getDatePicker().equals("");
        if (firstHas && secondHas)
            return Utils.getFormattedDateSetTask(first.getDatePicker()).compareToIgnoreCase(Utils.getFormattedDateSetTask(second.getDatePicker()));
        return firstHas == secondHas ? 0 : (firstHas ? 1 : -1);
    }
}
