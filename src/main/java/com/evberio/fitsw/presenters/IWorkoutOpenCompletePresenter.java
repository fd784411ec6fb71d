package com.evberio.fitsw.presenters;

import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.model.User;

import java.util.ArrayList;

/**
 * Workout open and complete contract.
 */
public interface IWorkoutOpenCompletePresenter {
    void listDetailofUser(User user, String associate, String memberAgreement, String note, String tags);

    void deleteUserWorkOutItem(User user, String associate, String memberAgreement, String note, String tags, String addWorkoutId);

    /**
     * The draft or published value and the id decide between a new workout and an update.
     */
    void addWorkoutAsPublishOrDraft(User user, String description, String addWorkoutName, String actionStatus, String exerciseStatus, String exerciseLevel, String setNumber, String repNumber, String bpm, String sets, String time, String when_to_repeat, String until, String select_week, ArrayList<ListDashboard.ListDashboard_Detail> list, String openComplete, String draft_Or_published, String addWorkOutId, String sign);

    void UpdateUserWorkOutItem(User user, String associate, String memberAgreement, String note, String tags, String addWorkoutId);
}
