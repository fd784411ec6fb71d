/*
 * Declares void callbacks for actual workout data: valid results arrive as WorkoutActualData,
 * while invalid results, errors and lost connections arrive as text.
 */
package com.evberio.fitsw.view;

import com.evberio.fitsw.model.WorkoutActualData;

public interface IWorkoutActualView {

    void validData(WorkoutActualData workoutActualData);

    void invalidData(String st_Res);

    void onError(String errorDetails);

    void showProgress();

    void hideProgress();

    void noInternetConnection(String st);
}
