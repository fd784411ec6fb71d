/*
 * Declares void callbacks for fetching additional exercise data. Both the valid and the invalid
 * outcome receive the AdditionalExerciseData model, while a fetch error or a lost connection
 * receives only text.
 */
package com.evberio.fitsw.view;

import com.evberio.fitsw.model.exercise.aditionaldata.AdditionalExerciseData;

public interface IAdditionalExerciseDataListView {

    void validAdditionalExerciseData(AdditionalExerciseData resp);

    void invalidAdditionalExerciseData(AdditionalExerciseData resp);

    void onAdditionalExerciseDataFetchError(String errorDetails);

    void showProgress();

    void hideProgress();

    void noInternetConnection(String st);
}
