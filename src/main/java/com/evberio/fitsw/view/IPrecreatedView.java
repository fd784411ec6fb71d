package com.evberio.fitsw.view;

import com.evberio.fitsw.model.PrecreatedData;

/**
 * Screens that offer the precreated exercises or foods.
 */
public interface IPrecreatedView {

    /**
     * Exercises and foods both arrive through this one callback as a PrecreatedData.
     */
    void onValidData(PrecreatedData precreatedData);

    void onInvalidData(String message);

    void showProgress();

    void hideProgress();

    void onError(String error);

    void noInternetConnection(String message);
}
