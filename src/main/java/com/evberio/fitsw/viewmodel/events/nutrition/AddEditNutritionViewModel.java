/*
 * Backs screens that create and edit a nutrition event and its food items by sending repository
 * and network requests and publishing results through LiveData. Requests run on an IO thread and
 * report back on the main thread, and each subscription is added to the inherited disposable
 * container. Fetch and simplify responses flow through eventObserver into the shared event
 * LiveData. Create responses flow through newDietObserver, which also drives the working flag and
 * workerSubject. Successful food deletes and value assignments call getNutrition to reload the
 * event, while most other updates discard their response, and most methods return early, doing
 * nothing, when isConnectingToInternet reports no connection.
 */
package com.evberio.fitsw.viewmodel.events.nutrition;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evberio.fitsw.model.DietFoodList;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.Food;
import com.evberio.fitsw.model.revamped.Nutrition;
import com.evberio.fitsw.network.NetworkService;
import com.evberio.fitsw.viewmodel.events.AddEditEventViewModel;

import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddEditNutritionViewModel extends AddEditEventViewModel {
    /**
     * Holds the food list that getFoodList returns; the same instance is handed out on every call,
     * so observers also see results of later calls. It stays empty until a response with success
     * "1" and non-null data arrives.
     */
    private MutableLiveData<DietFoodList> foodList = new MutableLiveData<>();

    /**
     * Observer for create calls: it sets the "working" flag and reports the outcome on
     * workerSubject, 1 after a response with success "1" and 0 after any other response or an error.
     */
    private SingleObserver<ApiResponse<Nutrition>> newDietObserver = new SingleObserver<ApiResponse<Nutrition>>() {
        @Override
        public void onSubscribe(Disposable d) {
            // Marks the request as in progress before any response can arrive.
            disposable.add(d);
            working = true;
        }

        @Override
        public void onSuccess(ApiResponse<Nutrition> dietDetailsObjectApiResponse) {
            // Comparing from the literal side makes a null success count as a failure instead of
            // throwing.
            boolean created = "1".equals(dietDetailsObjectApiResponse.getSuccess());
            if (created && dietDetailsObjectApiResponse.getData() != null) {
                // The returned nutrition is taken only when no event is loaded yet or the loaded
                // one has no event_id; an event that already has an id such as "42" is kept as is,
                // yet workerSubject still gets 1.
                if (event.getValue() == null || event.getValue().getEvent_id() == null)
                    event.setValue(dietDetailsObjectApiResponse.getData());
            }
            // The flag is cleared before the emission so subscribers to workerSubject already see
            // the request as finished.
            working = false;
            workerSubject.onNext(created ? 1 : 0);
        }

        @Override
        public void onError(Throwable e) {
            working = false;
            workerSubject.onNext(0);
        }
    };

    /**
     * Shared observer for fetching and simplifying nutrition. Like newDietObserver, it requires
     * success "1", but it leaves the flag and workerSubject alone.
     */
    private SingleObserver<ApiResponse<Nutrition>> eventObserver = new SingleObserver<ApiResponse<Nutrition>>() {
        @Override
        public void onSubscribe(Disposable d) {
            disposable.add(d);
        }

        @Override
        public void onSuccess(ApiResponse<Nutrition> dietDetailsObjectApiResponse) {
            // Unlike newDietObserver, a success other than "1" or null data leaves the current
            // event untouched, and errors are dropped without any signal.
            if (dietDetailsObjectApiResponse.getSuccess().equals("1")) {
                if (dietDetailsObjectApiResponse.getData() != null) {
                    event.setValue(dietDetailsObjectApiResponse.getData());
                }
            }
        }

        @Override
        public void onError(Throwable e) {

        }
    };

    public AddEditNutritionViewModel(Application application) {
        super(application);
    }

    /**
     * Starts a food list request and returns foodList at once, before the response arrives; the
     * value is set later on the main thread.
     */
    public LiveData<DietFoodList> getFoodList(User user) {
        internetConnectionDetector.isConnectingToInternet();

        // Builds its own NetworkService with "account" instead of going through repository.
        NetworkService nwService = NetworkService.Factory.create("account");
        // The email and access token of user authenticate the call, so user.getDataNoArray() must
        // not be null.
        nwService.foodListDetail(
                user.getDataNoArray().getEmail(),
                user.getDataNoArray().getAccessToken(),
                "list",
                "food",
                "1",
                "android"
        ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new Observer<DietFoodList>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(DietFoodList dietFoodList) {
                        // Only a success of "1" with non-null data replaces foodList; anything
                        // else, including an error, keeps the previous value.
                        if (dietFoodList.getSuccess().equals("1")) {
                            if (dietFoodList.getData() != null) {
                                foodList.setValue(dietFoodList);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        return foodList;
    }

    /**
     * Reloads the event by client event id; the response reaches event through eventObserver, and
     * with no connection event is not touched.
     */
    public void getNutrition(String clientEventId, User user) {
        if (!internetConnectionDetector.isConnectingToInternet()) return;
        // Work runs on the IO scheduler and results are observed on the main thread, which
        // LiveData.setValue requires.
        repository.getNutritionDetails(clientEventId, user)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(eventObserver);
    }

    /**
     * Passes every field to the repository as given, nulls included, and reports the outcome
     * through newDietObserver.
     */
    public void createNutrition(User user,
                                String eventTitle,
                                String dietDate,
                                String eventNotes,
                                String productLink,
                                String clientId,
                                Integer isFavorite,
                                String thumbnail,
                                Integer previewWidth,
                                Integer previewHeight,
                                String calorieGoal,
                                String carbGoal,
                                String proteinGoal,
                                String fatGoal,
                                String waterGoal
    ) {
        // With no connection nothing is sent, working is left unchanged and workerSubject emits
        // nothing, so a caller waiting on it gets no answer.
        if (!internetConnectionDetector.isConnectingToInternet()) return;
        repository.createNutrition(user, eventTitle, dietDate, eventNotes, productLink, clientId, isFavorite, thumbnail, previewWidth, previewHeight, calorieGoal, carbGoal, proteinGoal, fatGoal, waterGoal)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newDietObserver);
    }

    public void updateNutrition(User user,
                                String eventId,
                                String eventTitle,
                                String dietDate,
                                String eventNotes,
                                String productLink,
                                String productImage,
                                Integer previewWidth,
                                Integer previewHeight,
                                String calorieGoal,
                                String carbGoal,
                                String proteinGoal,
                                String fatGoal,
                                String waterGoal) {
        if (!internetConnectionDetector.isConnectingToInternet()) return;
        // Only non-null arguments become entries, so a partial update sends just the supplied
        // fields; passing only calorieGoal "2000" yields {calorie_goal=2000}.
        HashMap<String, String> params = new HashMap<>();
        if (eventTitle != null) {
            params.put("title", eventTitle);
        }
        if (dietDate != null) {
            params.put("date", dietDate);
        }
        if (eventNotes != null) {
            params.put("notes", eventNotes);
        }
        if (productLink != null) {
            params.put("link", productLink);
        }
        if (productImage != null) {
            params.put("thumbnail", productImage);
        }
        if (productImage != null) {
            params.put("thumbnail", productImage);
        }
        if (previewWidth != null) {
            // Integers are sent as their decimal text, so 320 becomes "320".
            params.put("preview_width", previewWidth.toString());
        }
        if (previewHeight != null) {
            params.put("preview_height", previewHeight.toString());
        }
        if (calorieGoal != null) {
            params.put("calorie_goal", calorieGoal);
        }
        if (carbGoal != null) {
            params.put("carb_goal", carbGoal);
        }
        if (proteinGoal != null) {
            params.put("protein_goal", proteinGoal);
        }
        if (fatGoal != null) {
            params.put("fat_goal", fatGoal);
        }
        if (waterGoal != null) {
            params.put("water_goal", waterGoal);
        }

        // The result is ignored, so the event is not refreshed.
        repository.updateNutrition(user, params, eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> { }, throwable -> { });
    }

    /**
     * Deletes the given events under the type "nutrition"; the response and any error are
     * discarded, and the event LiveData is not cleared.
     */
    public void deleteNutritions(User user, List<String> eventIds) {
        if (!internetConnectionDetector.isConnectingToInternet()) return;
        repository.deleteEvents(
                user,
                "nutrition",
                eventIds
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> { }, throwable -> { });
    }

    /**
     * Returns the repository Single without subscribing, checking connectivity or choosing
     * schedulers, so the caller must subscribe and pick threads.
     */
    public Single<ApiResponse<Food>> addFood(User user, String itemDbId, String eventId) {
        return repository.addFood(user, itemDbId, eventId);
    }

    public void deleteFood(User user, Food food) {
        if (!internetConnectionDetector.isConnectingToInternet()) return;
        // Integer.parseInt throws NumberFormatException before any request when food_id is null or
        // not a decimal integer.
        repository.deleteFood(user, Integer.parseInt(food.getFood_id()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(ApiResponse<String> objectApiResponse) {
                        // On success the current event is refetched so event reflects the server
                        // state after the deletion; if no event is loaded, nothing is reloaded.
                        if (objectApiResponse.getSuccess().equals("1") && event.getValue() != null)
                            getNutrition(event.getValue().getEvent_id(), user);

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Sends foodItemIds in list order for dietId; the outcome is discarded.
     */
    public void updateNutritionOrder(User user, String dietId, ArrayList<String> foodItemIds) {
        if (!internetConnectionDetector.isConnectingToInternet()) return;
        repository.updateNutritionOrder(user, dietId, foodItemIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> { }, throwable -> { });
    }

    public void assignFoodValues(User user, String foodId, String qty, String mealTime, String notes) {
        if (!internetConnectionDetector.isConnectingToInternet()) return;
        repository.assignFoodValues(user, foodId, qty, mealTime, notes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<Food>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(ApiResponse<Food> objectApiResponse) {
                        // Same reload-on-success as deleteFood, so event is refetched once the
                        // quantity, meal time and notes are assigned.
                        if (objectApiResponse.getSuccess().equals("1") && event.getValue() != null) {
                            getNutrition(event.getValue().getEvent_id(), user);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Unlike the method of the same name in NutritionDetailsViewModel, this one neither reloads
     * the event nor reports errors.
     */
    public void updateSimplifiedFood(User user, String id, Integer quantity, Double completed) {
        if (!internetConnectionDetector.isConnectingToInternet()) return;
        repository.updateSimplifiedFood(user, id, quantity, completed)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> { }, throwable -> { });

    }

    public void makeNutritionSimplified(User user, String nutritionId, int simplifiedType) {
        if (!internetConnectionDetector.isConnectingToInternet()) return;
        // The response goes through eventObserver, so a success "1" with data replaces event with
        // the nutrition the server returns.
        repository.makeNutritionSimplified(user, nutritionId, simplifiedType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(eventObserver);
    }

    /**
     * Like addFood, hands back an unsubscribed Single with no connectivity check.
     */
    public Single<ApiResponse<Food>> replaceFood(User user, Integer foodId, Integer replaceMealId) {
        return repository.replaceFood(user, foodId, replaceMealId);
    }
}
