/*
 * Sends add, edit and delete requests for a user's food entries to the server and reports each
 * outcome to an AddEditFoodPresenter. Each method builds a NetworkService and calls one endpoint
 * with the user's email and access token plus the fixed "1" and "android" fields. The request runs
 * on the application's default scheduler and its result is delivered on the Android main thread. A
 * response whose success field equals "1" goes to onValidDetailsUpdateAdd together with an action
 * string, so that one presenter callback serves all three operations. Any other response, or a
 * thrown error, reaches the presenter only as the localized something_went_wrong text.
 */
package com.evberio.fitsw.interactors;

import android.content.Context;
import android.util.Log;

import com.evberio.fitsw.R;
import com.evberio.fitsw.application.FitswApplication;
import com.evberio.fitsw.model.DietFoodList;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.NetworkService;
import com.evberio.fitsw.presenters.AddEditFoodPresenter;
import com.evberio.fitsw.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

/**
 * Holds no fields, so one instance can serve any number of calls; each callback it triggers lands
 * on the presenter passed to that call.
 */
public class AddEditFoodInteractor implements IAddEditFoodInteractor {
    /**
     * Sends the six food fields the caller gives as strings, with action "add" and type "food". On
     * success it passes the caller's add argument through unchanged, so the presenter sees
     * whatever label the caller chose rather than a fixed value.
     */
    @Override
    public void callWebserviceToAddFood(final AddEditFoodPresenter add_edit_food_presenter,
                                        User user, String calories_food,
                                        String protein_food, String carbohydrate_food,
                                        String fat_food, String link_food,
                                        String name_food,String add,
                                        final Context context) {
        // The application instance supplies the scheduler the request runs on.
        final FitswApplication application = FitswApplication.get(context);
        // A NetworkService is created on each call; the interactor keeps no reference to it.
        NetworkService networkService = NetworkService.Factory.create("dietfoodlist");
        Observable<DietFoodList> veiw =
                networkService.foodListDetailAdd(user.getDataNoArray().getEmail(),
                        user.getDataNoArray().getAccessToken(), "1","android", "add",
                        "food", calories_food, protein_food, carbohydrate_food, fat_food, link_food, name_food);
        // observeOn moves the callbacks to the main thread so the presenter can update views,
        // while subscribeOn puts the network call itself on the application's default scheduler.
        veiw.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.getDefaultSchedule())
                .subscribeWith(new DisposableObserver<DietFoodList>() {
                    @Override
                    public void onNext(DietFoodList dietFoodList) {
                        // Only the exact string "1" counts as success. A value such as "0" or
                        // "true" takes the else branch, and any message the server sent is
                        // replaced by the generic string.
                        if (dietFoodList.getSuccess().equals("1")) {
                            add_edit_food_presenter.onValidDetailsUpdateAdd(dietFoodList,add);
                        } else {
                            add_edit_food_presenter.onInvalidDetails(context.getResources().getString(R.string.something_went_wrong));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable is only logged. The presenter gets the same generic text
                        // as for a rejected response, but through onError instead of
                        // onInvalidDetails.
                        Log.e("AddEditFoodPR" , "Throwable callWebserviceToAddFood exception : " + e);
                        add_edit_food_presenter.onError(""+context.getResources().getString(R.string.something_went_wrong));
                    }

                    @Override
                    public void onComplete() {
                        // Completion only logs; all presenter work happens in onNext and onError.
                        Log.v(Utils.TAG,"OnComplete");
                    }
                });

    }

    /**
     * Same flow as the add call, but this one also sends id_food and default_item so the server can
     * find the row to change.
     */
    @Override
    public void callWebserviceToEditFood(final AddEditFoodPresenter add_edit_food_presenter,
                                         User user, String calories_food,
                                         String protein_food, String carbohydrate_food,
                                         String fat_food, String link_food,
                                         String id_food,String name_food,
                                         String default_item, String edit, final Context context) {
        final FitswApplication application = FitswApplication.get(context);
        NetworkService networkService = NetworkService.Factory.create("dietfoodlist");
        // Argument order must match foodListDetailEdit, so name_food goes before id_food here and
        // default_item comes last.
        Observable<DietFoodList> veiw =
                networkService.foodListDetailEdit(user.getDataNoArray().getEmail(),
                        user.getDataNoArray().getAccessToken(),"1","android","edit",
                        "food",calories_food,protein_food,carbohydrate_food,fat_food,
                        link_food,name_food,id_food,default_item);
        veiw.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.getDefaultSchedule())
                .subscribeWith(new DisposableObserver<DietFoodList>() {
                    @Override
                    public void onNext(DietFoodList dietFoodList) {
                        if (dietFoodList.getSuccess().equals("1")) {
                            // A successful edit reports through the same onValidDetailsUpdateAdd
                            // callback as add. The two are told apart only by the edit string the
                            // caller passes.
                            add_edit_food_presenter.onValidDetailsUpdateAdd(dietFoodList,edit);
                        } else {
                            add_edit_food_presenter.onInvalidDetails(context.getResources().getString(R.string.something_went_wrong));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("TAG", "Throwable callWebserviceToEditFood exception "+e);
                        add_edit_food_presenter.onError(""+context.getResources().getString(R.string.something_went_wrong));
                    }

                    @Override
                    public void onComplete() {
                        Log.v(Utils.TAG,"OnComplete");
                    }
                });
    }

    /**
     * Deletes one food entry. id_food and default_item together identify the row.
     */
    @Override
    public void callWebServiceToDeleteFood(final AddEditFoodPresenter addEditFoodPresenter,
                                           User user, final String id_food,
                                           final String default_item, final Context context) {
        final FitswApplication application = FitswApplication.get(context);
        // Unlike add and edit, delete uses the "account" service key. Its fields put the action
        // and type before the ids, and the fixed "1" and "android" come last.
        NetworkService networkService = NetworkService.Factory.create("account");
        Observable<DietFoodList> veiw = networkService.foodListDetailItemDelete(user.getDataNoArray().getEmail(),
                user.getDataNoArray().getAccessToken(), "delete", "food",
                id_food, default_item, "1", "android");


        veiw.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.getDefaultSchedule())
                .subscribeWith(new DisposableObserver<DietFoodList>() {
                    @Override
                    public void onNext(DietFoodList foodList) {
                        if (foodList.getSuccess().equals("1")) {
                            // The action label here is the literal "delete", not a caller
                            // argument.
                            addEditFoodPresenter.onValidDetailsUpdateAdd(foodList,"delete");
                        } else {
                            addEditFoodPresenter.onInvalidDetails(context.getResources().getString(R.string.something_went_wrong));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs only e.getMessage(). When a throwable has no message, string
                        // concatenation makes the log line end in "null".
                        Log.e("AddEditFoodPre" , "Throwable during deleting, exception : " + e.getMessage());
                        addEditFoodPresenter.onError(context.getResources().getString(R.string.something_went_wrong));
                    }

                    @Override
                    public void onComplete() {
                        Log.v(Utils.TAG,"OnComplete");
                    }
                });
    }
}
