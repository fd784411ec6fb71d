package com.evberio.fitsw.interactors;

import android.content.Context;

import com.evberio.fitsw.listeners.IOpenCompleteTaskFinishListener;
import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.WorkoutOpenCompletePresenter;

import java.util.ArrayList;

/**
 * Interface to call web API for open and complete workouts and tasks
 */

public interface IOpenCompleteTaskInteractor {

    /**
     * Marks a workout complete or open; complete carries the new state as a string.
     */
    void callWebserviceToWorkOutUpdate(final WorkoutOpenCompletePresenter workoutOpenCompletePresenter, User user, String clientId, String display, String eventType, String eventId, String complete, Context context);

    /**
     * Deletes a workout event for a client.
     */
    void callWebserviceToWorkOutDelete(final WorkoutOpenCompletePresenter workoutOpenCompletePresenter, User user, String clientId, String display, String eventId, String eventType, String recurId, Context context);

    /**
     * Loads a workout's details.
     */
    void callWebserviceToWorkOutDetails(final WorkoutOpenCompletePresenter workoutOpenCompletePresenter, User user, String clientId, String display, String eventTypeCapPlural, String showEventDetails, Context context);


    /**
     * Saves a workout as published or draft, along with its invited clients. The many string
     * parameters are positional, so the order must match the implementation exactly.
     */
    void callWebserviceToRegisterWorkoutAsPublishOrDraft_edit(final WorkoutOpenCompletePresenter workoutOpenCompletePresenter, User user,
                                                              String eventType, String eventId,
                                                              String operation, String published,
                                                              String clientId, String recurrenceType,
                                                              String startDate, String endDate,
                                                              String dayString, String showOnSchedule,
                                                              String alreadyOnSchedule, String startTime,
                                                              String endTime,
                                                              ArrayList<ListDashboard.ListDashboard_Detail> invitedClientsList,
                                                              String note,
                                                              String longNote,
                                                              String updateAllRelatedEvents,
                                                              String recurringId, Context context);

    /**
     * Updates a task's completed state. Task callbacks go to a listener rather than the workout
     * presenter.
     */
    void callWebserviceToTaskUpdate(final IOpenCompleteTaskFinishListener iOpenCompleteTaskFinishListener, User user, String clientId, String display, String eventType, String eventId, String complete, Context context);

    void callWebserviceToTaskDelete(final IOpenCompleteTaskFinishListener iOpenCompleteTaskFinishListener, User user, String clientId, String display, String eventId, String eventType, String recurId, Context context);

    /**
     * Loads task details for a client.
     */
    void callWebserviceToTaskDetails(final IOpenCompleteTaskFinishListener iOpenCompleteTaskFinishListener, User user, String clientId, String display, String eventTypeCapPlural, String showEventDetails, Context context);
}
