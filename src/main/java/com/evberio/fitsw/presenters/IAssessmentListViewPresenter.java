package com.evberio.fitsw.presenters;

import com.evberio.fitsw.model.User;

/**
 * Assessment presenter contract; the edit variant adds the assessment id to the send call.
 */
public interface IAssessmentListViewPresenter {
    void listDetailofAssessment(User user, String assessment_id);

    void listDefaultAssessments(User user);

    void send_value_of_assessment(User user, String value, String email, String note, String select);

    void submitdata(User user, String note, String select, String email, String body);

    void deleteAssessment(User user, String value, String note);

    /**
     * Removes a default assessment rather than a user one.
     */
    void deleteDefaultAssessment(User user, String string);

    void send_value_of_assessment_edit(User user, String value, String email, String note, String select, String assessment_id);
}
