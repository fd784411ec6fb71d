/*
 * Declares assessment callbacks: a view result, a submission result, an invalid result and an
 * error, the last two as message strings.
 */
package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.AssessmentView;
import com.evberio.fitsw.model.EnterAssessment;

public interface IAssessmentListListener {
    void onValidAssessment(AssessmentView response);
    void onValidAssessment_submitt(EnterAssessment response);
    void onInvalidAssessment(String message);
    void onError(String message);
}
