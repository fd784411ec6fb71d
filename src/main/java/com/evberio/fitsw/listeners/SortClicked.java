/*
 * Declares callbacks for a chosen sort option and for a specific date string.
 */
package com.evberio.fitsw.listeners;

public interface SortClicked {
    void sortClicked(int selection);
    void specificDateClicked(String selection);
}
