/*
 * Declares food update or add callbacks: success with the list and an action string.
 */
package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.DietFoodList;

public interface IFoodFinshListner {
    void onValidDetailsUpdateAdd(DietFoodList response, String action);
    void onInvalidDetails(String message);
    void onError(String message);
}
