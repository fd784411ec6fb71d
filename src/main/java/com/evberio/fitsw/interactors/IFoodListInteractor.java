/*
 * Declares calls to fetch the user's food list and to delete one food identified by id and default
 * item, both reporting to a FoodListPresenter.
 */
package com.evberio.fitsw.interactors;

import android.content.Context;

import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.FoodListPresenter;

/**
 * Interface to call web API for food list
 */

public interface IFoodListInteractor {

    void callWebServiceFoodListItemDelete(final FoodListPresenter foodListPresenter, User user, String id_food, String default_item, Context context);

    void callWebserviceToGetFoodlist(final FoodListPresenter foodListPresenter, User user, Context context);
}
