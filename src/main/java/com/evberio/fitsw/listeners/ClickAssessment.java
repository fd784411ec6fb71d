/*
 * Declares one row callback that receives the AssessmentItem of the row.
 */
package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.AssessmentView;

public interface ClickAssessment {
    void Row_Clicked(AssessmentView.AssessmentItem item);
}
