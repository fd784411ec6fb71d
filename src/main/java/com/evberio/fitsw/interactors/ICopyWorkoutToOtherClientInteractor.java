/*
 * Declares one call that copies a workout, identified by its program, task, workout and group ids,
 * to a selected client and reports to an ICopyWorkoutToOtherClientFinishListener.
 */
package com.evberio.fitsw.interactors;

import android.content.Context;

import com.evberio.fitsw.listeners.ICopyWorkoutToOtherClientFinishListener;
import com.evberio.fitsw.model.User;

public interface ICopyWorkoutToOtherClientInteractor {

    void callApiToCopyWorkoutToSelectedClient(ICopyWorkoutToOtherClientFinishListener iCopyWorkoutToOtherClientFinishListener, User user, String programId, String dataProgramTaskId, String dataWorkoutId, String programGroupID, String dataTaskID, String dataNameOfWorkout, String description, Context context);
}
