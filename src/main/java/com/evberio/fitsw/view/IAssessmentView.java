/*
 * Declares void callbacks for assessments: one receives a fetched AssessmentView, another the
 * EnterAssessment result of a submission, and the failure and progress methods take text or
 * nothing.
 */
package com.evberio.fitsw.view;

import com.evberio.fitsw.model.AssessmentView;
import com.evberio.fitsw.model.EnterAssessment;

public interface IAssessmentView {

    void ValidDetails(AssessmentView resp);

    void ValidAssessment_submitt(EnterAssessment resp);

    void inValidData(String st_Res);

    void onError(String errorDetails);

    void showProgress();

    void hideProgress();

    void noInternetConnection(String st);
}
