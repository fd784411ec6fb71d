/*
 * Loads the signed-in user's food list and deletes single food entries, reporting both to a
 * FoodListPresenter. Both calls use the "account" service key, run on the application's default
 * scheduler and deliver callbacks on the Android main thread. They share the presenter callbacks:
 * a success of "1" goes to onValidFoodDetails and anything else to onInvalidFoodDetails, each with
 * the full DietFoodList. The presenter therefore cannot tell from the callback whether a list or a
 * delete finished. A thrown error becomes the generic something_went_wrong text.
 */
package com.evberio.fitsw.interactors;

import android.content.Context;
import android.util.Log;

import com.evberio.fitsw.R;
import com.evberio.fitsw.application.FitswApplication;
import com.evberio.fitsw.model.DietFoodList;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.NetworkService;
import com.evberio.fitsw.presenters.FoodListPresenter;
import com.evberio.fitsw.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

/**
 * Holds no state; each call reports only to the presenter passed into it.
 */
public class FoodListInteractor implements IFoodListInteractor {

    /**
     * The list request sends action "list" and type "food" ahead of the fixed "1" and "android",
     * and it carries no ids.
     */
    @Override
    public void callWebserviceToGetFoodlist(final FoodListPresenter food_list_presenter, User user, final Context context) {
        final FitswApplication application = FitswApplication.get(context);
        NetworkService networkService  = NetworkService.Factory.create("account");
        Observable<DietFoodList> view = networkService.foodListDetail(user.getDataNoArray().getEmail(),
                user.getDataNoArray().getAccessToken(),
                "list","food","1", "android");
        view.observeOn(AndroidSchedulers.mainThread()).subscribeOn(application.getDefaultSchedule())
                .subscribeWith(new DisposableObserver<DietFoodList>() {
                    @Override
                    public void onNext(DietFoodList foodList) {
                        // Only the exact string "1" counts as success. The whole DietFoodList goes
                        // to the presenter in both branches.
                        if (foodList.getSuccess().equals("1")) {
                            food_list_presenter.onValidFoodDetails(foodList);
                        } else {
                            food_list_presenter.onInvalidFoodDetails(foodList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Throwable", "Throwable" + e);
                        food_list_presenter.onError(""+context.getResources().getString(R.string.something_went_wrong));
                    }

                    @Override
                    public void onComplete() {
                        Log.v(Utils.TAG,"OnComplete");
                    }
                });

    }

    /**
     * Sends the same delete request as the food delete in AddEditFoodInteractor, but reports to
     * the list presenter instead.
     */
    @Override
    public void callWebServiceFoodListItemDelete(final FoodListPresenter food_list_presenter, User user, final String id_food, final String default_item, final Context context) {

        final FitswApplication application = FitswApplication.get(context);
        NetworkService networkService  = NetworkService.Factory.create("account");
        Observable<DietFoodList> view = networkService.foodListDetailItemDelete(user.getDataNoArray().getEmail(),
                user.getDataNoArray().getAccessToken(), "delete", "food", id_food, default_item, "1", "android");
        view.observeOn(AndroidSchedulers.mainThread()).subscribeOn(application.getDefaultSchedule())
                .subscribeWith(new DisposableObserver<DietFoodList>() {
                    @Override
                    public void onNext(DietFoodList foodList) {
                        // The delete's response reaches the presenter through the same
                        // onValidFoodDetails callback as a loaded list.
                        if (foodList.getSuccess().equals("1")) {
                            food_list_presenter.onValidFoodDetails(foodList);
                        } else {
                            food_list_presenter.onInvalidFoodDetails(foodList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs the throwable, then gives the presenter only the generic text.
                        Log.e("FoodListIn", "Throwable callWebServiceFoodListItemDelete" + e);
                        food_list_presenter.onError(""+context.getResources().getString(R.string.something_went_wrong));
                    }

                    @Override
                    public void onComplete() {
                        Log.v(Utils.TAG,"OnComplete");
                    }
                });
    }
}
