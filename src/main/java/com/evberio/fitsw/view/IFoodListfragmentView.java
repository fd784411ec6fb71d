package com.evberio.fitsw.view;

import com.evberio.fitsw.model.DietFoodList;

/**
 * Screens that show the food list loaded by the IFoodListPresenter.
 */
public interface IFoodListfragmentView {

    void validFoodDetailsList(DietFoodList foodList);

    /**
     * An invalid answer still hands over the whole DietFoodList, not a message.
     */
    void inValidFoodDetails(DietFoodList foodList);

    void showProgress();

    void hideProgress();

    void onError(String error);

    void noInternetConnection(String message);
}
