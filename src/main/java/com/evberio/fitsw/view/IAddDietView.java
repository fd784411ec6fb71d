/*
 * Declares void callbacks for diet editing. Success notices carry a message string, publishing or
 * saving a draft carries nothing, food results carry a DietFoodList or a
 * ClientOpenCompleteDashboard, and failure paths carry only text.
 */
package com.evberio.fitsw.view;

import com.evberio.fitsw.model.ClientOpenCompleteDashboard;
import com.evberio.fitsw.model.DietFoodList;

public interface IAddDietView {

    void onAddDietAsPublishOrDraftSuccess();

    void onAddFoodSuccess(String st);

    void onAddDietsSuccess(String st);

    void onDeleteDietSuccess(String st);

    void validListDetailsGetFood(DietFoodList resp, String st_Res);

    void inValidDetailsGetFood(String st_Res);

    /**
     * Unlike the other food callbacks, this one receives a dashboard model rather than a food list
     * or a string.
     */
    void onValidDetailsAddFood(ClientOpenCompleteDashboard accessWorkoutPlusResponseBean);

    void onError(String errorDetails);

    void showProgress();

    void hideProgress();

    void noInternetConnection(String st);
}
