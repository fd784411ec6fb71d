/*
 * Builds the app's event requests for workouts, tasks and nutrition plans and hands back the
 * RxJava Single or Observable from the API service. A single shared instance comes from
 * getInstance, and its constructor builds one EventsApiService that every Single-returning method
 * reuses. Each method reads the email and access token from user.getDataNoArray() and adds a fixed
 * operation string such as "createEvent" or "updateRoutineOrder". Most also add a type string
 * ("workout", "task" or "nutrition"), fixed 1 or 0 flags and the caller's values, sometimes in a
 * different order from the parameters. List arguments are usually turned into maps by
 * NetworkHelper first. The result is returned as is, with no threading, retry or error handling
 * added, so callers choose schedulers and handle failures.
 */
package com.evberio.fitsw.network.repository;

import com.evberio.fitsw.model.GetOkToAddData;
import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.Exercise;
import com.evberio.fitsw.model.revamped.ExerciseHeadingHolder;
import com.evberio.fitsw.model.revamped.ExerciseHolder;
import com.evberio.fitsw.model.revamped.ExercisePair;
import com.evberio.fitsw.model.revamped.Food;
import com.evberio.fitsw.model.revamped.Nutrition;
import com.evberio.fitsw.model.revamped.SetDataHolder;
import com.evberio.fitsw.model.revamped.Task;
import com.evberio.fitsw.model.revamped.Workout;
import com.evberio.fitsw.model.revamped.WorkoutHolder;
import com.evberio.fitsw.model.revamped.WorkoutsList;
import com.evberio.fitsw.model.revamped.events.DayData;
import com.evberio.fitsw.model.revamped.events.MultiEventData;
import com.evberio.fitsw.model.revamped.user.ExternalUserList;
import com.evberio.fitsw.network.NetworkService;
import com.evberio.fitsw.network.apiservice.EventsApiService;
import com.evberio.fitsw.network.apiservice.UploadsApiService;
import com.evberio.fitsw.utils.NetworkHelper;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Holds no per-request state and each method only forwards its arguments, so one shared instance
 * can serve every screen; a null user throws NullPointerException in every method, since
 * user.getDataNoArray() is called before any request is built.
 */
public class EventRepository {
    private static final String TAG = "EventRepository";

    /**
     * Set only inside getInstance and never cleared, so every call after the first returns the
     * same object and the same API service.
     */
    private static EventRepository instance;

    /**
     * Built once in the constructor and used by every method that returns a Single; getClientList
     * and checkIfItIsOkToCopyEvent go through the factory's "account" service instead.
     */
    private EventsApiService service;
    private UploadsApiService uploadService;

    /**
     * Private so that getInstance is the only way to get an instance; creating the service here
     * means the API client is built once, on the first getInstance call.
     */
    private EventRepository() {
        service = NetworkService.Factory.createApiService(EventsApiService.class);
    }

    /**
     * Synchronized on the class, so two threads calling it at the same time cannot both see null
     * and build two repositories.
     */
    public static synchronized EventRepository getInstance() {
        if (instance == null) {
            // No instance available, create a new one
            instance = new EventRepository();
        }

        return instance;
    }

    /**
     * Unlike most methods here, this asks the factory for the "account" service on each call and
     * returns an Observable; after the caller's six flags it appends the fixed "1", "android" and
     * the device's default time zone ID from TimeZone.getDefault.
     */
    public Observable<ListDashboard> getClientList(User user, String includeFavorites, String includeAllClients, String includeDefaults, String excludeClientID, String getMessages, String additionalData) {
        return NetworkService.Factory.create("account")
                .userListDetail(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                        , includeFavorites, includeAllClients, includeDefaults, excludeClientID, getMessages, additionalData, "1", "android", TimeZone.getDefault().getID());
    }

    /**
     * Sends the event id and type under the "getClientsForEventCopy" operation and returns a list
     * of other users wrapped in ApiResponse.
     */
    public Single<ApiResponse<ExternalUserList>> getClientsForEventCopy(User user, String eventId, String eventType) {
        return service.getClientsForEventCopy(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "getClientsForEventCopy", eventId, eventType);
    }

