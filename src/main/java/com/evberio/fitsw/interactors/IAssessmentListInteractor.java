/*
 * Declares the calls that list, fetch for editing, add, submit and delete a client's assessments,
 * each reporting back to an AssessmentListViewPresenter.
 */
package com.evberio.fitsw.interactors;

import android.content.Context;

import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.AssessmentListViewPresenter;

/**
 * Interface to call web API for assessment list
 */

public interface IAssessmentListInteractor {

    /**
     * Lists assessments for a client.
     */
    void callWebserviceToListAssessments(final AssessmentListViewPresenter assessmentListPresenter, User user, String clientID, String param3, Context context);

    /**
     * Fetches one assessment for editing.
     */
    void callWebserviceToGetListAssessment_edit(final AssessmentListViewPresenter assessmentListPresenter, User user, String clientID, String param3, String itemDbName, String param2, String itemDbId, Context context);

    /**
     * Submits assessment values for a client on a given date. dataString carries the entered
     * values as one string, and notes are sent alongside it.
     */
    void callWebserviceToGetListAssessment_submit(final AssessmentListViewPresenter assessmentListPresenter, User user, String clientID, String date, String dataString, String notes, Context context);

    /**
     * Takes the same arguments as the edit fetch, minus itemDbId.
     */
    void callWebserviceToGetListAssessment_add(final AssessmentListViewPresenter assessmentListPresenter, User user, String clientID, String param3, String itemDbName, String param2, Context context);

    /**
     * Deletes the assessment identified by assessmentID for the given client.
     */
    void callWebserviceToDeleteAssessment(final AssessmentListViewPresenter assessmentListPresenter, User user, String clientID, String assessmentID, String param3, Context context);
}
