/*
 * Loads a user's diet food list and deletes food items for the food list screen. Both requests
 * check connectivity, show progress and use a new interactor, with this presenter as the listener.
 * Because both operations share the same three callbacks, the view's handlers receive results from
 * either request and can't tell from the callback alone which one finished.
 */
package com.evberio.fitsw.presenters;

import android.content.Context;

import com.evberio.fitsw.R;
import com.evberio.fitsw.interactors.FoodListInteractor;
import com.evberio.fitsw.interactors.IFoodListInteractor;
import com.evberio.fitsw.listeners.IFoodListListners;
import com.evberio.fitsw.model.DietFoodList;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IFoodListfragmentView;

public class FoodListPresenter implements IFoodListPresenter, IFoodListListners {

    private IFoodListInteractor iFoodListInteractor;
    private Context context;
    private IFoodListfragmentView foodListFragmentView;

    public FoodListPresenter(IFoodListfragmentView foodListFragmentView, Context context) {
        this.context = context;
        this.foodListFragmentView = foodListFragmentView;
    }

    @Override
    public void foodListDetail(User user) {
        // Offline, progress is never shown, so nothing needs hiding later.
        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            foodListFragmentView.showProgress();
            iFoodListInteractor = new FoodListInteractor();
            iFoodListInteractor.callWebserviceToGetFoodlist(this, user, context);
        } else {
            foodListFragmentView.noInternetConnection(context.getResources().getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void deleteUserFoodItem(User user, String foodItemId, String defaultItem) {
        // The interactor is recreated for each request, so a delete doesn't reuse the one made for
        // the earlier fetch.
        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            foodListFragmentView.showProgress();
            iFoodListInteractor = new FoodListInteractor();
            iFoodListInteractor.callWebServiceFoodListItemDelete(this, user, foodItemId, defaultItem, context);
        } else {
            foodListFragmentView.noInternetConnection(context.getResources().getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void onError(String error) {
        foodListFragmentView.hideProgress();
        foodListFragmentView.onError(error);
    }

    @Override
    public void onValidFoodDetails(DietFoodList foodList) {
        foodListFragmentView.hideProgress();
        foodListFragmentView.validFoodDetailsList(foodList);
    }

    /**
     * The invalid case still passes a DietFoodList to the view rather than a plain message.
     */
    @Override
    public void onInvalidFoodDetails(DietFoodList foodList) {
        foodListFragmentView.hideProgress();
        foodListFragmentView.inValidFoodDetails(foodList);
    }
}
