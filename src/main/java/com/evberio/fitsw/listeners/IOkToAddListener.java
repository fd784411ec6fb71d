package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.GetOkToAddData;

/**
 * Results of asking whether the plan allows adding more of a category.
 */
public interface IOkToAddListener {
    /**
     * addData carries the plan's answer for the category asked about.
     */
    void onValidLimit(GetOkToAddData addData);
    void onInvalidLimit(String message);
    void onError(String message);
}
