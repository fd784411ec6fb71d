/*
 * Declares void callbacks for a food screen: a DietFoodList with an action string on success,
 * plain text on invalid, error or no-connection outcomes, plus progress toggles.
 */
package com.evberio.fitsw.view;

import com.evberio.fitsw.model.DietFoodList;

public interface IAddFoodActivityView {

    void validListDetailsUpdate_Add(DietFoodList resp, String action);

    void inValidDetailsGet(String st_Res);

    void onError(String errorDetails);

    void showProgress();

    void hideProgress();

    void noInternetConnection(String st);
}
