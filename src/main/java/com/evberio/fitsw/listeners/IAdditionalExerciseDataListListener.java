/*
 * Declares result callbacks for additional exercise data: valid and invalid outcomes both deliver
 * the full response object, and errors carry a message.
 */
package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.exercise.aditionaldata.AdditionalExerciseData;

public interface IAdditionalExerciseDataListListener {
    void onInvalidAdditionalExerciseData(AdditionalExerciseData response);
    void onValidAdditionalExerciseData(AdditionalExerciseData response);
    void onAdditionalExerciseDataError(String message);
}
