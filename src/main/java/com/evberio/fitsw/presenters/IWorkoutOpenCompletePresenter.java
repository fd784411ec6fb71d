/*
 * Declares calls to list a client's workout items, delete or update one, and save a workout as
 * published or draft with its schedule, times, items and notes.
 */
package com.evberio.fitsw.presenters;

import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.model.User;

import java.util.ArrayList;

public interface IWorkoutOpenCompletePresenter {
    void listDetailofUser(User user, String clientId, String display, String eventTypeCapPlural, String showEventDetails);

    void deleteUserWorkOutItem(User user, String clientId, String display, String eventId, String eventType, String recurId);

    /**
     * Every schedule value is a string, including published, showOnSchedule and alreadyOnSchedule,
     * and the item list is passed alongside the notes.
     */
    void addWorkoutAsPublishOrDraft(User user, String eventType, String eventId, String operation, String published, String clientId, String recurrenceType, String startDate, String endDate, String dayString, String showOnSchedule, String alreadyOnSchedule, String startTime, String endTime, ArrayList<ListDashboard.ListDashboard_Detail> list, String note, String longNote, String updateAllRelatedEvents, String recurringId);

    void UpdateUserWorkOutItem(User user, String clientId, String display, String eventType, String eventId, String complete);
}
