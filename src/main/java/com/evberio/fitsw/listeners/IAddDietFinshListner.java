/*
 * Declares result callbacks for diet operations. Fetching gives a DietFoodList and adding gives a
 * dashboard. Failure, error and several success paths report only a message string.
 */
package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.ClientOpenCompleteDashboard;
import com.evberio.fitsw.model.DietFoodList;

public interface IAddDietFinshListner {
    void onValidDetailsGet(DietFoodList response, String message);
    void onValidDetailsAdd(ClientOpenCompleteDashboard response);
    void onInvalidDetailsGet(String message);
    void onError(String message);
    void onAddFoodSuccess(String message);
    void onAddDietsSuccess(String message);
    void onAddDiettAsPublishOrDraftSuccess(String message);
    void onDeleteDietSuccess(String message);
}
