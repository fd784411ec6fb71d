/*
 * Declares food list callbacks; valid and invalid both carry the DietFoodList.
 */
package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.DietFoodList;

public interface IFoodListListners {
    void onValidFoodDetails(DietFoodList response);
    void onInvalidFoodDetails(DietFoodList response);
    void onError(String message);
}