    /**
     * workoutFilter must be non-null, since equals is called on it, and the match is case
     * sensitive. "favorite" sends listType "favorite", but "Favorite" or an id such as "42" sends
     * "client". The raw filter is sent as well, so for a client id the request carries both
     * "client" and "42".
     */
    public Single<ApiResponse<WorkoutsList<Workout>>> getWorkoutsForClient(User user, String workoutFilter) {
        // Anything other than "favorite" or "all" is treated as a client filter
        String listType;
        if (workoutFilter.equals("favorite")) {
            listType = "favorite";
        } else if (workoutFilter.equals("all")) {
            listType = "all";
        } else {
            listType = "client";
        }

        return service.getEventList(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), "getWorkoutListByType", listType
                , workoutFilter);


    }

    /**
     * Uses the shared "getEventDetails" operation with type "workout"; getWorkout is a separate
     * "getWorkout" operation that replies with a WorkoutHolder rather than a Workout.
     */
    @Deprecated
    public Single<ApiResponse<Workout>> getWorkoutDetails(String wrkId, User user) {
        return service.getWorkoutDetails(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "getEventDetails", Integer.valueOf(1), wrkId, "workout", Integer.valueOf(1));
    }

    public Single<ApiResponse<WorkoutHolder>> getWorkout(String wrkId, User user){

        // Three fixed 1 flags follow the id; their count and order must keep matching the service
        // method's parameter list.
        return service.getWorkout(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(),
                "getWorkout", wrkId, 1, 1, 1);
    }

    public Single<ApiResponse<Task>> getTaskDetails(String taskId, User user) {
        // Same request as getWorkoutDetails and getNutritionDetails except for the type string
        // "task" and the Task response type; the id sits between the two fixed 1 flags.
        return service.getTaskDetails(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "getEventDetails", Integer.valueOf(1), taskId, "task", Integer.valueOf(1));
    }

    public Single<ApiResponse<Nutrition>> getNutritionDetails(String nutritionId, User user) {
        return service.getNutritionDetails(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "getEventDetails", Integer.valueOf(1), nutritionId, "nutrition", Integer.valueOf(1));
    }

    /**
     * No date or time zone is passed, only the credentials, the operation name and three fixed 1
     * flags.
     */
    public Single<ApiResponse<MultiEventData>> getTodaysEvents(User user) {
        return service.getTodaysEvents(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "getTodaysEvents", Integer.valueOf(1), Integer.valueOf(1), Integer.valueOf(1));
    }

    public Single<ApiResponse<List<DayData>>> getEventsInRange(
            User user, String clientId, String eventType, String startDate,
            int offset, int limit) {

        // eventType is sent before clientId, the reverse of the parameter order. offset and limit
        // are passed through unchanged, with no check for negative or zero values.
        return service.getEventsInRange(user.getDataNoArray().getEmail(),
                user.getDataNoArray().getAccessToken(), "getEventsInRange",
                eventType, clientId, startDate, offset, limit);
    }

    /**
     * The create methods differ only in the type string and response type, and nutrition adds
     * macro fields. notes goes before date in the argument list, so the order here does not
     * follow the parameter order.
     */
    public Single<ApiResponse<Workout>> createWorkout(
            User user, String title, String date, String notes, String link, String clientId,
            Integer isFavorite, String thumbnail, Integer previewWidth, Integer previewHeight) {

        // Two fixed 1 flags follow isFavorite, then the thumbnail and preview size; isFavorite and
        // the preview sizes stay Integer objects, so a null value reaches the service call
        // unchanged instead of failing here.
        return service.createWorkout(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "createEvent", title, notes, date, link
                , "workout", clientId, isFavorite, Integer.valueOf(1), Integer.valueOf(1)
                , thumbnail, previewWidth, previewHeight);
    }

    public Single<ApiResponse<Task>> createTask(
            User user, String title, String date, String notes, String link, String clientId,
            Integer isFavorite, String thumbnail, Integer previewWidth, Integer previewHeight) {

        // Same argument layout as createWorkout with type "task"; all three create methods share
        // the "createEvent" operation, so their argument lists must stay aligned.
        return service.createTask(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "createEvent", title, notes, date, link
                , "task", clientId, isFavorite, Integer.valueOf(1), Integer.valueOf(1)
                , thumbnail, previewWidth, previewHeight);
    }

    public Single<ApiResponse<Nutrition>> createNutrition(
            User user, String title, String date, String notes, String link, String clientId
            , Integer isFavorite, String thumbnail
            , Integer previewWidth, Integer previewHeight, String calorieGoal, String carbGoal, String proteinGoal, String fatGoal, String waterGoal) {

        // The five goal values go last, after the preview size, as strings passed without parsing
        // or range checks.
        return service.createNutrition(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
            , "createEvent", title, notes, date, link
            , "nutrition", clientId, isFavorite, Integer.valueOf(1), Integer.valueOf(1)
            , thumbnail , previewWidth, previewHeight,
                calorieGoal, carbGoal, proteinGoal, fatGoal, waterGoal);
    }

    /**
     * Generic form of the typed update methods below: the caller picks eventType and gets an
     * untyped Object result. updates is forwarded as given; this class adds no keys to it.
     */
    public Single<ApiResponse<Object>> updateEvent(
            User user, String eventType, Map<String, String> updates,
            String eventId) {

        return service.updateEvent(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "updateEvent", eventId, eventType, updates, 1, 1);
    }

    public Single<ApiResponse<Workout>> updateWorkout(
            User user, Map<String, String> updates, String eventId) {

        // Same request as updateEvent with eventType fixed to "workout", so the reply can be typed
        // as a Workout.
        return service.updateWorkout(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "updateEvent", eventId, "workout", updates, 1, 1);
    }

    public Single<ApiResponse<Workout>> setWorkoutCompact(
            User user, Boolean compact, String eventId) {

        // compact is unboxed, so a null Boolean throws NullPointerException before the request is
        // built; true becomes 1 and false 0, followed by three fixed 1 flags.
        return service.setWorkoutCompact(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "updateEvent", eventId, "workout", compact ? 1 : 0, 1, 1, 1);
    }

    public Single<ApiResponse<Task>> updateTask(
            User user, Map<String, String> updates, String eventId) {

        return service.updateTask(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "updateEvent", eventId, "task", updates, 1, 1);
    }

    public Single<ApiResponse<Nutrition>> updateNutrition(
            User user, Map<String, String> updates,String eventId) {

        // Like updateWorkout and updateTask, this is updateEvent with a fixed type string; only
        // the response type changes.
        return service.updateNutrition(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "updateEvent", eventId, "nutrition", updates, 1, 1);
    }

    /**
     * The list given to "event_ids" is eventIds, while the eventType string is sent as its own
     * argument.
     */
    public Single<ApiResponse<List<String>>> deleteEvents(
            User user, String eventType, List<String> eventIds) {

        // The ids go through NetworkHelper.stringListToMap with the name "event_ids" before the
        // call; eventIds is handed over as given, with no check for empty or duplicate entries.
        HashMap<String, String> formattedList = NetworkHelper.stringListToMap("event_ids", eventIds);
        return service.deleteEvents(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "deleteEvents", formattedList, eventType);
    }

    @Deprecated
    public Single<ApiResponse<Exercise>> addExercise(User user, Integer itemDbId, String eventId, String exerciseType) {
        // itemDbId is sent before eventId and exerciseType last, under the "addItemToEvent"
        // operation that addFood also uses with type "nutrition".
        return service.addExercise(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "addItemToEvent", "workout", itemDbId, eventId, exerciseType);
    }

    public Single<ApiResponse<ExerciseHolder>> addExerciseToWorkout(User user, Integer exerciseDbId, String workoutId) {
        // A separate "addExerciseToWorkout" operation that needs no exercise type and replies with
        // an ExerciseHolder instead of an Exercise.
        return service.addExerciseToWorkout(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "addExerciseToWorkout", exerciseDbId, workoutId);
    }

    /**
     * The last argument is null, so no exercise type goes with a food item.
     */
    public Single<ApiResponse<Food>> addFood(User user, String itemDbId, String eventId) {
        // Unlike addExercise, itemDbId is a String here.
        return service.addFood(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "addItemToEvent", "nutrition", itemDbId, eventId, null);
    }

    public Single<ApiResponse<Exercise>> assignExerciseValues(User user, String itemId, String exerciseType, Map<String, String> updates) {
        // Updates one exercise by itemId; exerciseType goes with the id, and the updates map is
        // forwarded unchanged.
        return service.assignExerciseValues(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "updateExerciseDetails", itemId, exerciseType, updates);
    }

    public Single<ApiResponse<SetDataHolder>> updateExerciseSet(User user, String setId, String exerciseType, HashMap<String, String> updates) {
        // Sends a single setId; updateExerciseSets below sends a whole list of set ids with one
        // shared updates map.
        return service.updateExerciseSet(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "updateExerciseSet", setId, exerciseType, updates);
    }

    public Single<ApiResponse<ExerciseHolder>> updateExerciseSets(User user,
                                                                  ArrayList<String> setIds, String exerciseType, HashMap<String, String> updates) {
        // setIds is passed as a list, not turned into a map through NetworkHelper as the list
        // arguments of the delete and order methods are.
        return service.updateExerciseSets(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "updateExerciseSets", setIds, exerciseType, updates);
    }

    public Single<ApiResponse<Exercise>> autoFillExerciseResults(User user, String exerciseId, String exerciseType) {
        // Only the exercise id and type are sent, with no values, unlike autoFillExerciseSets,
        // which also carries an updates map.
        return service.autoFillExerciseResults(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "autoFillExerciseResults", exerciseId, exerciseType);
    }

    /**
     * The endpoint takes a list of set ids. This wraps the single setId in a
     * one-element list, so the request matches updateExerciseSets.
     */
    public Single<ApiResponse<Object>> autoFillExerciseSets(User user, String setId, String exerciseType, HashMap<String, String> updates) {
        ArrayList<String> setIds = new ArrayList<>();
        setIds.add(setId);
        return service.autoFillExerciseSets(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "autoFillExerciseSets", setIds, exerciseType, updates);
    }

    public Single<ApiResponse<Food>> assignFoodValues(User user, String foodId, String quantity, String mealTime, String notes) {
        // quantity, mealTime and notes go as separate fields in that order rather than as an
        // updates map.
        return service.assignFoodValues(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "updateFoodDetails", foodId, quantity, mealTime, notes);
    }

    /**
     * The second argument is always null; the food is picked by foodId alone.
     */
    public Single<ApiResponse<Object>> updateSimplifiedFood(User user, String foodId, Integer quantity, Double completed) {
        return service.updateSimplifiedFood(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "updateNutritionSimplifiedFood", foodId, null, quantity, completed);
    }

    public Single<ApiResponse<Nutrition>> logMAXFoodMacros(User user, String foodId, String clientId, Double amount) {
        // amount is a Double sent as given after clientId, with no check for null or negative
        // values.
        return service.logMAXFoodMacros(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "logMAXFoodMacros", foodId, clientId, amount);
    }

    public Single<ApiResponse<Nutrition>> makeNutritionSimplified(User user, String eventId, int basicMacros) {
        // Any value other than 1 picks the standard operation: 1 sends "makeNutritionSimplified",
        // while 0 or 2 both send "makeNutritionStandard". Both go through the same
        // changeNutritionType call with one fixed 1 flag.
        String operation = basicMacros == 1 ? "makeNutritionSimplified" : "makeNutritionStandard";
        return service.changeNutritionType(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , operation, eventId, 1);
    }

    public Single<ApiResponse<String>> deleteExercise(User user, Integer itemId, String exerciseType) {
        // itemId is sent after the fixed "workout" type under "deleteItem"; deleteFood reuses this
        // service call.
        return service.deleteExercise(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "deleteItem", "workout", itemId, exerciseType);
    }

    /**
     * Reuses the deleteExercise endpoint with type "nutrition" and a null exercise type, so the
     * food is found by itemId alone.
     */
    public Single<ApiResponse<String>> deleteFood(User user, Integer itemId) {
        return service.deleteExercise(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "deleteItem", "nutrition", itemId, null);
    }

    public Single<ApiResponse<Workout>> deleteSuperset(User user, Integer workoutId, Integer supersetOrder) {
        // supersetOrder is sent before workoutId, the reverse of the parameter order;
        // splitSuperset takes them in matching order and takes workoutId as a String instead.
        return service.deleteSuperset(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "deleteSuperset", supersetOrder, workoutId, 1, 1);
    }

    @Deprecated
    public Single<ApiResponse<Exercise>> replaceExercise(User user, Integer itemDbId, Integer currentItemId, String currentExerciseType) {
        // currentItemId is sent before itemDbId, the reverse of the parameters, under the
        // "replaceEventItem" operation shared with replaceFood.
        return service.replaceExercise(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "replaceEventItem", "workout", currentItemId, itemDbId, currentExerciseType);
    }

    /**
     * The endpoint takes currentExerciseId, then currentExerciseType, then newExerciseDbId, which
     * differs from this method's parameter order.
     */
    public Single<ApiResponse<ExerciseHolder>> swapAssignedExercise(User user, Integer newExerciseDbId, Integer currentExerciseId, String currentExerciseType) {
        return service.swapAssignedExercise(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "swapAssignedExercise",currentExerciseId, currentExerciseType, newExerciseDbId);
    }

    /**
     * No current exercise type is sent; the last argument is always null.
     */
    public Single<ApiResponse<Food>> replaceFood(User user, Integer itemDbId, Integer currentItemId) {
        // Same swap as replaceExercise: currentItemId goes before itemDbId.
        return service.replaceFood(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "replaceEventItem", "nutrition", currentItemId, itemDbId, null);
    }

    public Single<ApiResponse<Workout>> splitSuperset(User user, Integer supersetOrder, String workoutId) {
        // Same layout as deleteSuperset, supersetOrder then workoutId and two fixed 1 flags, but
        // with the "splitSuperset" operation.
        return service.splitSuperset(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "splitSuperset", supersetOrder, workoutId, 1, 1);
    }

    public Single<ApiResponse<Workout>> createSuperset(User user, ArrayList<ExercisePair> ascSequence) {
        // The exercise pairs become the "exercise_ids" map through NetworkHelper.objectListToMap;
        // no workout id or event type is sent separately.
        return service.createSuperset(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "createSuperset", NetworkHelper.objectListToMap("exercise_ids", ascSequence), 1, 1);
    }

    public Single<ApiResponse<Workout>> updateWorkoutOrder(User user, String eventId, ArrayList<ExercisePair> currentOrder) {
        // Shares the "updateRoutineOrder" operation with updateNutritionOrder; here the order is a
        // list of ExercisePair sent through objectListToMap under "new_order", with three fixed 1
        // flags instead of two.
        return service.updateWorkoutOrder(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "updateRoutineOrder", eventId, "workout", NetworkHelper.objectListToMap("new_order", currentOrder), 1, 1, 1);
    }

    public Single<ApiResponse<Nutrition>> updateNutritionOrder(User user, String eventId, ArrayList<String> currentOrder) {
        // The nutrition order is a list of plain strings, so stringListToMap is used under the
        // same "new_order" name.
        return service.updateNutritionOrder(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "updateRoutineOrder", eventId, "nutrition", NetworkHelper.stringListToMap("new_order", currentOrder), 1, 1);
    }

    /**
     * The argument order differs from the parameter order: recurrenceType is sent before
     * dayString. The fixed 0 goes before published, then 1, 1. Extra clients are sent as
     * "additional_client_ids".
     */
    public Single<ApiResponse<Object>> copyEventToOtherClients(User user, String eventType, String eventId
            , ArrayList<String> clientIds, String title, String duplicate_event, int published
            , String addToSchedule, String startTime, String endTime, String date, String startDate
            , String endDate, String dayString, String recurrenceType) {
        return service.copyEventToOtherClients(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "copyEventToOtherClients",eventType, eventId, NetworkHelper.stringListToMap("additional_client_ids", clientIds)
                , title, addToSchedule, startTime, endTime, date, startDate, endDate, recurrenceType, dayString
                , 0, published, 1, 1);
    }



    public Single<ApiResponse<Workout>> copyAndEditWorkout(User user, String eventId, String targetClientId
            , String title, String date) {
        // The three copyAndEdit methods differ only in the type string and response type;
        // targetClientId, title and date follow the type in that order, then two fixed 1 flags.
        return service.copyAndEditWorkout(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "copyAndEdit", eventId, "workout", targetClientId, title, date, 1, 1);
    }

    public Single<ApiResponse<Task>> copyAndEditTask(User user, String eventId, String targetClientId
            , String title, String date) {
        return service.copyAndEditTask(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "copyAndEdit", eventId, "task", targetClientId, title, date, 1, 1);
    }

    public Single<ApiResponse<Nutrition>> copyAndEditNutrition(User user, String eventId, String targetClientId
            , String title, String date) {
        return service.copyAndEditNutrition(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "copyAndEdit", eventId, "nutrition", targetClientId, title, date, 1, 1);
    }

    public Single<ApiResponse<Object>> copyEventToFavorites(User user, String eventType, String eventId) {
        // The operation sent is "addEventToFavorites", and only the type and id go with it.
        return service.copyEventToFavorites(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "addEventToFavorites", eventType, eventId);
    }

    /**
     * Same layout as copyEventToOtherClients but without client IDs. Here published comes before
     * the constants, and the trailing constant is 0.
     */
    public Single<ApiResponse<Object>> copyEventToSelf(User user, String eventType, String eventId
            , String title, int published, String addToSchedule, String startTime, String endTime
            , String date, String startDate, String endDate, String dayString, String recurrenceType) {
        return service.copyEventToSelf(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "copyEventToSelf", eventType, eventId, title, addToSchedule, startTime, endTime, date
                , startDate, endDate, recurrenceType, dayString, published, 1, 1, 0);
    }

    /**
     * applyToRecurring is sent last, after recurrenceType. Client IDs use the same
     * "additional_client_ids" key as the copy endpoint.
     */
    public Single<ApiResponse<Object>> applyAdditionalOptions(User user, String eventType, String eventId
            , ArrayList<String> clientIds, String addToSchedule, String startTime, String endTime
            , int published, String date, String startDate
            , String endDate, String dayString, String recurrenceType, int applyToRecurring) {
        // Here dayString is sent before recurrenceType, the opposite of the two copy methods, so
        // arguments cannot be moved between these calls unchanged.
        return service.applyAdditionalOptions(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "applyAdditionalOptions",  eventType, eventId, NetworkHelper.stringListToMap("additional_client_ids", clientIds)
                , addToSchedule, startTime, endTime, published
                , date, startDate, endDate, dayString, recurrenceType, applyToRecurring);
    }

    public Single<ApiResponse<Object>> updateEventReminder(User user, String eventType, String reminderTime, Integer remindersEnabled) {

        // No event id is sent, so the reminder time and flag go with eventType alone;
        // remindersEnabled is an Integer passed as given.
        return service.updateEventReminder(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "updateEventReminder", eventType, reminderTime, remindersEnabled);
    }

    public Single<ApiResponse<Object>> deleteEventBatches(User user, ArrayList<String> workouts, ArrayList<String> tasks
            , ArrayList<String> nutritions) {
        // Each list becomes its own map, keyed "workout", "task" and "nutrition", so one call can
        // remove events of all three types.
        return service.deleteEventBatches(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "deleteEventBatches", NetworkHelper.stringListToMap("workout", workouts)
                , NetworkHelper.stringListToMap("task", tasks), NetworkHelper.stringListToMap("nutrition", nutritions));
    }

    public Single<ApiResponse<ExerciseHolder>> updateExerciseSetCount(User user,
                                                                      String exerciseId, String exerciseType, String setSize) {
        // setSize is a String and is forwarded without parsing.
        return service.updateExerciseSetCount(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "updateExerciseSetCount", exerciseId, exerciseType, setSize);
    }

    public Observable<GetOkToAddData> checkIfItIsOkToCopyEvent(User user, String eventId) {

        // Like getClientList, this uses the "account" service from the factory and returns an
        // Observable; the fixed "1" and "android" come before the event id.
        return NetworkService.Factory.create("account").getOkToAdd(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "1", "android", eventId);
    }

    public Single<ApiResponse<ExerciseHeadingHolder>> removeRoutineHeading(User user, String headingId) {

        // The service method is deleteRoutineHeading, but the operation string sent is
        // "removeRoutineHeading".
        return service.deleteRoutineHeading(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "removeRoutineHeading", headingId);
    }

    public Single<ApiResponse<ExerciseHeadingHolder>> editRoutineHeading(User user, String headingId, String heading) {
        HashMap<String, String> updates = new HashMap<>();
        // The new heading goes in a one-entry map under the key "update[heading]"; the caller
        // passes only the text.
        updates.put("update[heading]",heading);
        return service.updateRoutineHeading(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "editRoutineHeading", headingId, updates);
    }

    public Single<ApiResponse<ExerciseHeadingHolder>> createRoutineHeading(User user, String heading, String workoutId, int position) {
        // position is sent as given after workoutId, with no range check here.
        return service.createRoutineHeading(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "createRoutineHeading", heading, workoutId, position);
    }

    public Single<ApiResponse<ExerciseHolder>> updateTrackedExerciseItems(User user, String exerciseId, String exerciseType, List<String> trackedItems) {
        // trackedItems is sent as a list, not turned into a map through NetworkHelper as most list
        // arguments here are.
        return service.updateTrackedExerciseItems(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "updateTrackedExerciseItems", exerciseId, exerciseType, trackedItems);
    }
}
