/*
 * Routes add, edit and delete food requests from the food screen to AddEditFoodInteractor and
 * passes the web results back. Each request checks connectivity, shows progress, creates a new
 * interactor and hands it this presenter as the IFoodFinshListner. The interactor answers through
 * onValidDetailsUpdateAdd, onInvalidDetails or onError, each of which hides the progress first.
 * Without a connection the view gets the no-internet string instead.
 */
package com.evberio.fitsw.presenters;

import android.content.Context;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.food.AddFoodActivity;
import com.evberio.fitsw.interactors.AddEditFoodInteractor;
import com.evberio.fitsw.interactors.IAddEditFoodInteractor;
import com.evberio.fitsw.listeners.IFoodFinshListner;
import com.evberio.fitsw.model.DietFoodList;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IAddFoodActivityView;

public class AddEditFoodPresenter implements IAddEditFoodPresenter, IFoodFinshListner {


    /**
     * Set in the constructor; only deleteFood checks it for null before showing progress.
     */
    private IAddFoodActivityView foodActivityView;

    private Context context;

    /**
     * Replaced by a fresh interactor on each request.
     */
    private IAddEditFoodInteractor foodInteractor;

    public AddEditFoodPresenter(AddFoodActivity view, Context context) {
        this.context = context;
        this.foodActivityView = view;
    }

    @Override
    public void onError(String errormsg) {
        foodActivityView.hideProgress();
        foodActivityView.onError(errormsg);
    }

    @Override
    public void onValidDetailsUpdateAdd(DietFoodList dietFoodList, String action) {
        foodActivityView.hideProgress();
        foodActivityView.validListDetailsUpdate_Add(dietFoodList, action);
    }

    @Override
    public void onInvalidDetails(String errorMsg) {
        foodActivityView.hideProgress();
        foodActivityView.inValidDetailsGet(errorMsg);
    }

    /**
     * Nutrition values arrive as strings and pass unchanged to the interactor along with link,
     * name and the final add argument.
     */
    @Override
    public void addAllFoodGroupName(User user, String calories, String protein, String carbohydrate, String fat, String link, String name, String add) {
        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            foodActivityView.showProgress();
            foodInteractor = new AddEditFoodInteractor();
            foodInteractor.callWebserviceToAddFood(this, user, calories, protein, carbohydrate, fat, link, name, add, context);
        } else {
            foodActivityView.noInternetConnection(context.getResources().getString(R.string.no_internet_connection));
        }
    }

    /**
     * Sends the same fields as adding plus foodId and defaultItem, together with edit.
     */
    @Override
    public void edit_all_food_group_name(User user, String calories, String protein, String carbohydrate, String fat, String link, String foodId, String name, String defaultItem, String edit) {
        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            foodActivityView.showProgress();
            foodInteractor = new AddEditFoodInteractor();
            foodInteractor.callWebserviceToEditFood(this, user, calories, protein, carbohydrate, fat, link, foodId, name, defaultItem, edit, context);
        } else {
            foodActivityView.noInternetConnection(context.getResources().getString(R.string.no_internet_connection));
        }
    }

    /**
     * Reports back through the same listener callbacks as add and edit.
     */
    @Override
    public void deleteFood(User user, String foodId, String defaultItem) {
        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            if (foodActivityView != null)
                foodActivityView.showProgress();
            foodInteractor = new AddEditFoodInteractor();
            foodInteractor.callWebServiceToDeleteFood(this, user, foodId, defaultItem, context);
        } else {
            foodActivityView.noInternetConnection(context.getResources().getString(R.string.no_internet_connection));
        }
    }


}
