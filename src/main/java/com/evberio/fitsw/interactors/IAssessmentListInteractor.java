package com.evberio.fitsw.interactors;

import android.content.Context;

import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.AssessmentListViewPresenter;

/**
 * Interface to call web API for assessment list
 */

public interface IAssessmentListInteractor {

    /**
     * Lists assessments for an id, filtered by status.
     */
    void callWebserviceToListAssessments(final AssessmentListViewPresenter assessmentListPresenter, User user, String id, String status, Context context);

    /**
     * Fetches one assessment for editing. The action name and type are chosen by the caller.
     */
    void callWebserviceToGetListAssessment_edit(final AssessmentListViewPresenter assessmentListPresenter, User user, String actionname, String assessmentId, String id, String status, String type, Context context);

    void callWebserviceToGetListAssessment_submit(final AssessmentListViewPresenter assessmentListPresenter, User user, String action, String id, String formType, String status, Context context);

    /**
     * Note that the status and formType arguments are in the opposite order from the submit call.
     */
    void callWebserviceToGetListAssessment_add(final AssessmentListViewPresenter assessmentListPresenter, User user, String action, String id, String status, String formType, Context context);

    void callWebserviceToDeleteAssessment(final AssessmentListViewPresenter assessmentListPresenter, User user, String description, String id, String status, Context context);
}
