/*
 * Declares void callbacks for trainer data: valid data arrives as MyTrainerData, while invalid
 * results, errors and lost connections arrive as text.
 */
package com.evberio.fitsw.view;

import com.evberio.fitsw.model.MyTrainerData;

public interface IMyTrainerView {
    void onValidTrainerData(MyTrainerData trainerData);
    void onInvalidTrainerData(String error);
    void onError(String errorDetails);
    void showProgress();
    void hideProgress();
    void noInternetConnection(String st);
}
