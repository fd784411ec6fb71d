/*
 * Declares a success callback with the parsed CopyWorkout and an error callback.
 */
package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.CopyWorkout;

public interface ICopyWorkoutToOtherClientFinishListener {
    void onSuccessOfCopyWorkout(CopyWorkout parsedResponse);

    void onError(String message);
}
