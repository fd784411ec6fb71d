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
     * Marks a workout complete or open; workout_completed carries the new state as a string.
     */
    void callWebserviceToWorkOutUpdate(final WorkoutOpenCompletePresenter workoutOpenCompletePresenter, User user, String workout_id, String group_id, String task_id, String client_id, String workout_completed, Context context);

    /**
     * Deletes a workout in a group and program. Status and description are sent as given.
     */
    void callWebserviceToWorkOutDelete(final WorkoutOpenCompletePresenter workoutOpenCompletePresenter, User user, String description, String group_id, String status, String workout_id, String program_id, Context context);

    /**
     * Loads a workout's details. workout_position and completed_status pick which entry and which
     * state to show.
     */
    void callWebserviceToWorkOutDetails(final WorkoutOpenCompletePresenter workoutOpenCompletePresenter, User user, String workout_id, String id_program, String workout_position, String completed_status, Context context);


    /**
     * Saves a workout as published or draft, along with its full exercise list. The many string
     * parameters are positional, so the order must match the implementation exactly.
     * from_next_workout and daily_workout are passed unchanged.
     */
    void callWebserviceToRegisterWorkoutAsPublishOrDraft_edit(final WorkoutOpenCompletePresenter workoutOpenCompletePresenter, User user,
                                                              String workout_program_task_id, String workout_group_id,
                                                              String workout_id_coach, String workout_id_member,
                                                              String workout_response, String workout_update_number,
                                                              String workout_name, String workout_description,
                                                              String workout_completed, String workout_published,
                                                              String _template, String color_id,
                                                              String workout_type,
                                                              ArrayList<ListDashboard.ListDashboard_Detail> mExerciseList,
                                                              String workout_task_id,
                                                              String daily_workout,
                                                              String task_id,
                                                              String from_next_workout, Context context);

    /**
     * Updates a task's completed state. Task callbacks go to a listener rather than the workout
     * presenter.
     */
    void callWebserviceToTaskUpdate(final IOpenCompleteTaskFinishListener iOpenCompleteTaskFinishListener, User user, String task_completed, String descrip, String site_id, String program_task_id, String calendar_task_id, Context context);

    void callWebserviceToTaskDelete(final IOpenCompleteTaskFinishListener iOpenCompleteTaskFinishListener, User user, String description, String site_id, String status, String task_id, String program_task_id, Context context);

    /**
     * Loads task details for a site. type and taskItemParticipate are passed unchanged.
     */
    void callWebserviceToTaskDetails(final IOpenCompleteTaskFinishListener iOpenCompleteTaskFinishListener, User user, String taskItemParticipate, String task_id, String type, String site_id, Context context);
}
