/*
 * Declares one row callback that receives a position plus date, value, stat id and notes strings.
 */
package com.evberio.fitsw.listeners;

public interface ClickAssessmentItem {
    void Row_Clicked(int posotion, String date, String value, String statId, String notes);
}
