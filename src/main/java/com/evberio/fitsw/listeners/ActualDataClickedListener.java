/*
 * Declares one callback with no arguments; each implementer decides what it does.
 */
package com.evberio.fitsw.listeners;

public interface ActualDataClickedListener {
    void Actual_Data_Clicked();
}
