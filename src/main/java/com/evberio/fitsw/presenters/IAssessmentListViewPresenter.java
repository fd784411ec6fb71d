/*
 * Declares calls to list, submit, update and delete a client's assessments, and to list and delete
 * defaults without a client id.
 */
package com.evberio.fitsw.presenters;

import com.evberio.fitsw.model.User;

/**
 * Assessment presenter contract; the edit variant adds the item id to the send call.
 */
public interface IAssessmentListViewPresenter {
    void listDetailofAssessment(User user, String clientID);

    void listDefaultAssessments(User user);

    /**
     * param3 comes before itemDbName and param2 after it, so callers must keep that order.
     */
    void send_value_of_assessment(User user, String clientID, String param3, String itemDbName, String param2);

    void submitdata(User user, String clientID, String date, String dataString, String notes);

    void deleteAssessment(User user, String clientID, String assessmentID);

    void deleteDefaultAssessment(User user, String assessmentID);

    void send_value_of_assessment_edit(User user, String clientID, String param3, String itemDbName, String param2, String itemDbId);
}
